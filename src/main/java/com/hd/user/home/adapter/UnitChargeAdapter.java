/*
 * Shows each DanWeiListbean.DataBean as a unit entry in an item_unit_charge row, with its name,
 * address and contact person, each after its Chinese label.
 */
package com.hd.user.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hd.user.R;
import com.hd.user.bean.DanWeiListbean;

import java.util.List;

/**
 * 单位Adp
 */
public class UnitChargeAdapter extends BaseQuickAdapter<DanWeiListbean.DataBean, BaseViewHolder> {
    public UnitChargeAdapter(List<DanWeiListbean.DataBean> data) {
        super(R.layout.item_unit_charge, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DanWeiListbean.DataBean item) {
        // The name goes into tv_type, the address into tv_look_up and the contact into tv_number,
        // so the layout must keep those ids.
        helper.setText(R.id.tv_type, "单位名称："+ item.getCompany())
                .setText(R.id.tv_look_up, "单位地址："+ item.getAddress());
        helper.setText(R.id.tv_number, "联系人："+item. getName());
    }
}
