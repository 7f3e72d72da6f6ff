package com.hd.user.home.bean;

import java.util.List;

/**
 * The service cities, each with the capital letter its list section is sorted under.
 */
public class CityBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String title;
        private String letter;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getLetter() {
            return letter;
        }
    }
}
