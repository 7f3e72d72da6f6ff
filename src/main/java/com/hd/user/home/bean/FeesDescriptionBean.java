package com.hd.user.home.bean;

import java.util.List;

/**
 * The price of a draft or an order line by line, and the total.
 */
public class FeesDescriptionBean {
    private String money;
    private List<DetailBean> detail;

    public String getMoney() {
        return money;
    }

    public List<DetailBean> getDetail() {
        return detail;
    }

    public static class DetailBean {
        private String title;
        private String money;
        private String desc;

        public String getTitle() {
            return title;
        }

        public String getMoney() {
            return money;
        }

        public String getDesc() {
            return desc;
        }
    }
}
