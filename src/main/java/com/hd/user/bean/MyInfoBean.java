/*
 * A read-only holder for the profile response in which every value, flags included, is a string.
 */
package com.hd.user.bean;

/**
 * The user's profile; sex "1" man, "2" woman; is_real "1" once the real name is verified.
 */
public class MyInfoBean {
    private String avatar;
    private String nickname;
    /**
     * Compare sex and is_real as text, for example "1".equals(sex), which stays false when the
     * value is null.
     */
    private String sex;
    private String mobile;
    private String is_real;
    private String real_name;
    private String id_card;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSex() {
        return sex;
    }

    public String getMobile() {
        return mobile;
    }

    public String getIs_real() {
        return is_real;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getId_card() {
        return id_card;
    }
}
