/*
 * Splits the user's coupons into two lists of different types. Usable ones carry an id and a check
 * flag so one can be chosen and applied, while those short of their minimum carry display fields
 * only.
 */
package com.hd.user.home.bean;

import java.util.List;

/**
 * The user's coupons for an amount: usable (can) and not reaching their minimum (not).
 */
public class CouponsBean {
    /**
     * No default is set, so either list is null if the data leaves it out.
     */
    private List<CanBean> can;
    private List<NotBean> not;

    public List<CanBean> getCan() {
        return can;
    }

    public List<NotBean> getNot() {
        return not;
    }

    public static class CanBean {
        private String coupon_log_id;
        private String coupon_money;
        private String min_money;
        private String title;
        private String end_time;
        /**
         * Starts false until setCheck; nothing in the bean stops two coupons being checked at
         * once.
         */
        private boolean check;

        public String getCoupon_log_id() {
            return coupon_log_id;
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

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }

    public static class NotBean {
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
