/*
 * Holds a single string, alipay_auth_info, read and written through a plain getter and setter.
 */
package com.hd.user.mine.bean;

public class BindAliInfoBean {

    private String alipay_auth_info;

    public String getAlipay_auth_info() {
        return alipay_auth_info;
    }

    public void setAlipay_auth_info(String alipay_auth_info) {
        this.alipay_auth_info = alipay_auth_info;
    }

}
