/*
 * Binds each ConfirmOrderBean.CarSpecBean title into tv_xiang of item_confirm_order_spec; the spec
 * id is not shown and no click handling is set here.
 */
package com.hd.user.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hd.user.R;
import com.hd.user.home.bean.ConfirmOrderBean;

import java.util.List;

/**
 * The draft's chosen compartment specs, as tags.
 */
public class ConfirmOrderAdapter extends BaseQuickAdapter<ConfirmOrderBean.CarSpecBean, BaseViewHolder> {

    public ConfirmOrderAdapter(List<ConfirmOrderBean.CarSpecBean> data) {
        super(R.layout.item_confirm_order_spec, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfirmOrderBean.CarSpecBean item) {
        helper.setText(R.id.tv_xiang, item.getCar_spec_title());
    }
}
