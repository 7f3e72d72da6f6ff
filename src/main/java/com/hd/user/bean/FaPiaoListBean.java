/*
 * Carries the invoice-header list; each entry is a read-only record of one header's identity,
 * address, bank and email details.
 */
package com.hd.user.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The user's invoice headers; type "1" is a company, others a person.
 */
public class FaPiaoListBean {
    /**
     * data is null until filled; check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Entries are Serializable, so a header can be handed to another screen in an Intent or
     * Bundle.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String title;
        private String identity_number;
        private String license_number;
        private String address;
        private String mobile;
        private String bank_name;
        private String bank_card;
        private String email;
        /**
         * type is text. Test it with "1".equals(type), which also returns false for a null type,
         * rather than parsing it.
         */
        private String type;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getIdentity_number() {
            return identity_number;
        }

        public String getLicense_number() {
            return license_number;
        }

        public String getAddress() {
            return address;
        }

        public String getMobile() {
            return mobile;
        }

        public String getBank_name() {
            return bank_name;
        }

        public String getBank_card() {
            return bank_card;
        }

        public String getEmail() {
            return email;
        }

        public String getType() {
            return type;
        }
    }
}
