package com.hd.user.home.bean;

/**
 * The company just saved.
 */
public class AddUnitBean {
    private String id;

    public String getId() {
        return id;
    }
}
