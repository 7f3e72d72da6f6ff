/*
 * Holds a list of withdrawal rows, each a title, amount, status text and creation time, all kept
 * as strings; CashDetailPresenter gets one through the cashDetail page request.
 */
package com.hd.user.mine.bean;

import java.util.List;

/**
 * One page of the user's withdrawals, newest first.
 */
public class CashDetailBean {
    /**
     * Null until filled; getData returns this list itself, not a copy.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String money;
        private String status_str;
        private String create_time;

        public String getTitle() {
            return title;
        }

        public String getMoney() {
            return money;
        }

        public String getStatus_str() {
            return status_str;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
