/*
 * Holds six strings: the page content, a share title, thumbnail and description, and two separate
 * download links, down_url and apk_url.
 */
package com.hd.user.mine.bean;

/**
 * The driver-recruiting page (HTML), its share card and the driver app's download.
 */
public class RecruitBean {
    private String content;
    private String title;
    private String thumb;
    private String description;
    /**
     * Both links are plain strings; nothing here checks their form.
     */
    private String down_url;
    private String apk_url;

    public String getContent() {
        return content;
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

    public String getDown_url() {
        return down_url;
    }

    public String getApk_url() {
        return apk_url;
    }
}
