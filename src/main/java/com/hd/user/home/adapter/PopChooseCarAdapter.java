/*
 * Binds each ConfirmOrderCarBean.DataBean into an item_pop_choose_car card: a vehicle image loaded
 * with Glide, then name, load, dimensions and volume, an inner horizontal list of the vehicle's
 * spec options, and a border plus checkbox that show the card's checked flag. Spec selection is
 * handled by a nested PopConfirmSpecAdapter, which edits the same CarSpecBean objects that this
 * item holds.
 */
package com.hd.user.home.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hd.user.R;
import com.hd.user.home.bean.ConfirmOrderCarBean;

import java.util.List;

/**
 * 选择车辆列表adp
 */
public class PopChooseCarAdapter extends BaseQuickAdapter<ConfirmOrderCarBean.DataBean, BaseViewHolder> {
    public PopChooseCarAdapter(List<ConfirmOrderCarBean.DataBean> data) {
        super(R.layout.item_pop_choose_car, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfirmOrderCarBean.DataBean item) {
        RecyclerView recyclerView = helper.getView(R.id.rv_spec);
        Glide.with(mContext).load(item.getImg()).into((ImageView) helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_name, item.getTitle())
                .setText(R.id.tv_weight, item.getLoad())
                .setText(R.id.tv_size, item.getLwh())
                .setText(R.id.tv_volume, item.getVolume());
        //规格
        if (item.getCar_spec().size() > 0) {
            // On every bind the nested list gets a new horizontal layout manager and a new
            // PopConfirmSpecAdapter, so the spec counter is rebuilt from the beans' checked flags
            // each time. When the vehicle has no specs, setGone with false hides ll_buttom.
            helper.setVisible(R.id.ll_buttom,true);
            final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(new PopConfirmSpecAdapter(item.getCar_spec()));
        } else {
            helper.setGone(R.id.ll_buttom,false);
        }
        // Only checked == 1 highlights the card with shape_yellow_white_8 and ticks cb_box; any
        // other value gets shape_hui_white_8 and an unticked box.
        if (item.getChecked() == 1) {
            helper.setBackgroundRes(R.id.ll_root, R.drawable.shape_yellow_white_8)
                    .setChecked(R.id.cb_box, true);
        } else {
            helper.setBackgroundRes(R.id.ll_root, R.drawable.shape_hui_white_8)
                    .setChecked(R.id.cb_box, false);
        }
    }
}
