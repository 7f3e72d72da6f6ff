/*
 * Carries the company list as a data field whose entries are read-only records of one company's
 * registration and contact details.
 */
package com.hd.user.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The user's companies (for company-paid orders).
 */
public class DanWeiListbean {
    /**
     * data is null until filled; check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Entries are Serializable, so a whole company record can travel in an Intent or Bundle to
     * another screen.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String license;
        private String company;
        private String legal_person;
        private String credit_code;
        private String name;
        private String mobile;
        private String address;

        public String getId() {
            return id;
        }

        public String getLicense() {
            return license;
        }

        public String getCompany() {
            return company;
        }

        public String getLegal_person() {
            return legal_person;
        }

        public String getCredit_code() {
            return credit_code;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }
    }
}
