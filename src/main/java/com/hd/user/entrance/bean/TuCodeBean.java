package com.hd.user.entrance.bean;

/**
 * The picture captcha to show.
 */
public class TuCodeBean {
    private String img_url;

    public String getImg_url() {
        return img_url;
    }
}
