/*
 * Holds one order as read-only data: every getter returns its field as stored, and there are no
 * setters or constructor arguments, so the fields can only be filled from outside by reflection.
 * Flags, amounts, times and coordinates are all kept as strings. The loading point reuses
 * StartBean, while the drop-off, the driver and the detail rows use their own types.
 */
package com.hd.user.home.bean;

import java.util.List;

/**
 * An order as its status screens show it: status, addresses, the detail rows and photos, what was
 * paid, the drivers notified, the waiting and cancelling terms, the rating offer and the driver.
 */
public class OrderInfoBean {
    private String order_sn;
    private String status;
    private String status_str;
    private String use_time;
    /**
     * The cancel flag is a string and not a boolean, so callers compare it as text.
     */
    private String can_cancel;
    /**
     * Unlike the lists in HomeCarTypeBean, detail and order_imgs have no initial value and stay
     * null unless they are filled.
     */
    private List<DetailBean> detail;
    private List<String> order_imgs;
    private String pay_str;
    private String pay_desc;
    /**
     * money, all_money and coupon_money are strings, so any arithmetic on them needs the caller to
     * parse them first.
     */
    private String money;
    private String all_money;
    private String coupon_money;
    private String push_num;
    private String wait_free;
    private String arrive_start_time;
    private String arrive_end_time;
    private String order_cancel_free_time;
    private String can_evaluate;
    private String car_title;
    private String service_tel;
    /**
     * Typed as StartBean, so its isNotEmpty, havaLatLon and clear helpers are also available on an
     * order's loading point.
     */
    private StartBean start;
    private EndBean end;
    private DriverBean driver;

    public String getOrder_sn() {
        return order_sn;
    }

    public String getStatus() {
        return status;
    }

    public String getStatus_str() {
        return status_str;
    }

    public String getUse_time() {
        return use_time;
    }

    public String getCan_cancel() {
        return can_cancel;
    }

    public List<DetailBean> getDetail() {
        return detail;
    }

    public List<String> getOrder_imgs() {
        return order_imgs;
    }

    public String getPay_str() {
        return pay_str;
    }

    public String getPay_desc() {
        return pay_desc;
    }

    public String getMoney() {
        return money;
    }

    public String getAll_money() {
        return all_money;
    }

    public String getCoupon_money() {
        return coupon_money;
    }

    public String getPush_num() {
        return push_num;
    }

    public String getWait_free() {
        return wait_free;
    }

    public String getArrive_start_time() {
        return arrive_start_time;
    }

    public String getArrive_end_time() {
        return arrive_end_time;
    }

    public String getOrder_cancel_free_time() {
        return order_cancel_free_time;
    }

    public String getCan_evaluate() {
        return can_evaluate;
    }

    public String getCar_title() {
        return car_title;
    }

    public String getService_tel() {
        return service_tel;
    }

    public StartBean getStart() {
        return start;
    }

    public EndBean getEnd() {
        return end;
    }

    public DriverBean getDriver() {
        return driver;
    }

    /**
     * One label-and-text row of the order's detail list, with no other state.
     */
    public static class DetailBean {
        private String title;
        private String desc;

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }
    }

    /**
     * The order's driver; id "0" while there is none. latitude/longitude: where the driver is.
     */
    public static class DriverBean {
        /**
         * Compared as text; the class comment gives "0" as the value meaning no driver is assigned
         * yet.
         */
        private String id;
        private String real_name;
        private String mobile;
        private String star_mobile;
        private String avatar;
        private String car_number;
        private String score;
        /**
         * These coordinates are strings like the others; StartBean.havaLatLon shows the
         * parse-and-reject-zero check a caller would need, but DriverBean has no such helper.
         */
        private String latitude;
        private String longitude;

        public String getId() {
            return id;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getStar_mobile() {
            return star_mobile;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCar_number() {
            return car_number;
        }

        public String getScore() {
            return score;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }
    }
}
