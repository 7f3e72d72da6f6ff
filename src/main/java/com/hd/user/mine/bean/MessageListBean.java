/*
 * Holds a list of message rows, each an id, title, content and creation time as strings;
 * MessagePresenter fetches pages of it through the messages request.
 */
package com.hd.user.mine.bean;

import java.util.List;

/**
 * One page of the user's messages, newest first.
 */
public class MessageListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The id is a string, not a number, so compare it with equals.
         */
        private String id;
        private String title;
        private String content;
        private String create_time;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
