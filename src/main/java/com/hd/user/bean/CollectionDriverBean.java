package com.hd.user.bean;

import java.util.List;

/**
 * The user's favourite drivers; check marks the ones picked on screen.
 */
public class CollectionDriverBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String driver_id;
        private boolean check;

        public String getDriver_id() {
            return driver_id;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
