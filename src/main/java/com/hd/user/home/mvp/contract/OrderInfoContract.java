package com.hd.user.home.mvp.contract;

import com.hd.user.component_base.base.mvp.inner.BaseContract;
import com.hd.user.home.bean.OrderChangeBean;
import com.hd.user.home.bean.OrderInfoBean;

/**
 * Following an order: its full details, the light status poll, and rating it once it is done.
 */
public interface OrderInfoContract extends BaseContract {
    interface View extends BaseView {
        void getDataSussess(OrderInfoBean bean);

        void changeDataSuccess(OrderChangeBean bean);

        void commentSuccess();
    }

    interface Presenter extends BasePresenter<View> {
        void getData(String order_sn);

        void changeData(String order_sn);

        void comment(String order_sn, String star, String tag, String content);
    }
}
