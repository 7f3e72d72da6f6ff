/*
 * Carries the common-route list; each entry is a read-only record holding a title and, for both
 * ends, a place name, an address and coordinates.
 */
package com.hd.user.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The user's common routes, each a start and an end place.
 */
public class LuXianListBean {
    /**
     * data is null until filled; check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Entries are Serializable, so a route can be passed to another screen in an Intent or Bundle.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String title;
        private String start_local;
        private String start_address;
        /**
         * Latitude and longitude are strings here, so parse them, and handle a null, before
         * placing anything on a map.
         */
        private String start_latitude;
        private String start_longitude;
        /**
         * The end fields mirror the start fields one for one.
         */
        private String end_local;
        private String end_address;
        private String end_latitude;
        private String end_longitude;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getStart_local() {
            return start_local;
        }

        public String getStart_address() {
            return start_address;
        }

        public String getStart_latitude() {
            return start_latitude;
        }

        public String getStart_longitude() {
            return start_longitude;
        }

        public String getEnd_local() {
            return end_local;
        }

        public String getEnd_address() {
            return end_address;
        }

        public String getEnd_latitude() {
            return end_latitude;
        }

        public String getEnd_longitude() {
            return end_longitude;
        }
    }
}
