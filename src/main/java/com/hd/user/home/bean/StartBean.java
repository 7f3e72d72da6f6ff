/*
 * Holds a loading address as mutable strings and decides whether it is usable. An address counts
 * as complete only when it has a local text and both coordinates parse to non-zero numbers. clear
 * resets every field to the empty string, which makes both checks fail afterwards.
 */
package com.hd.user.home.bean;

import android.text.TextUtils;

/**
 * The loading address of an order being made.
 */
public class StartBean {
    private String local;
    private String address;
    private String floor;
    private String longitude;
    private String latitude;
    private String contact_man;
    private String contact_mobile;

    public String getLocal() {
        return local;
    }

    public String getAddress() {
        return address;
    }

    public String getFloor() {
        return floor;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getContact_man() {
        return contact_man;
    }

    public String getContact_mobile() {
        return contact_mobile;
    }

    public void setLocal(String local) {
        this.local = local;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setContact_man(String contact_man) {
        this.contact_man = contact_man;
    }

    public void setContact_mobile(String contact_mobile) {
        this.contact_mobile = contact_mobile;
    }

    /**
     * "all" when the address can be ordered with, else what is missing.
     */
    public String isNotEmpty() {
        // Returns "all" or the prompt text. For example, a local of "Dock 3" with latitude "31.2"
        // and longitude "0" still returns the prompt, because havaLatLon rejects the zero.
        if (TextUtils.isEmpty(local) || !havaLatLon()) return missing();
        return "all";
    }

    /**
     * Protected so that a subclass can return its own prompt while reusing isNotEmpty unchanged.
     */
    protected String missing() {
        return "请输入发货地址";
    }

    /**
     * Checks only local and ignores the coordinates, so an address can be non-empty here and still
     * fail isNotEmpty.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(local);
    }

    public boolean havaLatLon() {
        try {
            // Zero is treated as unset. A null field makes Double.parseDouble throw
            // NullPointerException, and "" or any non-numeric text throws NumberFormatException;
            // both are caught and give false.
            return Double.parseDouble(latitude) != 0 && Double.parseDouble(longitude) != 0;
        } catch (NullPointerException | NumberFormatException e) {
            return false;
        }
    }

    /**
     * Sets every field to "" rather than null; havaLatLon then fails through
     * NumberFormatException, and isEmpty becomes true.
     */
    public void clear() {
        local = "";
        address = "";
        floor = "";
        longitude = "";
        latitude = "";
        contact_man = "";
        contact_mobile = "";
    }
}
