package com.hd.user.home.bean;

/**
 * A payment's answer: paid (1) at once, or the order string the Alipay app pays.
 */
public class PayBean {
    private String paid;
    private String alipay_str;

    public String getPaid() {
        return paid;
    }

    public String getAlipay_str() {
        return alipay_str;
    }
}
