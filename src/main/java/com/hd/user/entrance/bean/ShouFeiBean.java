package com.hd.user.entrance.bean;

/**
 * The fee-standard page of a city and vehicle.
 */
public class ShouFeiBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
