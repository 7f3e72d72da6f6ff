/*
 * A stateless singleton that turns each entrance call into MyApi.post with a name string, followed
 * by alternating key and value strings. The observer passed in is typed to the raw BaseResponse,
 * so reading the answer and showing its outcome are left to that observer.
 */
package com.hd.user.entrance.mvp.model;

import com.hd.user.component_base.okgo.BaseResponse;
import com.hd.user.component_base.okgo.MyApi;

import io.reactivex.Observer;

/**
 * The entrance area's server calls: configuration, update check, fee standard, login codes,
 * logins and the push id.
 */
public class EntranceModel {
    private static final EntranceModel INSTANCE = new EntranceModel();

    public static EntranceModel getInstance() {
        return INSTANCE;
    }

    public void getGlobalConfigData(Observer<BaseResponse> observer) {
        MyApi.getInstance().post(observer, "globalConfig");
    }

    public void appUpdate(String versionName, Observer<BaseResponse> observer) {
        MyApi.getInstance().post(observer, "appUpdate", "version", versionName);
    }

    public void shouFei(String cityCode, String carId, Observer<BaseResponse> observer) {
        MyApi.getInstance().post(observer, "shouFei", "code", cityCode, "car_id", carId);
    }

    /**
     * @param type 1 to log in, 2 to bind a phone (then imgCode is the picture captcha)
     */
    public void getCode(String mobile, int type, String imgCode, Observer<BaseResponse> observer) {
        // type is sent as text, so 1 goes out as "1"; imgCode may be null, which is what
        // LoginPresenter passes.
        MyApi.getInstance().post(observer, "getCode", "mobile", mobile, "type", String.valueOf(type), "img_code", imgCode);
    }

    public void login(String mobile, String code, Observer<BaseResponse> observer) {
        MyApi.getInstance().post(observer, "login", "mobile", mobile, "code", code);
    }

    public void weLogin(String openid, String nickname, String sex, String headimgurl, String unionid, Observer<BaseResponse> observer) {
        // Each key is followed by its value, so dropping or reordering one argument would shift
        // every later pair.
        MyApi.getInstance().post(observer, "weLogin", "openid", openid, "nickname", nickname, "sex", sex,
                "headimgurl", headimgurl, "unionid", unionid);
    }

    public void tuCode(String mobile, Observer<BaseResponse> observer) {
        MyApi.getInstance().post(observer, "tuCode", "mobile", mobile);
    }

    public void bindPhone(String temporaryId, String mobile, String code, Observer<BaseResponse> observer) {
        // temporaryId is the id a login answer carries when need_band is 1; it ties the phone to
        // that WeChat identity.
        MyApi.getInstance().post(observer, "bindPhone", "temporary_id", temporaryId, "mobile", mobile, "code", code);
    }

    public void bindJpush(String registrationId, Observer<BaseResponse> observer) {
        MyApi.getInstance().post(observer, "bindJpush", "registration_id", registrationId);
    }
}
