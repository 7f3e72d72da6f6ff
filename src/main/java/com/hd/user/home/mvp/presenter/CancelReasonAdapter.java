/*
 * Renders each cancel reason as a row holding its title and a checkbox whose state comes from the
 * item's data.
 */
package com.hd.user.home.mvp.presenter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hd.user.R;
import com.hd.user.home.bean.CancelReasonBean;

import java.util.List;

/**
 * The cancel reasons; the row whose display_order is "1" is the chosen one.
 */
public class CancelReasonAdapter extends BaseQuickAdapter<CancelReasonBean.DataBean, BaseViewHolder> {
    public CancelReasonAdapter(@Nullable List<CancelReasonBean.DataBean> data) {
        super(R.layout.item_cancel_reason, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CancelReasonBean.DataBean item) {
        // The constant is compared first, so a null display_order leaves the box unchecked instead
        // of throwing. Values such as "0" or "2" also leave it unchecked.
        helper.setText(R.id.tv_text, item.getTitle())
                .setChecked(R.id.cb_box, "1".equals(item.getDisplay_order()));
    }
}
