package com.hd.user.home.bean;

import java.util.List;

/**
 * The light status poll of an order: status, drivers notified, the driver's position, and, when
 * can_alert is 1, the waiting-fee rules or the loading and unloading time to show. type is the
 * screen's own: 1 shows the rules, 2 the time taken.
 */
public class OrderChangeBean {
    private String status;
    private String push_num;
    private String latitude;
    private String longitude;
    private int can_alert;
    private int type;
    private String car_title;
    private String over_time;
    private String all_time;
    private String wait_str;
    private List<String> limit_str;
    private String wait_free;
    private String wait_price;
    private String wait_price_desc;

    public String getStatus() {
        return status;
    }

    public String getPush_num() {
        return push_num;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public int getCan_alert() {
        return can_alert;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCar_title() {
        return car_title;
    }

    public String getOver_time() {
        return over_time;
    }

    public String getAll_time() {
        return all_time;
    }

    public String getWait_str() {
        return wait_str;
    }

    public List<String> getLimit_str() {
        return limit_str;
    }

    public String getWait_free() {
        return wait_free;
    }

    public String getWait_price() {
        return wait_price;
    }

    public String getWait_price_desc() {
        return wait_price_desc;
    }
}
