/*
 * Binds each order to the item_order row layout, copying its time, status text, vehicle title,
 * both addresses and price into their text views.
 */
package com.hd.user.order.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hd.user.R;
import com.hd.user.order.bean.OrderListBean;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<OrderListBean.DataBean, BaseViewHolder> {

    public OrderAdapter(List<OrderListBean.DataBean> data) {
        super(R.layout.item_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.DataBean item) {
        // The price gets a ¥ prefix: money "35.5" is shown as "¥35.5", and a null money would read
        // "¥null" through string concatenation.
        helper.setText(R.id.tv_time, item.getUse_time())
                .setText(R.id.tv_status, item.getStatus_str())
                .setText(R.id.tv_car, item.getCar_title())
                .setText(R.id.tv_start, item.getStart_local())
                .setText(R.id.tv_end, item.getEnd_local())
                .setText(R.id.tv_money, "¥" + item.getMoney());
    }
}
