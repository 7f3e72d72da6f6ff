package com.hd.user.home.bean;

/**
 * The draft order just made.
 */
public class UseBean {
    private String temporary_id;

    public String getTemporary_id() {
        return temporary_id;
    }
}
