/*
 * Pairs the login screen's callbacks with its presenter: getCode is answered by getCodeSuccess,
 * toLogin by loginSuccess and weLogin by weLoginSuccess, both of the last carrying a LoginWeBean,
 * while bindJpush has no view callback.
 */
package com.hd.user.entrance.mvp.contract;

import com.hd.user.component_base.base.mvp.inner.BaseContract;
import com.hd.user.entrance.bean.LoginWeBean;

/**
 * Phone-code login (getCode type 1) and WeChat login; bindJpush registers the push id after either.
 */
public interface LoginContract extends BaseContract {
    interface View extends BaseView {
        void getCodeSuccess();

        void loginSuccess(LoginWeBean data);

        void weLoginSuccess(LoginWeBean data);
    }

    interface Presenter extends BasePresenter<View> {
        void getCode(String mobile, int type);

        void toLogin(String mobile, String code);

        void weLogin(String openid, String nickname, String sex, String headimgurl, String unionid);

        void bindJpush(String registrationId);
    }
}
