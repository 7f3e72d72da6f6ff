package com.hd.user.order.bean;

import java.util.List;

/**
 * One page of the user's orders, newest first. status: 1 unpaid, 2 finding a driver, 3 driver on
 * the way, 4 loading, 5 on the way, 6 unloading, 7 done, -1 cancelled.
 */
public class OrderListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String order_sn;
        private String status;
        private String status_str;
        private String use_time;
        private String car_title;
        private String money;
        private String start_local;
        private String end_local;

        public String getOrder_sn() {
            return order_sn;
        }

        public String getStatus() {
            return status;
        }

        public String getStatus_str() {
            return status_str;
        }

        public String getUse_time() {
            return use_time;
        }

        public String getCar_title() {
            return car_title;
        }

        public String getMoney() {
            return money;
        }

        public String getStart_local() {
            return start_local;
        }

        public String getEnd_local() {
            return end_local;
        }
    }
}
