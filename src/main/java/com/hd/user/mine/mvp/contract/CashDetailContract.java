package com.hd.user.mine.mvp.contract;

import com.hd.user.component_base.base.mvp.inner.BaseContract;
import com.hd.user.mine.bean.CashDetailBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Paged list. The presenter receives page, page size, a loading flag and the SmartRefreshLayout itself.
 */
public interface CashDetailContract extends BaseContract {
    interface View extends BaseView {
        void getDataSussess(CashDetailBean bean);
    }

    interface Presenter extends BasePresenter<View> {
       void getData(int page,int pageSize,boolean isShowLoading,SmartRefreshLayout refreshLayout);
    }
}
