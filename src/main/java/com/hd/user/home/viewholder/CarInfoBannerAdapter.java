/*
 * Inflates item_car_banner for every page and loads that page's string into the page's ImageView
 * with Glide, using the context given at construction.
 */
package com.hd.user.home.viewholder;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.hd.user.R;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

/**
 * The vehicle's photos, one image URL a page.
 */
public class CarInfoBannerAdapter extends BaseBannerAdapter<String> {
    /**
     * Kept only for the Glide.with call in bindData.
     */
    private final Context context;

    public CarInfoBannerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_car_banner;
    }

    @Override
    protected void bindData(BaseViewHolder<String> holder, String data, int position, int pageSize) {
        ImageView ivImg = holder.findViewById(R.id.iv_img);
        // data is the page's URL; position and pageSize are unused, so pages differ only in their
        // image.
        Glide.with(context).load(data).into(ivImg);
    }
}
