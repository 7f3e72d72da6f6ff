/*
 * Hands each photo string to Glide as it is and loads it into the row's image view. The
 * constructor takes a list marked as possibly null.
 */
package com.hd.user.home.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hd.user.R;

import java.util.List;

/**
 * The order's photos, one picture per row of the horizontal list.
 */
public class OrderPhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public OrderPhotoAdapter(@Nullable List<String> data) {
        super(R.layout.item_order_photo, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        Glide.with(mContext).load(item).into((ImageView) helper.getView(R.id.iv_img));
    }
}
