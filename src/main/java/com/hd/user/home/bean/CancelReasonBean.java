/*
 * Holds the server's list of cancel reasons. display_order is the only field with a setter, so the
 * chosen reason is marked by rewriting that field on the items.
 */
package com.hd.user.home.bean;

import java.util.List;

/**
 * The reasons an order may be cancelled for; display_order "1" marks the chosen one.
 */
public class CancelReasonBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String title;
        private String display_order;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDisplay_order() {
            return display_order;
        }

        /**
         * A string, not a number, so compare it with "1".equals rather than parsing it.
         */
        public void setDisplay_order(String display_order) {
            this.display_order = display_order;
        }
    }
}
