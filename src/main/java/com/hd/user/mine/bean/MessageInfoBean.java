package com.hd.user.mine.bean;

/**
 * One message, as MessageInfoContract names it; no screen reads it.
 */
public class MessageInfoBean {
}
