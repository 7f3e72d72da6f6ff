/*
 * Backs the order detail screen with three HomeModel calls: the full order through orderInfo, a
 * lighter status check through orderStatus that the view can repeat, and the rating through
 * commentOrder. Each one reports to the view only on success and only while mView is non-null.
 */
package com.hd.user.home.mvp.presenter;

import com.hd.user.component_base.base.mvp.inner.BasePresenterImpl;
import com.hd.user.component_base.okgo.BaseObserver;
import com.hd.user.component_base.okgo.BaseResponse;
import com.hd.user.home.bean.OrderChangeBean;
import com.hd.user.home.bean.OrderInfoBean;
import com.hd.user.home.mvp.contract.OrderInfoContract;
import com.hd.user.home.mvp.model.HomeModel;

public class OrderInfoPresenter extends BasePresenterImpl<OrderInfoContract.View> implements OrderInfoContract.Presenter {

    @Override
    public void getData(String order_sn) {
        HomeModel.getInstance().orderInfo(order_sn, new BaseObserver<BaseResponse, OrderInfoBean>(mView, OrderInfoBean.class) {
            @Override
            protected void onSuccess(OrderInfoBean t) {
                if (mView != null) mView.getDataSussess(t);
            }
        });
    }

    /** The poll runs in the background, without the loading dialog. */
    @Override
    public void changeData(String order_sn) {
        // The extra false argument is the only way this observer differs from the others here; the
        // reply is an OrderChangeBean, not the full order.
        HomeModel.getInstance().orderStatus(order_sn, new BaseObserver<BaseResponse, OrderChangeBean>(mView, OrderChangeBean.class, false) {
            @Override
            protected void onSuccess(OrderChangeBean t) {
                if (mView != null) mView.changeDataSuccess(t);
            }
        });
    }

    @Override
    public void comment(String order_sn, String star, String tag, String content) {
        // commentSuccess carries no data, so refreshed order details need a separate getData call.
        HomeModel.getInstance().commentOrder(order_sn, star, tag, content, new BaseObserver<BaseResponse, Object>(mView, Object.class) {
            @Override
            protected void onSuccess(Object t) {
                if (mView != null) mView.commentSuccess();
            }
        });
    }
}
