/*
 * Holds the confirmation screen's draft as loaded data; every field has a getter and none a
 * setter, so new values mean loading a new bean. Amounts arrive as strings and flags as ints, so
 * callers parse or compare them as such.
 */
package com.hd.user.home.bean;

import java.util.List;

/**
 * A priced draft order: vehicle and specs, both addresses, the account phone, which extra rows apply,
 * favourite drivers that fit, the coupon and invoice applied, and the price after (money) and before
 * (all_money) the discount.
 */
public class ConfirmOrderBean {
    private String car_id;
    private String car_title;
    private String car_img;
    /**
     * The chosen specs, shown as tags by ConfirmOrderAdapter.
     */
    private List<CarSpecBean> car_spec;
    private StartBean start;
    private EndBean end;
    private String mobile;
    /**
     * is_extra, is_goods and is_invoice are ints, to be compared as numbers.
     */
    private int is_extra;
    private int is_goods;
    private int collection_num;
    /**
     * coupon_log_id shares its name with the id in CouponsBean.CanBean; the coupon values here are
     * strings.
     */
    private String coupon_log_id;
    private String coupon_title;
    private String coupon_request_money;
    /**
     * invoice_title_num is an int count, unlike the string invoice amounts below it.
     */
    private int invoice_title_num;
    private int is_invoice;
    private String invoice_money;
    private String invoice_percent;
    /**
     * Both prices are strings and must be parsed before arithmetic; with all_money "120.00" and
     * money "100.00" the discount is 20.00.
     */
    private String money;
    private String all_money;

    public String getCar_id() {
        return car_id;
    }

    public String getCar_title() {
        return car_title;
    }

    public String getCar_img() {
        return car_img;
    }

    public List<CarSpecBean> getCar_spec() {
        return car_spec;
    }

    public StartBean getStart() {
        return start;
    }

    public EndBean getEnd() {
        return end;
    }

    public String getMobile() {
        return mobile;
    }

    public int getIs_extra() {
        return is_extra;
    }

    public int getIs_goods() {
        return is_goods;
    }

    public int getCollection_num() {
        return collection_num;
    }

    public String getCoupon_log_id() {
        return coupon_log_id;
    }

    public String getCoupon_title() {
        return coupon_title;
    }

    public String getCoupon_request_money() {
        return coupon_request_money;
    }

    public int getInvoice_title_num() {
        return invoice_title_num;
    }

    public int getIs_invoice() {
        return is_invoice;
    }

    public String getInvoice_money() {
        return invoice_money;
    }

    public String getInvoice_percent() {
        return invoice_percent;
    }

    public String getMoney() {
        return money;
    }

    public String getAll_money() {
        return all_money;
    }

    /**
     * A spec as the draft holds it; unlike the spec in ConfirmOrderCarBean it has no checked
     * field.
     */
    public static class CarSpecBean {
        private String car_spec_id;
        private String car_spec_title;

        public String getCar_spec_id() {
            return car_spec_id;
        }

        public String getCar_spec_title() {
            return car_spec_title;
        }
    }
}
