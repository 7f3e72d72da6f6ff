package com.hd.user.component_base.okgo;

import com.hd.user.component_base.base.mvp.inner.BaseContract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The observer of one page of a list: the pull-to-refresh animation ends however the request ends.
 */
public abstract class PageObserver<E> extends BaseObserver<BaseResponse, E> {
    private final SmartRefreshLayout refreshLayout;

    public PageObserver(BaseContract.BaseView view, Class<E> clazz, boolean isShowLoading, SmartRefreshLayout refreshLayout) {
        super(view, clazz, isShowLoading);
        this.refreshLayout = refreshLayout;
    }

    @Override
    protected void onFailed(String message) {
        refreshLayout.finishRefresh();
    }

    @Override
    public void onComplete() {
        super.onComplete();
        refreshLayout.finishRefresh();
    }
}
