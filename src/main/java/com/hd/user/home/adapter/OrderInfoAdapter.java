/*
 * Holds a list of strings but binds nothing: the constructor passes only the data list and no
 * layout id, and convert writes nothing to the row.
 */
package com.hd.user.home.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrderInfoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public OrderInfoAdapter(@Nullable List<String> data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
