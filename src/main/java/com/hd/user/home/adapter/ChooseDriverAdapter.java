/*
 * Binds one favourite driver per row from CollectionDriverBean.DataBean, loads the avatar with
 * Glide and shows the item's check flag in the checkbox.
 */
package com.hd.user.home.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hd.user.R;
import com.hd.user.bean.CollectionDriverBean;

import java.util.List;

/**
 * A favourite driver per row: name, vehicle and plate, score, and whether it is picked.
 */
public class ChooseDriverAdapter extends BaseQuickAdapter<CollectionDriverBean.DataBean, BaseViewHolder> {

    public ChooseDriverAdapter(List<CollectionDriverBean.DataBean> data) {
        super(R.layout.item_choose_driver, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionDriverBean.DataBean item) {
        // The score gets the 分 suffix, and the car title and plate are joined by a single space.
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_car, item.getCar_title() + " " + item.getCar_number())
                .setText(R.id.tv_score, item.getScore() + "分")
                .setChecked(R.id.cb_check, item.isCheck());
        Glide.with(mContext).load(item.getAvatar()).into((ImageView) helper.getView(R.id.civ_head));
    }
}
