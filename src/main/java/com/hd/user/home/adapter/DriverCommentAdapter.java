/*
 * Shows each DriverCommentBean.DataBean in an item_driver_comment row as a star rating with the
 * comment text below it.
 */
package com.hd.user.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hd.user.R;
import com.hd.user.home.bean.DriverCommentBean;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.List;

public class DriverCommentAdapter extends BaseQuickAdapter<DriverCommentBean.DataBean, BaseViewHolder> {
    public DriverCommentAdapter(List<DriverCommentBean.DataBean> data) {
        super(R.layout.item_driver_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DriverCommentBean.DataBean item) {
        ScaleRatingBar scaleRatingBar = helper.getView(R.id.rating_bar);
        // The rating comes straight from getStar(), and clickable is turned off so a tap does not
        // change the score being displayed.
        scaleRatingBar.setRating(item.getStar());
        scaleRatingBar.setClickable(false);
        helper.setText(R.id.tv_text, item.getContent());
    }
}
