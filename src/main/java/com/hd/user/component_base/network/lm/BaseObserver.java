/*
 * RxJava observer that unwraps a BaseResponse envelope and routes it by integer result_code.
 * Depending on the code it calls the subclass's onSuccess or onFailed, clears login data, or shows
 * toasts. onSubscribe checks connectivity: it either cancels and shows the no-network view, or
 * shows the loading view. onError and onComplete hide the loading view again. Subclasses implement
 * onSuccess and may override onFailed, which does nothing by default.
 */
package com.hd.user.component_base.network.lm;

import android.content.Intent;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.hd.user.component_base.base.mvp.inner.BaseContract;
import com.hd.user.component_base.util.utilcode.util.LogUtils;
import com.hd.user.component_base.util.utilcode.util.NetworkUtils;
import com.hd.user.component_base.util.utilcode.util.SPUtils;
import com.hd.user.component_base.util.utilcode.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Entity must be a BaseResponse<E>. Otherwise the cast in onNext fails and the outer catch prints
 * it and calls onFailed.
 */
public abstract class BaseObserver<Entity, E> implements Observer<Entity> {

    private BaseContract.BaseView mBaseView;
    /**
     * Passed to both showLoading and hideLoading, so the view decides whether an indicator
     * appears. Defaults to true.
     */
    private boolean isShowLoading = true;

    public BaseObserver(BaseContract.BaseView baseView) {
        mBaseView = baseView;
    }

    public BaseObserver(BaseContract.BaseView baseView, boolean showLoading) {
        mBaseView = baseView;
        isShowLoading = showLoading;
    }

    protected abstract void onSuccess(E t);

    @Override
    public void onSubscribe(Disposable d) {
        if (!NetworkUtils.isConnected()) {
            if (mBaseView != null) mBaseView.showNoNet();
            // Disposing here stops the request before it starts, so no error or complete signal
            // follows. Neither onFailed nor hideLoading runs on this path.
            d.dispose();
        } else if (mBaseView != null) mBaseView.showLoading(isShowLoading);
    }

    @Override
    public void onNext(Entity value) {
        try {
            BaseResponse<E> response = (BaseResponse<E>) value;
            Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
            // result_data and result_info are serialized only to build log text.
            String info = gson.toJson(response.getResult_data());
            String resultInfo = gson.toJson(response.getResult_info());
            LogUtils.e("请求结果------------- " + "\n" + info);
            // Codes other than 0, 1111, 2222, 3333 and 4444 match nothing and trigger no callback.
            // Code 2222 only shows a toast, so it calls neither onSuccess nor onFailed.
            switch (response.result_code) {
                case 0:
                    if (response.getResult_data() != null) {
                        // 判断内部类型是否与实体类的类型一致。
                        try {
                            // Because generics are erased, a result_data of the wrong class is
                            // only detected when the subclass's onSuccess receives it. The
                            // ClassCastException surfaces at this call.
                            onSuccess(response.getResult_data());
                        } catch (
                                ClassCastException e) { // 服务器返回的内部实体类 不是 泛型中制定的类型，抛出异常
                            LogUtils.d("实体类 类型转换错误 ：" + e.getLocalizedMessage());
                            e.printStackTrace();
                            onFailed();
                        }
                    } else { // 没有 result_data 时回调 null
                        onSuccess(null);
                    }
                    break;
                case 1111: //请重新登录
                    // 这里预处理一些预定的操作 比如token失效
                    onFailed();
                    ToastUtils.showShort(response.getResult_info());

                    // Clears the stored uid and access token in the "base" preferences before
                    // opening the login route. SINGLE_TOP plus CLEAR_TOP reuse an existing login
                    // screen and finish the screens above it.
                    SPUtils.getInstance("base").put("uid", "");
                    SPUtils.getInstance("base").put("access_token", "");
                    ARouter.getInstance().build("/entrance/LoginActivity")
                            .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .navigation(mBaseView != null ? mBaseView.getContext() : null);
                    break;
                case 2222://只显示提示信息
                    ToastUtils.showShort(response.getResult_info());
                    Log.e("aaaaaa", "resultInfo------" + resultInfo);
                    break;
                case 3333:
                    onFailed();
                    Log.e("aaaaaa", "resultInfo------" + resultInfo);
                    break;
                case 4444: // 服务器程序走丢了
                    onFailed();
                    ToastUtils.showShort("服务器走丢了……");
                    Log.e("aaaaaa", "resultInfo------" + resultInfo);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            onFailed();
        }
    }

    @Override
    public void onError(Throwable e) {
        // onFailed runs before the loading view is hidden.
        onFailed();
        LogUtils.d(e.getLocalizedMessage());
        e.printStackTrace();
        hideLoading();
    }

    @Override
    public void onComplete() {
        hideLoading();
    }

    protected void onFailed() {
    }

    private void hideLoading() {
        if (mBaseView != null) mBaseView.hideLoading(isShowLoading);
    }
}
