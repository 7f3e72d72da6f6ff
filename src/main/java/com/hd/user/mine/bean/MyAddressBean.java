/*
 * Holds the saved-address list that MyAddressPresenter fetches through addressList; each row's id
 * is what deleteAddress sends back to remove that row.
 */
package com.hd.user.mine.bean;

import java.util.List;

/**
 * The user's saved addresses: a place (local) and its address, the floor and door, the coordinates
 * and a contact.
 */
public class MyAddressBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Sent unchanged as the id field when the row is deleted.
         */
        private String id;
        private String local;
        private String address;
        private String floor;
        /**
         * Longitude and latitude arrive as strings, so any map or distance use must parse them and
         * handle empty or malformed text.
         */
        private String longitude;
        private String latitude;
        /**
         * The contact name and mobile belong to each address row, not to the signed-in user.
         */
        private String contact_man;
        private String contact_mobile;

        public String getId() {
            return id;
        }

        public String getLocal() {
            return local;
        }

        public String getAddress() {
            return address;
        }

        public String getFloor() {
            return floor;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getContact_man() {
            return contact_man;
        }

        public String getContact_mobile() {
            return contact_mobile;
        }
    }
}
