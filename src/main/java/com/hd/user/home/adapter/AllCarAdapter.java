/*
 * Binds each vehicle type's title into one item_all_car row; nothing else is shown, and no click
 * handling is set here.
 */
package com.hd.user.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hd.user.R;
import com.hd.user.home.bean.HomeCarTypeBean;

import java.util.List;

public class AllCarAdapter extends BaseQuickAdapter<HomeCarTypeBean.DataBean, BaseViewHolder> {

    public AllCarAdapter(List<HomeCarTypeBean.DataBean> data) {
        super(R.layout.item_all_car, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeCarTypeBean.DataBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
    }
}
