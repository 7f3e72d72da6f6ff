/*
 * Stores user and settings values as strings in the "base" preferences file through SPUtils, one
 * key per property. No value is held in the object, so every getter reads storage and every setter
 * writes it straight away. App.getModel() returns the instance it holds, and MyApi reads uid and
 * access_token from it for every request and upload.
 */
package com.hd.user.base;

import com.hd.user.component_base.util.utilcode.util.SPUtils;

/**
 * The user's stored state. Every value lives in the "base" preferences under its own name and is
 * read from there each time, so clearing uid or access_token there signs the user out.
 */
public class AppModel {

    /**
     * The file is looked up by name on each call rather than kept as a handle, so any AppModel
     * instance sees the same values.
     */
    private static String get(String key) {
        return SPUtils.getInstance("base").getString(key);
    }

    /**
     * Each setter is a single put, so a value written here is visible to the next getter call
     * anywhere in the app.
     */
    private static void put(String key, String value) {
        SPUtils.getInstance("base").put(key, value);
    }

    /**
     * MyApi copies this token and the uid into every request body and every upload form, so a
     * change here applies to the next call.
     */
    public String getAccess_token() {
        return get("access_token");
    }

    public void setAccess_token(String access_token) {
        put("access_token", access_token);
    }

    public String getUid() {
        return get("uid");
    }

    public void setUid(String uid) {
        put("uid", uid);
    }

    public String getAgreement() {
        return get("agreement");
    }

    public void setAgreement(String agreement) {
        put("agreement", agreement);
    }

    public String getIsOpenMusic() {
        return get("isOpenMusic");
    }

    public void setIsOpenMusic(String isOpenMusic) {
        put("isOpenMusic", isOpenMusic);
    }

    public String getCity() {
        return get("city");
    }

    public void setCity(String city) {
        put("city", city);
    }

    public String getCity_id() {
        return get("city_id");
    }

    public void setCity_id(String city_id) {
        put("city_id", city_id);
    }

    /**
     * Coordinates are stored as text like every value here; code that needs numbers must parse
     * them and handle a key that was never set.
     */
    public String getLongitude() {
        return get("longitude");
    }

    public void setLongitude(String longitude) {
        put("longitude", longitude);
    }

    public String getLatitude() {
        return get("latitude");
    }

    public void setLatitude(String latitude) {
        put("latitude", latitude);
    }

    public String getPack() {
        return get("pack");
    }

    public void setPack(String pack) {
        put("pack", pack);
    }

    public void setTel(String tel) {
        put("tel", tel);
    }

    public String getUser_treaty() {
        return get("user_treaty");
    }

    public void setUser_treaty(String user_treaty) {
        put("user_treaty", user_treaty);
    }

    public String getPrivacy_policy() {
        return get("privacy_policy");
    }

    public void setPrivacy_policy(String privacy_policy) {
        put("privacy_policy", privacy_policy);
    }

    public String getConsignment_agreement() {
        return get("consignment_agreement");
    }

    public void setConsignment_agreement(String consignment_agreement) {
        put("consignment_agreement", consignment_agreement);
    }

    public String getCancel_rule() {
        return get("cancel_rule");
    }

    public void setCancel_rule(String cancel_rule) {
        put("cancel_rule", cancel_rule);
    }

    public String getAbout_us() {
        return get("about_us");
    }

    public void setAbout_us(String about_us) {
        put("about_us", about_us);
    }

    public void setUser_withdraw(String user_withdraw) {
        put("user_withdraw", user_withdraw);
    }

    public void setDriver_withdraw(String driver_withdraw) {
        put("driver_withdraw", driver_withdraw);
    }

    public void setService_terms(String service_terms) {
        put("service_terms", service_terms);
    }

    public void setCoupon_reader(String coupon_reader) {
        put("coupon_reader", coupon_reader);
    }

    public String getExtra_expense_description() {
        return get("extra_expense_description");
    }

    public void setExtra_expense_description(String extra_expense_description) {
        put("extra_expense_description", extra_expense_description);
    }

    public String getCan_destroy() {
        return get("can_destroy");
    }

    public void setCan_destroy(String can_destroy) {
        put("can_destroy", can_destroy);
    }

    public String getAndroid_check() {
        return get("android_check");
    }

    public void setAndroid_check(String android_check) {
        put("android_check", android_check);
    }
}
