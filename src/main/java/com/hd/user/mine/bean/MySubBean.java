/*
 * Holds a list of invited-user rows, each an avatar, nickname, mobile number and creation time,
 * all as strings.
 */
package com.hd.user.mine.bean;

import java.util.List;

/**
 * One page of the users this user invited.
 */
public class MySubBean {
    /**
     * Null until filled; read it through getData, which hands back this list itself.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String avatar;
        private String nickname;
        private String mobile;
        private String create_time;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getMobile() {
            return mobile;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
