/*
 * Data holder for an amount and two int status fields. The amount is kept as a String. The code
 * shown never interprets wechat_status or alipay_status, and both stay 0 until their setters are
 * called.
 */
package com.hd.user.mine.bean;

public class CashInfoBean {
    private String money;
    private int wechat_status;
    private int alipay_status;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getWechat_status() {
        return wechat_status;
    }

    public void setWechat_status(int wechat_status) {
        this.wechat_status = wechat_status;
    }

    public int getAlipay_status() {
        return alipay_status;
    }

    public void setAlipay_status(int alipay_status) {
        this.alipay_status = alipay_status;
    }
}
