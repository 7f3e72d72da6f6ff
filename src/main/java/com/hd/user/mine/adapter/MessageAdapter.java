/*
 * Fills each item_message row with a message's title, content and creation time, each shown as the
 * bean's string unchanged.
 */
package com.hd.user.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hd.user.R;
import com.hd.user.mine.bean.MessageListBean;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MessageListBean.DataBean, BaseViewHolder> {

    public MessageAdapter(List<MessageListBean.DataBean> data) {
        super(R.layout.item_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageListBean.DataBean item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_time, item.getCreate_time());
    }
}
