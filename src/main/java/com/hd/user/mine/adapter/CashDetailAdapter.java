/*
 * Fills each item_cash_detail row with a CashDetailBean.DataBean's title, money, status text and
 * creation time, each taken as the bean's string.
 */
package com.hd.user.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hd.user.R;
import com.hd.user.mine.bean.CashDetailBean;

import java.util.List;

public class CashDetailAdapter extends BaseQuickAdapter<CashDetailBean.DataBean, BaseViewHolder> {

    public CashDetailAdapter(List<CashDetailBean.DataBean> data) {
        super(R.layout.item_cash_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CashDetailBean.DataBean item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_money, item.getMoney())
                .setText(R.id.tv_status, item.getStatus_str())
                .setText(R.id.tv_time, item.getCreate_time());
    }
}
