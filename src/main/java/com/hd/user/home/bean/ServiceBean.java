/*
 * Wraps a draft's list of extra services. The list has no initial value, so getData returns null
 * until it is filled. Each entry's checked int is its only changeable value.
 */
package com.hd.user.home.bean;

import java.util.List;

/**
 * The priced extra services of a draft; checked (1) marks those chosen.
 */
public class ServiceBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String title;
        private String desc;
        private int checked;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public int getChecked() {
            return checked;
        }

        /**
         * Lets the screen mark or unmark a service in place before the choice is sent back.
         */
        public void setChecked(int checked) {
            this.checked = checked;
        }
    }
}
