/*
 * Holds a single request and its callback: the presenter's getData takes a car_id string, and the
 * view's getDataSussess receives a CarInfoBean.
 */
package com.hd.user.home.mvp.contract;

import com.hd.user.component_base.base.mvp.inner.BaseContract;
import com.hd.user.home.bean.CarInfoBean;

/**
 * A vehicle's details.
 */
public interface CarInfoContract extends BaseContract {
    interface View extends BaseView {
        void getDataSussess(CarInfoBean bean);
    }

    interface Presenter extends BasePresenter<View> {
        void getData(String car_id);
    }
}
