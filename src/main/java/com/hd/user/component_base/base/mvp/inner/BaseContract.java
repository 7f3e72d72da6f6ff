package com.hd.user.component_base.base.mvp.inner;

import android.content.Context;

/**
 * Root of every screen contract: the view the observers talk to and the presenter the base screens attach.
 */
public interface BaseContract {

    interface BaseView {
        void showLoading(boolean isShow);

        void hideLoading(boolean isShow);

        void showNoNet();

        Context getContext();
    }

    interface BasePresenter<V extends BaseView> {
        void attachView(V view);

        void detachView();
    }
}
