/*
 * Fetches one page of the "invitedUsers" list through MineModel.page and passes the parsed
 * MySubBean to the view's getDataSussess callback.
 */
package com.hd.user.mine.mvp.presenter;

import com.hd.user.component_base.base.mvp.inner.BasePresenterImpl;
import com.hd.user.component_base.okgo.PageObserver;
import com.hd.user.mine.bean.MySubBean;
import com.hd.user.mine.mvp.contract.MySubContract;
import com.hd.user.mine.mvp.model.MineModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MySubPresenter extends BasePresenterImpl<MySubContract.View> implements MySubContract.Presenter {

    @Override
    public void getData(int page, int pageSize, boolean isShowLoading, SmartRefreshLayout refreshLayout) {
        // PageObserver gets the view, the bean class to parse into, whether to show a loading
        // indicator and the refresh layout the caller pulls from.
        MineModel.getInstance().page("invitedUsers", page, pageSize, new PageObserver<MySubBean>(mView, MySubBean.class, isShowLoading, refreshLayout) {
            @Override
            protected void onSuccess(MySubBean t) {
                if (mView != null) mView.getDataSussess(t);
            }
        });
    }
}
