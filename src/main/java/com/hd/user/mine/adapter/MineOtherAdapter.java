/*
 * Fills item_mine_gn cells, the same layout MineGNAdapter uses, with a MineMessBean.OtherBean's
 * title, and has Glide load its icon.
 */
package com.hd.user.mine.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hd.user.R;
import com.hd.user.bean.MineMessBean;

import java.util.List;

public class MineOtherAdapter extends BaseQuickAdapter<MineMessBean.OtherBean, BaseViewHolder> {

    public MineOtherAdapter(List<MineMessBean.OtherBean> data) {
        super(R.layout.item_mine_gn, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineMessBean.OtherBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // Loading into a recycled cell's ImageView replaces any earlier pending Glide request for
        // it.
        Glide.with(mContext).load(item.getIcon()).into((ImageView) helper.getView(R.id.iv_icon));
    }
}
