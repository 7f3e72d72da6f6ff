package com.hd.user.home.mvp.contract;

import com.hd.user.bean.DanWeiListbean;
import com.hd.user.component_base.base.mvp.inner.BaseContract;

/**
 * The companies the user may charge orders to.
 */
public interface UnitChargeContract extends BaseContract {
    interface View extends BaseView {
        void getDataSussess(DanWeiListbean bean);
    }

    interface Presenter extends BasePresenter<View> {
        void getData();
    }
}
