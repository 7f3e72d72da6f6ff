package com.hd.user.home.bean;

/**
 * The unloading address of an order being made.
 */
public class EndBean extends StartBean {

    @Override
    protected String missing() {
        return "请输入卸货地址";
    }
}
