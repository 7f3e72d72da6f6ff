package com.hd.user.entrance.bean;

/**
 * The login made by binding a phone.
 */
public class LoginBean {
    private String access_token;
    private String uid;

    public String getAccess_token() {
        return access_token;
    }

    public String getUid() {
        return uid;
    }
}
