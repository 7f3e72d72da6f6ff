/*
 * Draws each compartment spec as a tag whose background and text colour follow the spec's check
 * flag. The adapter only reads the flag; a change to it shows only once the adapter is notified
 * and rebinds.
 */
package com.hd.user.home.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hd.user.R;
import com.hd.user.home.bean.HomeCarTypeBean;

import java.util.List;

/**
 * A vehicle's compartment specs; the chosen ones are outlined in orange.
 */
public class CarInfoItemAdapter extends BaseQuickAdapter<HomeCarTypeBean.DataBean.CarSpecBean, BaseViewHolder> {

    public CarInfoItemAdapter(List<HomeCarTypeBean.DataBean.CarSpecBean> data) {
        super(R.layout.item_car_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeCarTypeBean.DataBean.CarSpecBean item) {
        // Background and colour switch on the same isCheck value, so a tag is never half
        // highlighted.
        helper.setText(R.id.tv_text, item.getCar_spec_title())
                .setBackgroundRes(R.id.tv_text, item.isCheck() ? R.drawable.shape_yellow_white_4 : R.drawable.shape_cccc_white_4)
                .setTextColor(R.id.tv_text, ContextCompat.getColor(mContext, item.isCheck() ? R.color.color_ff6503 : R.color.color_999999));
    }
}
