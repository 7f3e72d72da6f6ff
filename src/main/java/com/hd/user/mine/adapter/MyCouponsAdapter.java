/*
 * Fills item_coupons_not rows with a usable coupon's amount, minimum spend, title and end date. It
 * uses the same layout and wording as InvalidUseAdapter.
 */
package com.hd.user.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hd.user.R;
import com.hd.user.mine.bean.MyConponsBean;

import java.util.List;

public class MyCouponsAdapter extends BaseQuickAdapter<MyConponsBean.DataBean, BaseViewHolder> {

    public MyCouponsAdapter(List<MyConponsBean.DataBean> data) {
        super(R.layout.item_coupons_not, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyConponsBean.DataBean item) {
        // min_money appears twice. For example, "50" gives "满50立减" and "使用限制 满50元可用". The end date
        // follows "有效期至 ".
        helper.setText(R.id.tv_price, item.getCoupon_money())
                .setText(R.id.tv_price_desc, "满" + item.getMin_money() + "立减")
                .setText(R.id.tv_desc, item.getTitle())
                .setText(R.id.tv_time, "有效期至 " + item.getEnd_time())
                .setText(R.id.tv_man, "使用限制 满" + item.getMin_money() + "元可用");
    }
}
