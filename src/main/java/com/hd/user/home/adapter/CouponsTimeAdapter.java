/*
 * Binds each CouponsBean.NotBean into an item_coupons_not row with the amount, threshold text,
 * title, end date and usage limit; these rows have no checkbox or selection state.
 */
package com.hd.user.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hd.user.R;
import com.hd.user.home.bean.CouponsBean;

import java.util.List;

/**
 * 优惠券失效
 */
public class CouponsTimeAdapter extends BaseQuickAdapter<CouponsBean.NotBean, BaseViewHolder> {
    public CouponsTimeAdapter(List<CouponsBean.NotBean> data) {
        super(R.layout.item_coupons_not, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponsBean.NotBean item) {
        // min_money appears twice, as 满X立减 beside the amount and as 使用限制 满X元可用; a value of 50
        // gives 满50立减 and 满50元可用.
        helper.setText(R.id.tv_price,item.getCoupon_money())
                .setText(R.id.tv_price_desc,"满"+item.getMin_money()+"立减")
                .setText(R.id.tv_desc,item.getTitle())
                .setText(R.id.tv_time,"有效期至 "+item.getEnd_time())
                .setText(R.id.tv_man,"使用限制 满"+item.getMin_money()+"元可用");

    }
}
