/*
 * A changeable tab model: both title and check have setters, and CarTypeAdapter reads check to
 * highlight the selected tab.
 */
package com.hd.user.home.bean;

/**
 * One vehicle's tab on the home tab.
 */
public class CarTypeBean {
    private String title;
    private boolean check;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
