package com.hd.user.mine.bean;

/**
 * Customer service: its phone, WeChat id and hours.
 */
public class KeFuBean {
    private String tel;
    private String wechat;
    private String work_time;

    public String getTel() {
        return tel;
    }

    public String getWechat() {
        return wechat;
    }

    public String getWork_time() {
        return work_time;
    }
}
