/*
 * Holds the favourite-driver list as plain fields with getters; only check has a setter, since it
 * records a selection made on screen.
 */
package com.hd.user.bean;

import java.util.List;

/**
 * The user's favourite drivers with their vehicles and scores; check marks the ones picked on screen.
 */
public class CollectionDriverBean {
    /**
     * Nothing here initialises data, so it stays null until filled; test it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String driver_id;
        private String avatar;
        private String name;
        private String car_title;
        private String car_number;
        /**
         * score is text; parse it before comparing or averaging.
         */
        private String score;
        /**
         * check starts false for every driver read in, so nothing begins selected.
         */
        private boolean check;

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

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
