/*
 * Holds one response of balance entries: a list of DataBean rows, each with title, money and
 * create_time as strings, read through getters only.
 */
package com.hd.user.mine.bean;

import java.util.List;

/**
 * One page of the balance's movements, newest first; money is signed ("+10.00", "-50.00").
 */
public class BillDetailBean {
    /**
     * Stays null when the response has no data list, since nothing here gives it a value.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String money;
        private String create_time;

        public String getTitle() {
            return title;
        }

        public String getMoney() {
            return money;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
