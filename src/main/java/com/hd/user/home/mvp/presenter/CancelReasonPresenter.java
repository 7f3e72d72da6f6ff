/*
 * Loads the list of cancel reasons, and separately cancels an order with the id of a chosen
 * reason. The two calls are independent, and the caller supplies which reason's id to send.
 */
package com.hd.user.home.mvp.presenter;

import com.hd.user.component_base.base.mvp.inner.BasePresenterImpl;
import com.hd.user.component_base.okgo.BaseObserver;
import com.hd.user.component_base.okgo.BaseResponse;
import com.hd.user.home.bean.CancelReasonBean;
import com.hd.user.home.mvp.contract.CancelReasonContract;
import com.hd.user.home.mvp.model.HomeModel;

public class CancelReasonPresenter extends BasePresenterImpl<CancelReasonContract.View> implements CancelReasonContract.Presenter {

    @Override
    public void getData() {
        HomeModel.getInstance().cancelReasons(new BaseObserver<BaseResponse, CancelReasonBean>(mView, CancelReasonBean.class) {
            @Override
            protected void onSuccess(CancelReasonBean t) {
                if (mView != null) mView.getDataSussess(t);
            }
        });
    }

    @Override
    public void cancelOrder(String order_sn, String cancel_id) {
        // The reply body is parsed as a plain Object and ignored, so cancelOrderSuccess carries
        // nothing back. Anything shown afterwards must be loaded again.
        HomeModel.getInstance().cancelOrder(order_sn, cancel_id, new BaseObserver<BaseResponse, Object>(mView, Object.class) {
            @Override
            protected void onSuccess(Object t) {
                if (mView != null) mView.cancelOrderSuccess();
            }
        });
    }
}
