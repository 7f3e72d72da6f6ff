/*
 * Shows the packaging choices from GoodsTypeBean.PackBean as text chips in item_goods_type and
 * styles each chip by its checked flag; this adapter only reads that flag and never changes it.
 */
package com.hd.user.home.adapter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hd.user.R;
import com.hd.user.home.bean.GoodsTypeBean;

import java.util.List;

/**
 * 货物包装adp
 */
public class GoodsTypeAdapter extends BaseQuickAdapter<GoodsTypeBean.PackBean, BaseViewHolder> {
    public GoodsTypeAdapter(@Nullable List<GoodsTypeBean.PackBean> data) {
        super(R.layout.item_goods_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsTypeBean.PackBean item) {
        helper.setText(R.id.tv_text, item.getTitle());
        // Only 0 counts as unselected and gets shape_huib2_white_4 with color_333333 text; any
        // other value, such as 1, gets shape_yellow_yellow_4 with color_ff6503. Both branches set
        // background and colour so a recycled chip drops its old style.
        if (item.getChecked() == 0) {
            helper.setBackgroundRes(R.id.tv_text, R.drawable.shape_huib2_white_4)
                    .setTextColor(R.id.tv_text, ContextCompat.getColor(mContext, R.color.color_333333));
        } else {
            helper.setBackgroundRes(R.id.tv_text, R.drawable.shape_yellow_yellow_4)
                    .setTextColor(R.id.tv_text, ContextCompat.getColor(mContext, R.color.color_ff6503));
        }
    }
}
