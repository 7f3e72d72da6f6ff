/*
 * Fills each item_pop_wait row's tv_text with one string from the list, unchanged; the constructor
 * accepts a null list, as annotated.
 */
package com.hd.user.home.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hd.user.R;

import java.util.List;

public class PopWaitAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public PopWaitAdapter(@Nullable List<String> data) {
        super(R.layout.item_pop_wait, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_text, item);
    }
}
