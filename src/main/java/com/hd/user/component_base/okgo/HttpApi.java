/*
 * Sends JSON POST requests through OkGo and exposes them as RxJava streams. Each request runs on
 * the io scheduler and delivers results on the Android main thread. Static methods cover file
 * downloads, deprecated paired requests combined with zip, and a generic subscribe helper.
 * getInstance creates a new instance per call, carrying the class that jsonApi parses whole
 * responses into. Every request goes to the mutable static BASEURL. jsonApi checks result_code and
 * result_info itself and reports to a ResponseCallback rather than an Observer.
 */
package com.hd.user.component_base.okgo;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.GsonBuilder;
import com.hd.user.component_base.network.convert.JsonConvert;
import com.hd.user.component_base.util.utilcode.util.LogUtils;
import com.hd.user.component_base.util.utilcode.util.SPUtils;
import com.hd.user.component_base.util.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.convert.BitmapConvert;
import com.lzy.okgo.convert.FileConvert;
import com.lzy.okgo.model.Response;
import com.lzy.okrx2.adapter.ObservableBody;
import com.lzy.okrx2.adapter.ObservableResponse;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpApi<T> {

    /**
     * Mutable and shared by every request. setBASEURL replaces it and also persists the new value.
     */
    public static String BASEURL = "https://api.example/api/Index/index/";
    public static String BASEURLUPDATA = "https://api.example/Upload/Index/index?no_encrypt=1";
    public static String BASEURLUPDATA2 = "https://api.example/Upload/Index/index/";

    /**
     * Static, so all callers share it. jsonZip writes it and getObservable reads it while building
     * each request.
     */
    private static boolean mIsCache;
    private Class<T> mTClass;

    /**
     * Returns a raw HttpApi, and creates a new instance on every call.
     */
    public static <T> HttpApi getInstance(Class<T> tClass) {
        return new HttpApi<T>(tClass);
    }

    /**
     * @param data      请求的json字符串
     * @param observer  接收服务器数据
     * @param isShowNet 是否使用缓存，true 网络请求+网络缓存,false 仅做网络请求;
     */
    public static void jsonFile(String data, SJYObserver<Response<File>> observer, boolean isShowNet) {
        // FileConvert handles the body. ObservableResponse emits the whole Response, so headers
        // and status stay available to the observer.
        Observable<Response<File>> observable = OkGo.<File>post(BASEURL)
                .upJson(data)
                .cacheMode(isShowNet ? CacheMode.DEFAULT : CacheMode.NO_CACHE)//默认策略
                .converter(new FileConvert())
                .adapt(new ObservableResponse<>());

        // The request runs on io and the observer's callbacks run on the main thread, where toasts
        // and views can be used.
        observable.subscribeOn(Schedulers.io())//运行时所在线程
                .observeOn(AndroidSchedulers.mainThread())//订阅线程
                .subscribe(observer);
    }

    /**
     * 并发请求
     *
     * @param isShowNet 是否使用缓存，true 网络请求+网络缓存,false 仅做网络请求;
     */
    @Deprecated
    public static <T, R> void jsonZip(String data1, String data2, Class<T> tClass, Class<R> rClass, boolean isShowNet, SJYObserver<ZipResponse<T, R>> observer) {

        // Must be set before both getObservable calls below, because each one reads the flag when
        // building its request.
        mIsCache = isShowNet;
        // zip pairs the first item from each request into a ZipResponse. If either request fails,
        // the combined stream fails.
        Observable.zip(getObservable(data1, tClass), getObservable(data2, rClass), ZipResponse<T, R>::new)
                .subscribe(observer);
    }

    @Deprecated
    public static <T, R> void jsonZip(String data1, String data2, Class<T> tClass, Class<R> rClass, SJYObserver<ZipResponse<T, R>> observer) {
        jsonZip(data1, data2, tClass, rClass, true, observer);
    }

    @Deprecated
    @SuppressLint("CheckResult")
    public static <T> Observable<T> getObservable(String data, Class<T> tClass) {

        // With a Class given, JsonConvert skips the generic lookup and parses through parseClass
        // after decrypting the "body" field. ObservableBody emits only the converted value.
        Observable<T> observable = OkGo.<T>post(BASEURL)
                .upJson(data)
                .cacheMode(mIsCache ? CacheMode.DEFAULT : CacheMode.NO_CACHE)//默认策略
                .converter(new JsonConvert<T>(tClass) {
                })
                .adapt(new ObservableBody<>());


        return observable
                .subscribeOn(Schedulers.io())//运行时所在线程
                .observeOn(AndroidSchedulers.mainThread());//订阅线程
    }

    public void jsonBitmap(String data, SJYObserver<Response<Bitmap>> observer) {
        jsonBitmap(data, observer, true);
    }

    public void jsonBitmap(String data, SJYObserver<Response<Bitmap>> observer, boolean isShowNet) {

        // Same pattern as jsonFile, except BitmapConvert decodes the body into a Bitmap.
        Observable<Response<Bitmap>> observable = OkGo.<Bitmap>post(BASEURL)
                .upJson(data)
                .cacheMode(isShowNet ? CacheMode.DEFAULT : CacheMode.NO_CACHE)//默认策略
                .converter(new BitmapConvert())
                .adapt(new ObservableResponse<>());

        observable.subscribeOn(Schedulers.io())//运行时所在线程
                .observeOn(AndroidSchedulers.mainThread())//订阅线程
                .subscribe(observer);
    }


    public void jsonFile(String data, SJYObserver<Response<File>> observer) {
        jsonFile(data, observer, true);
    }


    private HttpApi(Class<T> tClass) {

        mTClass = tClass;

        // BASEURL starts non-empty, so the stored "base_url" is read only after BASEURL has been
        // set to null or empty.
        if (BASEURL == null || BASEURL.equals("")) {
            BASEURL = SPUtils.getInstance().getString("base_url");
        }
    }

    /**
     * 设置base_url
     */
    public HttpApi setBASEURL(String baseUrl) {
        // Stored in the default SPUtils store and written to the static field, so every instance
        // switches at once.
        SPUtils.getInstance().put("base_url", baseUrl);
        HttpApi.BASEURL = baseUrl;
        return this;
    }


    /**
     * onError does nothing unless overridden, and onSuccess must be implemented.
     */
    abstract public static class ResponseCallback<Q> {

        public void onError(Throwable e) {
        }

        protected abstract void onSuccess(Q b);
    }

    public void jsonApi(String data, ResponseCallback<T> callback) {
        jsonApi(data, callback, true);
    }

    /**
     * @param data        请求的json字符串
     * @param callback    接收服务器数据
     * @param isShowCache 是否使用缓存，true 网络请求+网络缓存,false 仅做网络请求;
     */
    public void jsonApi(String data, ResponseCallback<T> callback, boolean isShowCache) {

        // The body is taken as a String through StringJsonConvert, so result_code can be checked
        // before anything is parsed into mTClass.
        OkGo.<String>post(BASEURL)
                .upJson(data)
                .cacheMode(isShowCache ? CacheMode.DEFAULT : CacheMode.NO_CACHE)//缓存策略
                .converter(new StringJsonConvert() {
                })
                .adapt(new ObservableBody<>())
                .subscribeOn(Schedulers.io())//运行时所在线程
                .observeOn(AndroidSchedulers.mainThread())//订阅线程
                .subscribe(new SJYObserver<String>() {
                    @Override
                    protected void onSuccess(String response) {
                        LogUtils.e("请求结果 ------------- " + "\n" + response);
                        // These defaults keep the switch key non-null; switching on a null String
                        // throws NullPointerException.
                        String resultCode = "";
                        String resultInfo = "";
                        // If the response is not a JSON object with both fields, resultCode stays
                        // "". No case matches, and the callback gets onError.
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            resultCode = jsonObject.getString("result_code");
                            resultInfo = jsonObject.getString("result_info");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        switch (resultCode) {
                            case "0000":
                                // On success, only a message reporting a completed check-in is
                                // toasted. The full response text, envelope included, is then
                                // parsed into mTClass, so that class must model the whole
                                // response.
                                if (resultInfo.contains("签到成功")) {
                                    ToastUtils.showShort(resultInfo);
                                }
                                //解析完整的响应
                                callback.onSuccess(new GsonBuilder().create().fromJson(response,mTClass));
                                break;
                            case "1111":
                                // Shows the message and opens the login route with no context or
                                // flags. The stored uid and token are not changed here.
                                ToastUtils.showShort(resultInfo);
                                ARouter.getInstance().build("/entrance/LoginActivity").navigation();
                                break;
                            case "2222":
                                ToastUtils.showShort(resultInfo);
                                Log.e("aaaaaa", "resultInfo------" + resultInfo);
                                break;
                            // 3333 and 2222 only log or toast. The callback gets onError below.
                            case "3333":
                                Log.e("aaaaaa", "resultInfo------" + resultInfo);
                                break;
                            case "4444": // 服务器程序走丢了
                                ToastUtils.showShort("服务器走丢了……");
                                Log.e("aaaaaa", "resultInfo------" + resultInfo);
                                break;
                        }
                        // Every code except "0000" reaches onError. That includes 1111 and 4444
                        // after their toast or navigation, and any unmatched code. The message is
                        // result_info, which is empty if it could not be read.
                        if (!"0000".equals(resultCode)) callback.onError(new Exception(resultInfo));
                    }


                    @Override
                    public void onError(Throwable e) {
                        // The base SJYObserver handling runs first. The error is then logged and
                        // forwarded to the callback.
                        super.onError(e);
                        LogUtils.e("请求错误信息 ------------- " + "\n" + e.toString());
                        callback.onError(e);
                    }

                });
    }

    /**
     * 订阅 被观察者和观察者
     *
     * @param observable 被观察者
     * @param observer   观察者
     */
    public static <T> void subscribe(Observable<T> observable, Observer<T> observer) {
        // No subscribeOn is applied, so the request subscribes on the calling thread unless the
        // observable already sets a scheduler. The later observeOn moves delivery to the main
        // thread, and disposal runs on io.
        observable
                .observeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//订阅线程
                .subscribe(observer);//订阅
    }
}
