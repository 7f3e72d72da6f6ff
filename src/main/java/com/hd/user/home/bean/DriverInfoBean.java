/*
 * Holds one driver's profile with getters only. score, order_num and is_collect are strings, so
 * the favourite flag is compared with "1" rather than parsed. info holds the title and description
 * rows for a details list.
 */
package com.hd.user.home.bean;

import java.util.List;

/**
 * A driver's profile: who, which vehicle, the score, whether the user keeps the driver as a
 * favourite (is_collect "1"), and rows of details.
 */
public class DriverInfoBean {
    private String driver_id;
    private String avatar;
    private String name;
    private String car_title;
    private String car_number;
    private String score;
    private String order_num;
    /**
     * No setter exists, so the favourite flag stays as loaded until the profile is fetched again.
     */
    private String is_collect;
    private List<InfoBean> info;

    public String getDriver_id() {
        return driver_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getCar_title() {
        return car_title;
    }

    public String getCar_number() {
        return car_number;
    }

    public String getScore() {
        return score;
    }

    public String getOrder_num() {
        return order_num;
    }

    public String getIs_collect() {
        return is_collect;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {
        private String title;
        private String desc;

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }
    }
}
