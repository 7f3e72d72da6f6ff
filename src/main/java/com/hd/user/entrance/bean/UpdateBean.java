package com.hd.user.entrance.bean;

/**
 * The update check's answer: status 1 offers the newer version described here.
 */
public class UpdateBean {
    private int status;
    private String code;
    private String desc;
    private String version;
    private String url;

    public int getStatus() {
        return status;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }
}
