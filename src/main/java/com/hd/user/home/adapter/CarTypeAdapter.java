/*
 * Binds each CarTypeBean's title and marks the checked one with orange text and a visible
 * underline view.
 */
package com.hd.user.home.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hd.user.R;
import com.hd.user.home.bean.CarTypeBean;

import java.util.List;

/**
 * The vehicles' tab strip; the chosen one is coloured and underlined.
 */
public class CarTypeAdapter extends BaseQuickAdapter<CarTypeBean, BaseViewHolder> {

    public CarTypeAdapter(List<CarTypeBean> data) {
        super(R.layout.item_car_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarTypeBean item) {
        // Colour and underline are both set on every bind, so a recycled row never keeps the
        // previous tab's highlight.
        helper.setText(R.id.tv_title, item.getTitle())
                .setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, item.isCheck() ? R.color.color_ff6503 : R.color.color_333333))
                .setVisible(R.id.v_line, item.isCheck());
    }
}
