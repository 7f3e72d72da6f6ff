/*
 * Loads one order's full details by order_sn through the orderInfo request and hands the parsed
 * OrderInfoBean to the view. This is the only call here.
 */
package com.hd.user.home.mvp.presenter;

import com.hd.user.component_base.base.mvp.inner.BasePresenterImpl;
import com.hd.user.component_base.okgo.BaseObserver;
import com.hd.user.component_base.okgo.BaseResponse;
import com.hd.user.home.bean.OrderInfoBean;
import com.hd.user.home.mvp.contract.AlreadyCancelContract;
import com.hd.user.home.mvp.model.HomeModel;

public class AlreadyCancelPresenter extends BasePresenterImpl<AlreadyCancelContract.View> implements AlreadyCancelContract.Presenter {

    @Override
    public void getData(String order_sn) {
        HomeModel.getInstance().orderInfo(order_sn, new BaseObserver<BaseResponse, OrderInfoBean>(mView, OrderInfoBean.class) {
            @Override
            protected void onSuccess(OrderInfoBean t) {
                // Nothing is shown when the view has detached before the reply.
                if (mView != null) mView.getDataSussess(t);
            }
        });
    }
}
