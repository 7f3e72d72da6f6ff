/*
 * Holds one response for the mine tab. It has the header values, the balance, a login flag and two
 * entry lists, fast and other, whose items share the same four fields.
 */
package com.hd.user.bean;

import java.util.List;

/**
 * The mine tab: the user's header and balance, and the entries of its two grids (type 1 to 13,
 * each with its title and icon).
 */
public class MineMessBean {
    private String avatar;
    private String nickname;
    private String mobile;
    /**
     * money is text; show it as given and parse it only for arithmetic.
     */
    private String money;
    /**
     * need_login is a string, not a boolean, so compare its text.
     */
    private String need_login;
    /**
     * FastBean and OtherBean have identical fields but are separate classes, so code written for
     * one list does not accept the other without conversion.
     */
    private List<FastBean> fast;
    private List<OtherBean> other;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMoney() {
        return money;
    }

    public String getNeed_login() {
        return need_login;
    }

    public List<FastBean> getFast() {
        return fast;
    }

    public List<OtherBean> getOther() {
        return other;
    }

    public static class FastBean {
        private String type;
        private String link_url;
        private String title;
        private String icon;

        public String getType() {
            return type;
        }

        public String getLink_url() {
            return link_url;
        }

        public String getTitle() {
            return title;
        }

        public String getIcon() {
            return icon;
        }
    }

    public static class OtherBean {
        private String type;
        private String link_url;
        private String title;
        private String icon;

        public String getType() {
            return type;
        }

        public String getLink_url() {
            return link_url;
        }

        public String getTitle() {
            return title;
        }

        public String getIcon() {
            return icon;
        }
    }
}
