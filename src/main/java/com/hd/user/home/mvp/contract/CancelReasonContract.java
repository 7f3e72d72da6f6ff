/*
 * Pairs loading the reasons with cancelling an order. cancelOrderSuccess carries no data.
 */
package com.hd.user.home.mvp.contract;

import com.hd.user.component_base.base.mvp.inner.BaseContract;
import com.hd.user.home.bean.CancelReasonBean;

/**
 * The cancel reasons, and cancelling an order for one.
 */
public interface CancelReasonContract extends BaseContract {
    interface View extends BaseView {
        void getDataSussess(CancelReasonBean bean);

        void cancelOrderSuccess();
    }

    interface Presenter extends BasePresenter<View> {
        void getData();

        /**
         * cancel_id is the id of the chosen reason, passed as a string together with the order
         * number.
         */
        void cancelOrder(String order_sn, String cancel_id);
    }
}
