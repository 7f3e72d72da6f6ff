/*
 * Fills each item_bill_detail row with a BillDetailBean.DataBean's title, creation time and money,
 * each shown as the bean's string.
 */
package com.hd.user.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hd.user.R;
import com.hd.user.mine.bean.BillDetailBean;

import java.util.List;

public class BillDetailAdapter extends BaseQuickAdapter<BillDetailBean.DataBean, BaseViewHolder> {

    public BillDetailAdapter(List<BillDetailBean.DataBean> data) {
        super(R.layout.item_bill_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillDetailBean.DataBean item) {
        // Money is shown exactly as given, so any sign comes from the server string.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, item.getCreate_time())
                .setText(R.id.tv_money, item.getMoney());
    }
}
