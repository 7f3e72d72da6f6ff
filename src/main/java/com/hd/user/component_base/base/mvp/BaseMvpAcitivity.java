/*
 * Adds a presenter to the base screen. The presenter is created and given its view in
 * initPresenter, which the base onCreate calls before initWidget, and it is detached after the
 * base teardown in onDestroy.
 */
package com.hd.user.component_base.base.mvp;

import com.hd.user.component_base.base.mvc.BaseMvcAcitivity;
import com.hd.user.component_base.base.mvp.inner.BaseContract;

/**
 * A screen with a presenter: createPresenter may return null for a screen that needs none.
 */
public abstract class BaseMvpAcitivity<V extends BaseContract.BaseView, P extends BaseContract.BasePresenter<V>> extends BaseMvcAcitivity {

    protected P mPresenter;

    public abstract P createPresenter();

    public abstract V createView();

    public P getPresenter() {
        return mPresenter;
    }

    @Override
    protected void initPresenter() {
        mPresenter = createPresenter();
        // The null check covers createPresenter returning null; in that case createView is never
        // called.
        if (mPresenter != null) mPresenter.attachView(createView());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) mPresenter.detachView();
    }
}
