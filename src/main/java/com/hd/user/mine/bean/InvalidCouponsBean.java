/*
 * Carries two counts as strings and one mixed list of coupon rows; InvalidCouponsPresenter fetches
 * the whole thing through the single invalidCoupons request.
 */
package com.hd.user.mine.bean;

import java.util.List;

/**
 * The user's used (type 1) and expired (type 2) coupons, with the count of each.
 */
public class InvalidCouponsBean {
    /**
     * Both counts are text, so comparing them with the list's size needs parsing first.
     */
    private String used_num;
    private String over_num;
    private List<DataBean> data;

    public String getUsed_num() {
        return used_num;
    }

    public String getOver_num() {
        return over_num;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The only int field here; a row's type, not its place in the list, tells which count it
         * belongs to.
         */
        private int type;
        private String coupon_money;
        private String min_money;
        private String title;
        private String end_time;

        public int getType() {
            return type;
        }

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
