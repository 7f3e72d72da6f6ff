/*
 * Binds each card from a HomeCarTypeBean.DataBean and passes the card's car_id to one listener set
 * from outside. The listener is read when the link is tapped, not when the card is bound, so
 * setting it after the list is shown still takes effect.
 */
package com.hd.user.home.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hd.user.R;
import com.hd.user.home.bean.HomeCarTypeBean;

import java.util.List;

/**
 * One vehicle card a page: photo, load, size and volume, and a link to its details.
 */
public class CarInfoAdapter extends BaseQuickAdapter<HomeCarTypeBean.DataBean, BaseViewHolder> {
    /**
     * Null until set; taps on the details link do nothing meanwhile.
     */
    private OnCarClickListener onCarClickListener;

    public void setOnCarClickListener(OnCarClickListener onCarClickListener) {
        this.onCarClickListener = onCarClickListener;
    }

    public interface OnCarClickListener {
        void onInfoClick(String info_id);
    }

    public CarInfoAdapter(List<HomeCarTypeBean.DataBean> data) {
        super(R.layout.item_car_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeCarTypeBean.DataBean item) {
        // Each label is joined to the server value by string concatenation, so a null value shows
        // as the word null after its label.
        helper.setText(R.id.tv_weight, "载重 " + item.getLoad())
                .setText(R.id.tv_size, "长宽高 " + item.getLwh())
                .setText(R.id.tv_volume, "体积 " + item.getVolume());
        Glide.with(mContext).load(item.getImg()).into((ImageView) helper.getView(R.id.iv_img));
        // The listener is set again on every bind, so a recycled card reports the item it was
        // bound to last.
        helper.getView(R.id.tv_info).setOnClickListener(v -> {
            if (onCarClickListener != null) onCarClickListener.onInfoClick(item.getCar_id());
        });
    }
}
