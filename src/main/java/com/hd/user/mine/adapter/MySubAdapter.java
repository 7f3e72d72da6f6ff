/*
 * Fills each item_my_sub row with a MySubBean.DataBean's nickname, mobile and creation time. Glide
 * loads its avatar into the civ_head view.
 */
package com.hd.user.mine.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hd.user.R;
import com.hd.user.mine.bean.MySubBean;

import java.util.List;

public class MySubAdapter extends BaseQuickAdapter<MySubBean.DataBean, BaseViewHolder> {

    public MySubAdapter(List<MySubBean.DataBean> data) {
        super(R.layout.item_my_sub, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MySubBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_phone, item.getMobile())
                .setText(R.id.tv_time, item.getCreate_time());
        // The image request is tied to mContext, and each recycled row's request replaces its
        // earlier one.
        Glide.with(mContext).load(item.getAvatar()).into((ImageView) helper.getView(R.id.civ_head));
    }
}
