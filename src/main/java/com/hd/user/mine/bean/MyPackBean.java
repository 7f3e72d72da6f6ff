/*
 * Holds one field, the amount as text, and has no setter.
 */
package com.hd.user.mine.bean;

/**
 * The wallet's balance.
 */
public class MyPackBean {
    private String money;

    public String getMoney() {
        return money;
    }
}
