/*
 * Describes a category's vehicle list as plain data. The outer bean wraps a list of vehicles, and
 * each vehicle holds its text values and a list of compartment specs. Each spec's check flag is
 * the only value here with a setter, so it is the one piece of state a caller can change once the
 * bean is filled.
 */
package com.hd.user.home.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The vehicles of one category in the city: load, size (lwh) and volume, and their compartment
 * specs.
 */
public class HomeCarTypeBean {
    /**
     * Starts as an empty list, so a bean built without any vehicles returns an empty list from
     * getData rather than null.
     */
    private List<DataBean> data = new ArrayList<>();

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String car_id;
        private String title;
        private String img;
        private String load;
        private String lwh;
        private String volume;
        /**
         * Also starts empty, so a vehicle that has no specs gives an empty list to iterate.
         */
        private List<CarSpecBean> car_spec = new ArrayList<>();

        public String getCar_id() {
            return car_id;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getLoad() {
            return load;
        }

        public String getLwh() {
            return lwh;
        }

        public String getVolume() {
            return volume;
        }

        public List<CarSpecBean> getCar_spec() {
            return car_spec;
        }

        public static class CarSpecBean {
            private String car_spec_id;
            private String car_spec_title;
            private boolean check;

            public String getCar_spec_id() {
                return car_spec_id;
            }

            public String getCar_spec_title() {
                return car_spec_title;
            }

            public boolean isCheck() {
                return check;
            }

            /**
             * Changes the spec in place, so any code holding the same list sees the new flag.
             */
            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
