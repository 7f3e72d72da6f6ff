/*
 * Asks HomeModel to pay an order with the chosen pay_type and hands the returned PayBean to the
 * view.
 */
package com.hd.user.home.mvp.presenter;

import com.hd.user.component_base.base.mvp.inner.BasePresenterImpl;
import com.hd.user.component_base.okgo.BaseObserver;
import com.hd.user.component_base.okgo.BaseResponse;
import com.hd.user.home.bean.PayBean;
import com.hd.user.home.mvp.contract.PayContract;
import com.hd.user.home.mvp.model.HomeModel;

public class PayPresenter extends BasePresenterImpl<PayContract.View> implements PayContract.Presenter {

    @Override
    public void pay(String order_sn, String pay_type) {
        HomeModel.getInstance().pay(order_sn, pay_type, new BaseObserver<BaseResponse, PayBean>(mView, PayBean.class) {
            @Override
            protected void onSuccess(PayBean t) {
                // If mView is null when the reply arrives, the PayBean is dropped.
                if (mView != null) mView.paySuccess(t);
            }
        });
    }
}
