/*
 * Holds the global configuration answer: a service phone number, the addresses of agreement,
 * policy, rule, help and description pages, and the can_destroy and android_check values, all kept
 * as strings with getters and no setters.
 */
package com.hd.user.entrance.bean;

/**
 * App-wide settings: the service phone, the addresses of the legal and help pages, and two flags.
 */
public class GlobalConfigEntity {
    private String tel;
    private String user_treaty;
    private String privacy_policy;
    private String consignment_agreement;
    private String cancel_rule;
    private String about_us;
    private String user_withdraw;
    private String driver_withdraw;
    private String service_terms;
    private String coupon_reader;
    private String extra_expense_description;
    /**
     * The two flags are strings, not booleans; their getters return them unconverted, so callers
     * compare text, and a field left unfilled is null.
     */
    private String can_destroy;
    private String android_check;

    public String getTel() {
        return tel;
    }

    public String getUser_treaty() {
        return user_treaty;
    }

    public String getPrivacy_policy() {
        return privacy_policy;
    }

    public String getConsignment_agreement() {
        return consignment_agreement;
    }

    public String getCancel_rule() {
        return cancel_rule;
    }

    public String getAbout_us() {
        return about_us;
    }

    public String getUser_withdraw() {
        return user_withdraw;
    }

    public String getDriver_withdraw() {
        return driver_withdraw;
    }

    public String getService_terms() {
        return service_terms;
    }

    public String getCoupon_reader() {
        return coupon_reader;
    }

    public String getExtra_expense_description() {
        return extra_expense_description;
    }

    public String getCan_destroy() {
        return can_destroy;
    }

    public String getAndroid_check() {
        return android_check;
    }
}
