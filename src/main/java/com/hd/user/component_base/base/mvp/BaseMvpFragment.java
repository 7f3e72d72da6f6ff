/*
 * A fragment base that inflates the layout, binds its views and attaches a presenter in
 * onCreateView. It then runs initWidget, initEventAndData and processLogic in that order from
 * onViewCreated. Loading and no-network calls are forwarded to the host activity when it
 * implements BaseView. Views are unbound in onDestroyView and the presenter is detached only in
 * onDestroy.
 */
package com.hd.user.component_base.base.mvp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.hd.user.component_base.base.mvp.inner.BaseContract;

/**
 * A tab page with a presenter: binds its views, attaches the presenter, then runs initWidget,
 * initEventAndData and processLogic once its view exists. Loading and no-network go to the host
 * screen.
 */
public abstract class BaseMvpFragment<V extends BaseContract.BaseView, P extends BaseContract.BasePresenter<V>> extends Fragment implements BaseContract.BaseView {

    /**
     * mContext is set in onAttach, so it is null before the fragment is attached.
     */
    protected Context mContext;
    protected ImmersionBar mImmersionBar;
    protected P mPresenter;
    private Unbinder unbinder;

    public abstract int getContentId();

    public abstract P createPresenter();

    public abstract V createView();

    protected abstract void initWidget();

    protected abstract void initEventAndData();

    protected abstract void processLogic();

    public P getPresenter() {
        return mPresenter;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getContentId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // The presenter is created here, so it is already attached when the onViewCreated hooks
        // run.
        mPresenter = createPresenter();
        if (mPresenter != null) mPresenter.attachView(createView());
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The bar is built here rather than in onAttach, so it is null until a view exists;
        // onHiddenChanged checks for that.
        mImmersionBar = ImmersionBar.with(this);
        setImmersionBar();
        initWidget();
        initEventAndData();
        processLogic();
    }

    protected void setImmersionBar() {
    }

    // Tabs are hidden and shown, and each sets its own status bar colour.
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && mImmersionBar != null) setImmersionBar();
    }

    public void gotoActivity(Class<?> cls) {
        startActivity(new Intent(mContext, cls));
    }

    @Override
    public void showLoading(boolean isShow) {
        // When the host is not a BaseView, or getActivity() is null after detach, instanceof is
        // false and the call is dropped.
        if (getActivity() instanceof BaseContract.BaseView) ((BaseContract.BaseView) getActivity()).showLoading(isShow);
    }

    @Override
    public void hideLoading(boolean isShow) {
        if (getActivity() instanceof BaseContract.BaseView) ((BaseContract.BaseView) getActivity()).hideLoading(isShow);
    }

    @Override
    public void showNoNet() {
        if (getActivity() instanceof BaseContract.BaseView) ((BaseContract.BaseView) getActivity()).showNoNet();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bound views are cleared here, but the presenter stays attached until onDestroy, so view
        // callbacks in between must not touch bound fields.
        if (unbinder != null) unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) mPresenter.detachView();
    }
}
