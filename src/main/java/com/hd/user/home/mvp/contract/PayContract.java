package com.hd.user.home.mvp.contract;

import com.hd.user.component_base.base.mvp.inner.BaseContract;
import com.hd.user.home.bean.PayBean;

/**
 * Paying an order from the balance or through Alipay.
 */
public interface PayContract extends BaseContract {
    interface View extends BaseView {
        void paySuccess(PayBean bean);
    }

    interface Presenter extends BasePresenter<View> {
        void pay(String order_sn, String pay_type);
    }
}
