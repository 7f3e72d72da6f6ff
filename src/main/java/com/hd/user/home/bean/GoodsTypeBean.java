/*
 * Holds two lists of one item type, PackBean, used for both goods categories and packagings, so
 * code that marks a choice can treat both through setChecked.
 */
package com.hd.user.home.bean;

import java.util.List;

/**
 * The goods categories and packagings a draft may name; checked (1) marks the draft's choice.
 */
public class GoodsTypeBean {
    private List<PackBean> goods;
    private List<PackBean> pack;

    public List<PackBean> getGoods() {
        return goods;
    }

    public List<PackBean> getPack() {
        return pack;
    }

    public static class PackBean {
        private String id;
        private String title;
        /**
         * An int flag rather than a boolean, and each list keeps its own marks.
         */
        private int checked;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getChecked() {
            return checked;
        }

        public void setChecked(int checked) {
            this.checked = checked;
        }
    }
}
