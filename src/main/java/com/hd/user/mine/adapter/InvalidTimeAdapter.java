/*
 * A separate type for expired coupons that draws rows exactly as InvalidUseAdapter does.
 */
package com.hd.user.mine.adapter;

import com.hd.user.mine.bean.InvalidCouponsBean;

import java.util.List;

public class InvalidTimeAdapter extends InvalidUseAdapter {

    public InvalidTimeAdapter(List<InvalidCouponsBean.DataBean> data) {
        super(data);
    }
}
