package com.hd.user.home.bean;

/**
 * The service city a position lies in.
 */
public class CityCodeBean {
    private String city;
    private String city_id;

    public String getCity() {
        return city;
    }

    public String getCity_id() {
        return city_id;
    }
}
