package com.hd.user.home.bean;

/**
 * The invoice header just saved.
 */
public class AddLookUpBean {
    private String id;

    public String getId() {
        return id;
    }
}
