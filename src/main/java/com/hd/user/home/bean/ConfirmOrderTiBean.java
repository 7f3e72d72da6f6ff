package com.hd.user.home.bean;

/**
 * A submitted order awaiting payment: its number, the amount due and a line describing it.
 */
public class ConfirmOrderTiBean {
    private String order_sn;
    private String money;
    private String str;

    public String getOrder_sn() {
        return order_sn;
    }

    public String getMoney() {
        return money;
    }

    public String getStr() {
        return str;
    }
}
