/*
 * Lists DriverInfoBean.InfoBean entries in item_driver_info rows, each a title with its
 * description placed in tv_car_size; the annotation allows a null list.
 */
package com.hd.user.home.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hd.user.R;
import com.hd.user.home.bean.DriverInfoBean;

import java.util.List;

public class DriverInfoAdapter extends BaseQuickAdapter<DriverInfoBean.InfoBean, BaseViewHolder> {
    public DriverInfoAdapter(@Nullable List<DriverInfoBean.InfoBean> data) {
        super(R.layout.item_driver_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DriverInfoBean.InfoBean item) {
        // Title and description are copied as they are, with no formatting or fallback.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_car_size, item.getDesc());
    }
}
