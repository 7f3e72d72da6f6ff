/*
 * Binds each CouponsBean.CanBean into an item_coupons row with the same texts as the
 * expired-coupon list, plus a checkbox that mirrors the bean's check flag.
 */
package com.hd.user.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hd.user.R;
import com.hd.user.home.bean.CouponsBean;

import java.util.List;

/**
 * 使用优惠券
 */
public class CouponsUseAdapter extends BaseQuickAdapter<CouponsBean.CanBean, BaseViewHolder> {
    public CouponsUseAdapter(List<CouponsBean.CanBean> data) {
        super(R.layout.item_coupons, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponsBean.CanBean item) {
        helper.setText(R.id.tv_price,item.getCoupon_money())
                .setText(R.id.tv_price_desc,"满"+item.getMin_money()+"立减")
                .setText(R.id.tv_desc,item.getTitle())
                .setText(R.id.tv_time,"有效期至 "+item.getEnd_time())
                .setText(R.id.tv_man,"使用限制 满"+item.getMin_money()+"元可用");
        // Both branches set the checkbox, because a recycled row keeps the previous item's state;
        // setting only true would leave a stale tick on an unchecked coupon.
        if (item.isCheck()){
            helper.setChecked(R.id.cb_agree,true);
        }else {
            helper.setChecked(R.id.cb_agree,false);
        }
    }
}
