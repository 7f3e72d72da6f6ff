package com.hd.user.home.bean;

/**
 * The home tab's data: the service phone, whether the user has a company ("0" none) and the current
 * promotion (alert 1 offers its pack once).
 */
public class HomeInfoBean {
    private String tel;
    private String unit;
    private ActivityBean activity = new ActivityBean();

    public String getTel() {
        return tel;
    }

    public String getUnit() {
        return unit;
    }

    public ActivityBean getActivity() {
        return activity;
    }

    public static class ActivityBean {
        private String id;
        private String img;
        private int alert;

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public int getAlert() {
            return alert;
        }
    }
}
