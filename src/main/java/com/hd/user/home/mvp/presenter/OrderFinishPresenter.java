/*
 * Loads one order's details by order_sn and posts its rating, both through HomeModel, passing each
 * successful reply to the attached view.
 */
package com.hd.user.home.mvp.presenter;

import com.hd.user.component_base.base.mvp.inner.BasePresenterImpl;
import com.hd.user.component_base.okgo.BaseObserver;
import com.hd.user.component_base.okgo.BaseResponse;
import com.hd.user.home.bean.OrderInfoBean;
import com.hd.user.home.mvp.contract.OrderFinishContract;
import com.hd.user.home.mvp.model.HomeModel;

public class OrderFinishPresenter extends BasePresenterImpl<OrderFinishContract.View> implements OrderFinishContract.Presenter {

    @Override
    public void getData(String order_sn) {
        // This is the same orderInfo call that the order-info screen makes, and the reply arrives
        // as an OrderInfoBean.
        HomeModel.getInstance().orderInfo(order_sn, new BaseObserver<BaseResponse, OrderInfoBean>(mView, OrderInfoBean.class) {
            @Override
            protected void onSuccess(OrderInfoBean t) {
                if (mView != null) mView.getDataSussess(t);
            }
        });
    }

    @Override
    public void comment(String order_sn, String star, String tag, String content) {
        // star, tag and content are sent as given, with no checks here; the reply body is ignored
        // and only commentSuccess is signalled.
        HomeModel.getInstance().commentOrder(order_sn, star, tag, content, new BaseObserver<BaseResponse, Object>(mView, Object.class) {
            @Override
            protected void onSuccess(Object t) {
                if (mView != null) mView.commentSuccess();
            }
        });
    }
}
