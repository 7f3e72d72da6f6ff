/*
 * Contract for saving an address. The presenter creates or edits an address made of a contact,
 * region codes, a detail line and a tag, and the view learns of success through a single callback.
 */
package com.hd.user.mine.mvp.contract;

import com.hd.user.component_base.base.mvp.inner.BaseContract;

public interface AddAddressContract extends BaseContract {

    interface View extends BaseView {
        void addSuccess();
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * The province, city and area are passed as code strings, not names.
         */
        void addAddress(String contact_name,String contact_mobile,String province_code,String city_code,String area_code,String detail_address,String tag);
        /**
         * Takes addAddress's arguments with the address id first. Both calls end in addSuccess, so
         * the view cannot tell from the callback which one finished.
         */
        void editAddress(String id,String contact_name,String contact_mobile,String province_code,String city_code,String area_code,String detail_address,String tag);
    }
}
