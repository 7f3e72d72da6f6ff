/*
 * Holds seven strings for the invite screen, filled for InviteFriendPresenter by the invite
 * request: the poster background, the share image, title and description, and the mini-program's
 * path, id and type.
 */
package com.hd.user.mine.bean;

/**
 * The invite poster and its WeChat mini-program share card; mini_type "1" test, "2" preview build.
 */
public class InviteFriendBean {
    private String background;
    private String share_img;
    private String title;
    private String description;
    private String mini_path;
    private String mini_ghid;
    private String mini_type;

    public String getBackground() {
        return background;
    }

    public String getShare_img() {
        return share_img;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getMini_path() {
        return mini_path;
    }

    public String getMini_ghid() {
        return mini_ghid;
    }

    public String getMini_type() {
        return mini_type;
    }
}
