/*
 * Lists ServiceBean.DataBean options in item_service rows, with a checkbox that reflects each
 * option's checked flag.
 */
package com.hd.user.home.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hd.user.R;
import com.hd.user.home.bean.ServiceBean;

import java.util.List;

public class ServiceAdapter extends BaseQuickAdapter<ServiceBean.DataBean, BaseViewHolder> {

    public ServiceAdapter(@Nullable List<ServiceBean.DataBean> data) {
        super(R.layout.item_service, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceBean.DataBean item) {
            // The text is built as the title, a space, then the description in parentheses, so
            // title A with description B shows as "A (B)".
            helper.setText(R.id.tv_text,item.getTitle()+" "+"("+item.getDesc()+")");
        // Flag 0 unticks cb_photo and any other value ticks it; both are set so recycled rows
        // don't keep an old tick.
        if (item.getChecked() == 0) {
            helper.setChecked(R.id.cb_photo,false);
        } else{
            helper.setChecked(R.id.cb_photo,true);
        }
    }
}
