/*
 * Lists the vehicles the confirmation screen can switch to, each with its fare, size data and
 * compartment specs. Both a vehicle and each of its specs carry a checked int with a setter, so
 * the choice is kept by rewriting those ints on the items.
 */
package com.hd.user.home.bean;

import java.util.List;

/**
 * The vehicles a draft may change to, each with the fare it would cost; checked (1) marks the
 * draft's own vehicle and specs.
 */
public class ConfirmOrderCarBean {
    private List<DataBean> data;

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
         * The fare comes as a string and must be parsed before any sum.
         */
        private String road_money;
        /**
         * An int rather than a boolean, so compare it with 1; setChecked moves the mark from one
         * vehicle to another.
         */
        private int checked;
        private List<CarSpecBean> car_spec;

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

        public String getRoad_money() {
            return road_money;
        }

        public int getChecked() {
            return checked;
        }

        public List<CarSpecBean> getCar_spec() {
            return car_spec;
        }

        public void setChecked(int checked) {
            this.checked = checked;
        }

        /**
         * Nested under each vehicle, so two vehicles with the same car_spec_id keep separate
         * checked flags.
         */
        public static class CarSpecBean {
            private String car_spec_id;
            private String car_spec_title;
            private int checked;

            public String getCar_spec_id() {
                return car_spec_id;
            }

            public String getCar_spec_title() {
                return car_spec_title;
            }

            public int getChecked() {
                return checked;
            }

            public void setChecked(int checked) {
                this.checked = checked;
            }
        }
    }
}
