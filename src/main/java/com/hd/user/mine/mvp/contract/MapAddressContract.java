/*
 * Its single presenter call and single view callback take no arguments and return no data.
 */
package com.hd.user.mine.mvp.contract;

import com.hd.user.component_base.base.mvp.inner.BaseContract;

public interface MapAddressContract extends BaseContract {
    interface View extends BaseView {
        void getDataSussess();
    }

    interface Presenter extends BasePresenter<View> {
        void getData();
    }
}
