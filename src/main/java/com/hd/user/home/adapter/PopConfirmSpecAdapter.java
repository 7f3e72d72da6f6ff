/*
 * Shows one vehicle's spec options as selectable text chips and lets the user toggle them while
 * keeping at least one selected. The constructor counts the checked beans once. After that, each
 * tap updates the bean's checked flag and the counter together and redraws the whole list.
 */
package com.hd.user.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hd.user.R;
import com.hd.user.component_base.util.utilcode.util.ToastUtils;
import com.hd.user.home.bean.ConfirmOrderCarBean;

import java.util.List;

public class PopConfirmSpecAdapter extends BaseQuickAdapter<ConfirmOrderCarBean.DataBean.CarSpecBean, BaseViewHolder> {
    //已选中的规格数量，至少保留一个
    private int checkSize = 0;

    public PopConfirmSpecAdapter(@Nullable List<ConfirmOrderCarBean.DataBean.CarSpecBean> data) {
        super(R.layout.item_confirm_order_spec, data);
        // Only flags equal to 1 are counted. A null list, or a list with nothing checked, starts
        // the count at 0, so the first tap that checks a chip brings it to 1.
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getChecked() == 1) {
                    checkSize += 1;
                }
            }
        }

    }

    @Override
    protected void convert(BaseViewHolder helper, ConfirmOrderCarBean.DataBean.CarSpecBean item) {
        TextView textView = helper.getView(R.id.tv_xiang);
        helper.setText(R.id.tv_xiang, item.getCar_spec_title());
        if (item.getChecked() == 0) {
            helper.setBackgroundRes(R.id.tv_xiang,R.drawable.shape_cccc_white_4)
                    .setTextColor(R.id.tv_xiang, ContextCompat.getColor(mContext, R.color.color_999999));
        }else {
            helper.setBackgroundRes(R.id.tv_xiang,R.drawable.shape_yellow_white_4)
                    .setTextColor(R.id.tv_xiang, ContextCompat.getColor(mContext, R.color.color_ff6503));
        }
        // A new listener is attached on every bind and captures the current item, so a recycled
        // chip always toggles the bean it now shows.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选中
                if (item.getChecked() == 0) {
                    checkSize += 1;
                    item.setChecked(1);
                    notifyDataSetChanged();
                }else {
                    // A chip can be unchecked only while more than one is checked: with 2 checked,
                    // a tap drops the count to 1; tapping that last one only shows the toast and
                    // leaves it checked.
                    if (checkSize>1){
                        item.setChecked(0);
                        checkSize -= 1;
                        notifyDataSetChanged();
                    }else {
                        ToastUtils.showShort("至少选择一种车厢类型");
                    }
                }
            }
        });
    }
}
