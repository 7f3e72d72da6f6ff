package com.hd.user.mine.mvp.contract;

import com.hd.user.component_base.base.mvp.inner.BaseContract;
import com.hd.user.mine.bean.MySubBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Paged list. The presenter receives page, page size, a loading flag and the SmartRefreshLayout itself.
 */
public interface MySubContract extends BaseContract {
    interface View extends BaseView {
        void getDataSussess(MySubBean bean);
    }

    interface Presenter extends BasePresenter<View> {
       void getData(int page,int pageSize,boolean isShowLoading,SmartRefreshLayout refreshLayout);
    }
}
