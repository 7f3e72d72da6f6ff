/*
 * Keeps a list of strings for item_pop_comment rows, but convert writes nothing, so each row shows
 * its layout exactly as inflated, whatever its string.
 */
package com.hd.user.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hd.user.R;

import java.util.List;

public class PopCommentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public PopCommentAdapter(List<String> data) {
        super(R.layout.item_pop_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
