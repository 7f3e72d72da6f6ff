/*
 * Binds OrderInfoBean.DetailBean entries into item_heder_order rows, copying the title into
 * tv_title and the description into the view with id desc, with no formatting; the constructor
 * accepts a null list.
 */
package com.hd.user.home.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hd.user.R;
import com.hd.user.home.bean.OrderInfoBean;

import java.util.List;

public class OrderDetailAdapter extends BaseQuickAdapter<OrderInfoBean.DetailBean, BaseViewHolder> {
    public OrderDetailAdapter(@Nullable List<OrderInfoBean.DetailBean> data) {
        super(R.layout.item_heder_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderInfoBean.DetailBean item) {
        helper.setText(R.id.tv_title,item.getTitle())
                .setText(R.id.desc,item.getDesc());
    }
}
