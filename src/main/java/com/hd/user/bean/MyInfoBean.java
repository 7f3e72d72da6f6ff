package com.hd.user.bean;

/**
 * The user's profile.
 */
public class MyInfoBean {
}
