package com.hd.user.order.mvp.contract;

import com.hd.user.component_base.base.mvp.inner.BaseContract;
import com.hd.user.order.bean.OrderListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The order tab's paged list of one state: all, ongoing, done or cancelled.
 */
public interface OrderContract extends BaseContract {
    interface View extends BaseView {
        void getDataSussess(OrderListBean bean);
    }

    interface Presenter extends BasePresenter<View> {
        void getData(String state, int page, int pageSize, boolean isShowLoading, SmartRefreshLayout refreshLayout);
    }
}
