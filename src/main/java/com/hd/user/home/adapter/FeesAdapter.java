/*
 * Renders each FeesDescriptionBean.DetailBean as one fee line in item_fees, showing its title,
 * amount and description.
 */
package com.hd.user.home.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hd.user.R;
import com.hd.user.home.bean.FeesDescriptionBean;

import java.util.List;

public class FeesAdapter extends BaseQuickAdapter<FeesDescriptionBean.DetailBean, BaseViewHolder> {
    public FeesAdapter(@Nullable List<FeesDescriptionBean.DetailBean> data) {
        super(R.layout.item_fees, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeesDescriptionBean.DetailBean item) {
        // The amount only gets a 元 suffix, with no rounding or formatting, so a money value of
        // 12.5 displays as 12.5元.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_text_money, item.getMoney() + "元")
                .setText(R.id.tv_desc, item.getDesc());
    }
}
