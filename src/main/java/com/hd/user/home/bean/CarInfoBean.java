/*
 * Holds a vehicle's detail page as loaded data: a title, image addresses, and two lists of title
 * and description rows, shown by CarInfoSpaceAdapter (content) and CarInfoUseAdapter (consult).
 */
package com.hd.user.home.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A vehicle's details page: photos, load-space rows and suitable-use rows.
 */
public class CarInfoBean {
    private String title;
    /**
     * The lists start empty, so a bean built without them gives empty lists rather than null.
     */
    private List<String> images = new ArrayList<>();
    private List<ContentBean> content = new ArrayList<>();
    private List<ConsultBean> consult = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public List<String> getImages() {
        return images;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public List<ConsultBean> getConsult() {
        return consult;
    }

    public static class ContentBean {
        private String title;
        private String desc;

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }
    }

    public static class ConsultBean {
        private String title;
        private String desc;

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }
    }
}
