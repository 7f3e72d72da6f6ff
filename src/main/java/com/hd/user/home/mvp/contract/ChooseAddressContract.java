package com.hd.user.home.mvp.contract;

import com.hd.user.component_base.base.mvp.inner.BaseContract;

/**
 * The map address picker; "save to my addresses" stores the confirmed address.
 */
public interface ChooseAddressContract extends BaseContract {
    interface View extends BaseView {
        void addSuccess();
    }

    interface Presenter extends BasePresenter<View> {
        void addAddress(String local, String address, String longitude, String latitude, String floor, String contact_man, String contact_mobile);
    }
}
