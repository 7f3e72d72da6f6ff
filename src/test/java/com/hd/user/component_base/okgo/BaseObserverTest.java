/*
 * Drives BaseObserver directly, with a BaseView that records its callbacks into calls. It checks
 * how each result_code is handled: 0000 parses result_data into the type given at construction,
 * 1111 signs the user out and opens login, and 3333 and 4444 call onFailed. Responses are parsed
 * from JSON with Gson and passed to onNext, then the main looper is idled so posted work such as
 * toasts runs before asserting. It also covers the network check in onSubscribe and one round trip
 * through HttpApi.jsonApi against StandInServer.
 */
package com.hd.user.component_base.okgo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hd.user.Host;
import com.hd.user.base.App;
import com.hd.user.bean.ShareBean;
import com.hd.user.component_base.base.mvp.inner.BaseContract;
import com.hd.user.component_base.util.utilcode.util.SPUtils;
import com.hd.user.entrance.activity.LoginActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class BaseObserverTest {
    /**
     * Shared by the view, the observer and the callbacks, and filled in the order they fire. JUnit
     * builds a new test object for each test, so every test starts with an empty list.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * Records the three loading and network callbacks by name; getContext hands out the
     * application.
     */
    private final BaseContract.BaseView view = new BaseContract.BaseView() {
        public void showLoading(boolean isShow) { calls.add("showLoading"); }
        public void hideLoading(boolean isShow) { calls.add("hideLoading"); }
        public void showNoNet() { calls.add("showNoNet"); }
        public Context getContext() { return RuntimeEnvironment.getApplication(); }
    };
    /**
     * ShareBean.class is the target result_data is parsed into before onSuccess receives it.
     */
    private final BaseObserver<BaseResponse, ShareBean> observer = new BaseObserver<BaseResponse, ShareBean>(view, ShareBean.class) {
        @Override
        protected void onSuccess(ShareBean t) {
            calls.add("onSuccess " + (t == null ? null : t.getUrl()));
        }

        @Override
        protected void onFailed(String message) {
            calls.add("onFailed " + message);
        }
    };

    /**
     * Idling the main looper lets anything the observer posted, such as a toast, run before the
     * test asserts.
     */
    private void receive(String json) {
        observer.onNext(new Gson().fromJson(json, BaseResponse.class));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void successParsesResultDataIntoTheBeanOrPassesNull() {
        receive("{\"result_code\":\"0000\",\"result_info\":\"ok\",\"result_data\":{\"url\":\"https://x/share\"}}");
        // With no result_data, onSuccess gets null and result_info is toasted, which is why the
        // latest toast is this second message.
        receive("{\"result_code\":\"0000\",\"result_info\":\"验证码已发送\"}");
        assertEquals(List.of("onSuccess https://x/share", "onSuccess null"), calls);
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aGivenTypeParsesResultData() {
        // A Type rather than a Class, so result_data can be parsed into a generic list.
        new BaseObserver<BaseResponse, List<ShareBean>>(view, new TypeToken<List<ShareBean>>() {
        }.getType()) {
            @Override
            protected void onSuccess(List<ShareBean> t) {
                calls.add("onSuccess " + t.get(0).getUrl());
            }
        }.onNext(new Gson().fromJson("{\"result_code\":\"0000\",\"result_data\":[{\"url\":\"https://x/a\"}]}", BaseResponse.class));
        assertEquals(List.of("onSuccess https://x/a"), calls);
    }

    @Test
    public void jsonApiReportsARefusalAsAnError() throws Exception {
        // Only this test here talks to the server, so it is started here and stopped in finally.
        StandInServer server = Host.server();
        try {
            // The unknown service name makes the server refuse the call, and the refusal text
            // reaches onError as the exception's message; the false last argument is passed as
            // given.
            HttpApi.getInstance(BaseResponse.class).jsonApi("{\"service\":\"nosuch\"}", new HttpApi.ResponseCallback<BaseResponse>() {
                @Override
                public void onError(Throwable e) {
                    calls.add("onError " + e.getMessage());
                }

                @Override
                protected void onSuccess(BaseResponse b) {
                    calls.add("onSuccess");
                }
            }, false);
            // The callback arrives asynchronously, so the test polls until something is recorded,
            // then checks it was onError alone.
            Host.until(() -> !calls.isEmpty());
            assertEquals(List.of("onError no such service"), calls);
        } finally {
            server.stop();
        }
    }

    @Test
    public void signInAgainClearsTokenAndUid() {
        App.getModel().setAccess_token("t1");
        App.getModel().setUid("7");
        // 1111 clears both the token and the stored uid and starts LoginActivity, while onFailed
        // still gets the message.
        receive("{\"result_code\":\"1111\",\"result_info\":\"请重新登录\"}");
        assertEquals(List.of("onFailed 请重新登录"), calls);
        assertEquals("", App.getModel().getAccess_token());
        assertEquals("", SPUtils.getInstance("base").getString("uid"));
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Masking checks that both flags are set without requiring that no other flags are.
        int flags = Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP;
        assertEquals(flags, login.getFlags() & flags);
    }

    @Test
    public void failureCodesCallOnFailed() {
        receive("{\"result_code\":\"3333\",\"result_info\":\"余额不足\"}");
        receive("{\"result_code\":\"4444\",\"result_info\":\"err\"}");
        assertEquals(List.of("onFailed 余额不足", "onFailed err"), calls);
        // Both codes reach onFailed with their own messages, but the last toast is a fixed text
        // rather than either message.
        assertEquals("服务器走丢了……", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineDisposesAndShowsNoNet() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline to the observer.
        shadowOf(cm).setActiveNetworkInfo(null);
        Disposable d = Disposables.empty();
        // While offline, onSubscribe disposes the subscription without showing loading and reports
        // showNoNet, then onFailed.
        observer.onSubscribe(d);
        assertTrue(d.isDisposed());
        assertEquals(List.of("showNoNet", "onFailed 网络未连接"), calls);
    }

    @Test
    public void onlineShowsLoadingUntilComplete() {
        // With a network, onSubscribe shows loading, onComplete hides it, and no toast is raised.
        observer.onSubscribe(Disposables.empty());
        observer.onComplete();
        assertEquals(List.of("showLoading", "hideLoading"), calls);
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
