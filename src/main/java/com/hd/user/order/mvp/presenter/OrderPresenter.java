/*
 * Fetches one page of orders in the given state through HomeModel.orderList and returns the
 * OrderListBean to the view, which decides whether to replace or append the rows.
 */
package com.hd.user.order.mvp.presenter;

import com.hd.user.component_base.base.mvp.inner.BasePresenterImpl;
import com.hd.user.component_base.okgo.PageObserver;
import com.hd.user.home.mvp.model.HomeModel;
import com.hd.user.order.bean.OrderListBean;
import com.hd.user.order.mvp.contract.OrderContract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderPresenter extends BasePresenterImpl<OrderContract.View> implements OrderContract.Presenter {

    @Override
    public void getData(String state, int page, int pageSize, boolean isShowLoading, SmartRefreshLayout refreshLayout) {
        // The loading flag and the caller's SmartRefreshLayout go to PageObserver together with
        // the view for this request.
        HomeModel.getInstance().orderList(state, page, pageSize, new PageObserver<OrderListBean>(mView, OrderListBean.class, isShowLoading, refreshLayout) {
            @Override
            protected void onSuccess(OrderListBean t) {
                if (mView != null) mView.getDataSussess(t);
            }
        });
    }
}
