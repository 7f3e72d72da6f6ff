/*
 * Base screen that sets up the layout, view binding, permissions and status bar, then hands off to
 * subclass hooks in a fixed order. A PublishSubject named destroyed fires in onDestroy, and
 * bindToLife uses it to end streams, including the ExitEvent subscription. A loading counter lets
 * overlapping requests share one dialog. Helpers fill list adapters and show an empty view when
 * there are no rows.
 */
package com.hd.user.component_base.base.mvc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.hd.user.R;
import com.hd.user.component_base.base.mvp.inner.BaseContract;
import com.hd.user.component_base.event.Event;
import com.hd.user.component_base.rx.RxBus;
import com.hd.user.component_base.util.utilcode.util.ToastUtils;
import com.hd.user.dialog.CustomLoadingDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.ObservableTransformer;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

/**
 * Base of every screen: injects the route extras, sets the layout, binds the views, then runs
 * initWidget and processLogic. Closes itself when an ExitEvent with exit = true is posted.
 */
public abstract class BaseMvcAcitivity extends AppCompatActivity implements BaseContract.BaseView {

    /**
     * mActivity is set in onCreate, so it is null in field initialisers.
     */
    protected BaseMvcAcitivity mActivity;
    protected ImmersionBar mImmersionBar;
    protected RxPermissions rxPermissions;

    private Unbinder unbinder;
    private CustomLoadingDialog loadingDialog;
    // Requests still showing the loading dialog; the dialog closes when the last one ends.
    private int loadingCount;
    /**
     * destroyed emits exactly once, from onDestroy; every stream composed with bindToLife stops at
     * that emission.
     */
    private final PublishSubject<Object> destroyed = PublishSubject.create();

    public abstract int getContentId();

    protected abstract void initWidget();

    protected abstract void processLogic();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before the layout and the hooks, so route-extra fields are already filled
        // when initWidget reads them.
        ARouter.getInstance().inject(this);
        setContentView(getContentId());
        // Binding must follow setContentView, because the views it looks up exist only after
        // inflation.
        unbinder = ButterKnife.bind(this);
        mActivity = this;
        rxPermissions = new RxPermissions(this);
        mImmersionBar = ImmersionBar.with(this);
        setImmersionBar();
        // Through bindToLife this subscription ends in onDestroy; without it a finished screen
        // would keep reacting to ExitEvent.
        RxBus.getInstance().toObservable(Event.ExitEvent.class).compose(bindToLife()).subscribe(event -> {
            if (event.exit) finish();
        });
        // The order matters: the presenter is attached before initWidget and processLogic, so both
        // can already call it.
        initPresenter();
        initWidget();
        processLogic();
    }

    // MVP screens create and attach their presenter here, after binding and before initWidget.
    protected void initPresenter() {
    }

    protected void setImmersionBar() {
        mImmersionBar.statusBarColor(R.color.white).statusBarDarkFont(true).init();
    }

    public <T> ObservableTransformer<T, T> bindToLife() {
        // takeUntil ends the stream when destroyed emits. PublishSubject does not replay, so a
        // stream bound after onDestroy is never ended this way.
        return upstream -> upstream.takeUntil(destroyed);
    }

    public void gotoActivity(String routePath, boolean finishSelf) {
        // Navigation starts before finish, so the next screen opens from this one.
        ARouter.getInstance().build(routePath).navigation(this);
        if (finishSelf) finish();
    }

    public void gotoActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * Shows a list's rows, or emptyText when there are none.
     */
    protected void showList(BaseQuickAdapter adapter, List data, String emptyText) {
        adapter.setNewData(data);
        // data must not be null, since isEmpty is called on it.
        if (data.isEmpty()) {
            adapter.setEmptyView(emptyView(emptyText));
        }
    }

    /**
     * The lists' empty state: view_deal_empty showing text.
     */
    protected View emptyView(String text) {
        View empty = LayoutInflater.from(this).inflate(R.layout.view_deal_empty, null);
        TextView tvText = empty.findViewById(R.id.tv_text);
        tvText.setVisibility(View.VISIBLE);
        tvText.setText(text);
        return empty;
    }

    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoading(boolean isShow) {
        // Only isShow true is counted, so it must be paired with hideLoading(true). A finishing or
        // destroyed screen neither counts nor shows the dialog.
        if (!isShow || isFinishing() || isDestroyed()) return;
        if (loadingDialog == null) loadingDialog = new CustomLoadingDialog(this, "加载中");
        // Post-increment: the first request sees 0 and shows the dialog; a second only raises the
        // count to 2.
        if (loadingCount++ == 0) loadingDialog.show();
    }

    @Override
    public void hideLoading(boolean isShow) {
        if (!isShow || loadingCount == 0) return;
        // With two requests, the first hide leaves 1 and keeps the dialog open, and the second
        // reaches 0 and dismisses it. Hides at 0 return early, so the count never goes negative.
        if (--loadingCount == 0 && loadingDialog != null && !isDestroyed()) loadingDialog.dismiss();
    }

    @Override
    public void showNoNet() {
        ToastUtils.showShort("网络未连接");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) loadingDialog.dismiss();
        // The count resets so a dialog left open by unmatched calls does not affect anything after
        // teardown.
        loadingCount = 0;
        destroyed.onNext(this);
        if (unbinder != null) unbinder.unbind();
    }
}
