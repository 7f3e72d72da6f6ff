package com.hd.user.component_base.base.mvp.inner;

/**
 * Holds the attached view; mView is null once the screen is gone.
 */
public abstract class BasePresenterImpl<V extends BaseContract.BaseView> implements BaseContract.BasePresenter<V> {
    protected V mView;

    @Override
    public void attachView(V view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }
}
