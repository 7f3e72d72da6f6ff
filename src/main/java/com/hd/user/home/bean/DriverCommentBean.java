/*
 * Holds a driver's list of ratings; star is an int, while content and create_time stay strings as
 * sent, so the time is shown as given.
 */
package com.hd.user.home.bean;

import java.util.List;

/**
 * The ratings users gave a driver, newest first.
 */
public class DriverCommentBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int star;
        private String content;
        private String create_time;

        public int getStar() {
            return star;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
