package com.hd.user.mine.mvp.model;

import com.hd.user.component_base.okgo.BaseResponse;
import com.hd.user.component_base.okgo.MyApi;

import io.reactivex.Observer;

/**
 * The mine area's server calls: the profile, real name, session and account, feedback, help and
 * sharing pages, the wallet and coupons, saved addresses and common routes.
 */
public class MineModel {
    private static final MineModel INSTANCE = new MineModel();

    public static MineModel getInstance() {
        return INSTANCE;
    }

    /**
     * The mine tab's header, balance and entries; need_login "1" when signed out.
     */
    public void mineInfo(Observer<BaseResponse> observer) {
        MyApi.getInstance().post(observer, "mineInfo");
    }

    public void userInfo(Observer<BaseResponse> observer) {
        MyApi.getInstance().post(observer, "userInfo");
    }

    /**
     * @param key nickname, sex ("1" man, "2" woman) or avatar (an uploaded picture's URL)
     */
    public void updateInfo(String key, String value, Observer<BaseResponse> observer) {
        MyApi.getInstance().post(observer, "updateInfo", "key", key, "value", value);
    }

    public void realName(String name, String idCard, Observer<BaseResponse> observer) {
        MyApi.getInstance().post(observer, "realName", "name", name, "id_card", idCard);
    }

    public void logout(Observer<BaseResponse> observer) {
        MyApi.getInstance().post(observer, "logout");
    }

    public void destroyAccount(Observer<BaseResponse> observer) {
        MyApi.getInstance().post(observer, "destroyAccount");
    }

    public void shareApp(Observer<BaseResponse> observer) {
        MyApi.getInstance().post(observer, "shareApp");
    }

    /**
     * @param path the URL of an uploaded picture or video, or ""
     */
    public void feedback(int type, String content, String path, Observer<BaseResponse> observer) {
        MyApi.getInstance().post(observer, "feedback", "type", String.valueOf(type), "content", content, "path", path);
    }

    public void kefu(Observer<BaseResponse> observer) {
        MyApi.getInstance().post(observer, "kefu");
    }

    public void recruit(Observer<BaseResponse> observer) {
        MyApi.getInstance().post(observer, "recruit");
    }

    public void invite(Observer<BaseResponse> observer) {
        MyApi.getInstance().post(observer, "invite");
    }

    public void wallet(Observer<BaseResponse> observer) {
        MyApi.getInstance().post(observer, "wallet");
    }

    /** The balance and whether WeChat and Alipay payout accounts are bound. */
    public void cashInfo(Observer<BaseResponse> observer) {
        MyApi.getInstance().post(observer, "cashInfo");
    }

    /**
     * @param type 1 WeChat, 2 Alipay
     */
    public void cash(String money, int type, Observer<BaseResponse> observer) {
        MyApi.getInstance().post(observer, "cash", "money", money, "type", String.valueOf(type));
    }

    public void bindWx(String openid, String nickname, String sex, String avatar, String unionid, Observer<BaseResponse> observer) {
        MyApi.getInstance().post(observer, "bindWx", "openid", openid, "nickname", nickname, "sex", sex, "avatar", avatar, "unionid", unionid);
    }

    public void bindAliInfo(Observer<BaseResponse> observer) {
        MyApi.getInstance().post(observer, "bindAliInfo");
    }

    public void bindAli(String authCode, Observer<BaseResponse> observer) {
        MyApi.getInstance().post(observer, "bindAli", "auth_code", authCode);
    }

    /**
     * @param service billDetail, cashDetail, invitedUsers or messages
     */
    public void page(String service, int page, int pageSize, Observer<BaseResponse> observer) {
        MyApi.getInstance().post(observer, service, "page", String.valueOf(page), "page_size", String.valueOf(pageSize));
    }

    public void coupons(Observer<BaseResponse> observer) {
        MyApi.getInstance().post(observer, "coupons");
    }

    public void invalidCoupons(Observer<BaseResponse> observer) {
        MyApi.getInstance().post(observer, "invalidCoupons");
    }

    /**
     * @param kind address or route: lists the user's saved ones
     */
    public void savedList(String kind, Observer<BaseResponse> observer) {
        MyApi.getInstance().post(observer, kind + "List");
    }

    public void deleteSaved(String kind, String id, Observer<BaseResponse> observer) {
        MyApi.getInstance().post(observer, "delete" + Character.toUpperCase(kind.charAt(0)) + kind.substring(1), "id", id);
    }

    /**
     * @param id "" to add the route, else the route to change
     */
    public void saveRoute(String id, String title, String start_local, String start_address, String start_longitude, String start_latitude,
                          String end_local, String end_address, String end_longitude, String end_latitude, Observer<BaseResponse> observer) {
        MyApi.getInstance().post(observer, id.isEmpty() ? "addRoute" : "editRoute", "id", id, "title", title,
                "start_local", start_local, "start_address", start_address, "start_longitude", start_longitude, "start_latitude", start_latitude,
                "end_local", end_local, "end_address", end_address, "end_longitude", end_longitude, "end_latitude", end_latitude);
    }
}
