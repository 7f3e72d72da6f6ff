package com.hd.user.entrance.bean;

/**
 * A login's answer: the token and uid, or need_band 1 with a temporary_id when a WeChat identity has no phone yet.
 */
public class LoginWeBean {
    private int need_band;
    private String temporary_id;
    private String access_token;
    private String uid;

    public int getNeed_band() {
        return need_band;
    }

    public String getTemporary_id() {
        return temporary_id;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getUid() {
        return uid;
    }
}
