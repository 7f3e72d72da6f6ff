/*
 * Pairs a presenter that loads one order by order_sn and posts its rating with a view that
 * receives the parsed OrderInfoBean and a bare success signal.
 */
package com.hd.user.home.mvp.contract;

import com.hd.user.component_base.base.mvp.inner.BaseContract;
import com.hd.user.home.bean.OrderInfoBean;

/**
 * A finished order: its details and rating it.
 */
public interface OrderFinishContract extends BaseContract {
    interface View extends BaseView {
        void getDataSussess(OrderInfoBean bean);

        void commentSuccess();
    }

    interface Presenter extends BasePresenter<View> {
        void getData(String order_sn);

        void comment(String order_sn, String star, String tag, String content);
    }
}
