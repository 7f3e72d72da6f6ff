/*
 * Holds the usable coupon rows that MyCouponsPresenter fetches through the coupons request; unlike
 * InvalidCouponsBean's rows these have no type field and come with no counts.
 */
package com.hd.user.mine.bean;

import java.util.List;

/**
 * The user's usable coupons: coupon_money off an order of at least min_money, until end_time.
 */
public class MyConponsBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Both amounts are strings, so checking an order total against min_money needs numeric
         * parsing.
         */
        private String coupon_money;
        private String min_money;
        private String title;
        private String end_time;

        public String getCoupon_money() {
            return coupon_money;
        }

        public String getMin_money() {
            return min_money;
        }

        public String getTitle() {
            return title;
        }

        public String getEnd_time() {
            return end_time;
        }
    }
}
