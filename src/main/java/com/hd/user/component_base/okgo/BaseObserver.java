/*
 * RxJava observer for OkGo responses whose BaseResponse envelope has a string result_code. On
 * "0000" it serializes result_data to JSON and parses it again into the target class or type, then
 * calls onSuccess. Other codes show toasts, write logs, call onFailed or send the user to login.
 * The constructor sets the target to a Class or a Type. When neither is set, the subclass's second
 * type argument is used and cached in mType. Loading is shown on subscribe and hidden on error or
 * completion.
 */
package com.hd.user.component_base.okgo;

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

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseObserver<T, E> implements Observer<T> {
    /*通过反射，用户在声明BaseObserver的时候不需要指定具体的类型*/
    private Type mType;
    /**
     * When set, result_data is re-parsed into mClass. When null, the given type or else the
     * subclass's generic argument E is used instead.
     */
    private Class<E> mClass;
    /**
     * May be null. Every view call checks for null, and navigation then receives a null context.
     */
    private BaseContract.BaseView mBaseView;

    private boolean isShowLoading = true;

    public BaseObserver(Class<E> clazz) {
        this.mClass = clazz;
    }

    public BaseObserver(BaseContract.BaseView view, Class<E> clazz) {
        this(clazz);
        mBaseView = view;
    }

    public BaseObserver(BaseContract.BaseView view, Class<E> clazz,boolean isShowLoading) {
        this(clazz);
        mBaseView = view;
        this.isShowLoading = isShowLoading;
    }

    /**
     * mClass stays null on this path. onNext parses result_data into the given type.
     */
    public BaseObserver(BaseContract.BaseView view, Type type) {
        mBaseView = view;
        this.mType = type;
    }

    protected abstract void onSuccess(E t);


    @Override
    public void onSubscribe(Disposable d) {
        if (!NetworkUtils.isConnected()) {
            if(mBaseView != null) mBaseView.showNoNet();
            d.dispose();
            // The dispose above means no onError will follow. onFailed is therefore called here,
            // with a fixed not-connected message.
            onFailed("网络未连接");
        } else if (mBaseView != null) mBaseView.showLoading(isShowLoading);
    }

    @Override
    public void onNext(T t) {
        BaseResponse<E> response = (BaseResponse<E>) t;
        String resultInfo = response.getResult_info();
        // The whole envelope is logged as JSON. json below holds only result_data and is the input
        // for the second parse.
        LogUtils.e("请求结果 ------------- " + "\n" ,new GsonBuilder().create().toJson(response));
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        String json = gson.toJson(response.getResult_data());

        // The comparison is on strings, so "0" or any other unlisted code matches no case and no
        // callback runs.
        switch (response.getResult_code()) {
            case "0000":
                //1、将反馈的base类解析完毕，判断是否有result_data
                if (response.getResult_data() != null) {
                    //2、首先判断是否有使用Gson的需求mClass
                    if (mClass == null) {
                        //3、Gson的需求mClass为null，使用萃取到的mType做解析
                        Type genType = getClass().getGenericSuperclass();
                        // Without a given type this reads E, the second type argument of the
                        // subclass declaration. It requires a parameterized anonymous subclass,
                        // otherwise the cast throws.
                        if (mType == null) mType = ((ParameterizedType) genType).getActualTypeArguments()[1];
                        // Serializing and parsing again rebuilds result_data as the target type,
                        // whatever object the envelope held. A derived mType is kept for later
                        // emissions.
                        onSuccess(gson.fromJson(json, mType));
                    } else {//4、有使用Gson的需求mClass则使用mClass来解析
                        onSuccess(gson.fromJson(json, mClass));
                    }
                } else { //5、没有result_data，让接口回调地直接处理内部数据
                    // Only messages that mention a verification code or a review are toasted.
                    // onSuccess(null) is called either way.
                    if (resultInfo.contains("验证码")) {
                        ToastUtils.showShort(resultInfo);
                    } else if (resultInfo.contains("评价")) {
                        ToastUtils.showShort(resultInfo);
                    }
                    onSuccess(null);
                }
                break;
            case "1111":
                onFailed(resultInfo);
                ToastUtils.showShort(response.getResult_info());

                // Clears uid and access token in the "base" preferences. Then it opens the login
                // route, reusing an existing instance and clearing the screens above it.
                SPUtils.getInstance("base").put("uid", "");
                SPUtils.getInstance("base").put("access_token", "");
                ARouter.getInstance().build("/entrance/LoginActivity")
                        .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .navigation(mBaseView != null ? mBaseView.getContext() : null);
                break;
            // 2222 shows a toast and logs, but calls neither onSuccess nor onFailed.
            case "2222":
                ToastUtils.showShort(response.getResult_info());

                Log.e("aaaaaa", "resultInfo------" + resultInfo);
                break;
            case "3333":
                onFailed(resultInfo);

                Log.e("aaaaaa", "resultInfo------" + resultInfo);
                break;
            case "4444": // 服务器程序走丢了
                onFailed(resultInfo);
                ToastUtils.showShort("服务器走丢了……");

                Log.e("aaaaaa", "resultInfo------" + resultInfo);
                break;
        }

    }


    @Override
    public void onError(Throwable e) {
        // getMessage may return null, so onFailed overrides must accept a null message.
        onFailed(e.getMessage());
        e.printStackTrace();
        hideLoading();
    }

    @Override
    public void onComplete() {
        hideLoading();
    }

    protected void onFailed(String message) {
    }

    private void hideLoading() {
        if (mBaseView != null) mBaseView.hideLoading(isShowLoading);
    }
}
