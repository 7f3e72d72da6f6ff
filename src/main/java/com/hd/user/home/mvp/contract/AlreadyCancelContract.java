/*
 * Has one request and one callback: getData takes an order number, and getDataSussess receives an
 * OrderInfoBean.
 */
package com.hd.user.home.mvp.contract;

import com.hd.user.component_base.base.mvp.inner.BaseContract;
import com.hd.user.home.bean.OrderInfoBean;

/**
 * A cancelled order's details.
 */
public interface AlreadyCancelContract extends BaseContract {
    interface View extends BaseView {
        void getDataSussess(OrderInfoBean bean);
    }

    interface Presenter extends BasePresenter<View> {
        void getData(String order_sn);
    }
}
