package com.hd.user.bean;

/**
 * What a share carries: the page, its title, thumbnail and description.
 */
public class ShareBean {
    private String url;
    private String title;
    private String thumb;
    private String description;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getThumb() {
        return thumb;
    }

    public String getDescription() {
        return description;
    }
}
