/*
 * Fills each item_common_route row with a route's title and its start and end places. A
 * one-character label goes before each place: 装 for the start and 卸 for the end.
 */
package com.hd.user.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hd.user.R;
import com.hd.user.bean.LuXianListBean;

import java.util.List;

public class CommonRouteAdapter extends BaseQuickAdapter<LuXianListBean.DataBean, BaseViewHolder> {

    public CommonRouteAdapter(List<LuXianListBean.DataBean> data) {
        super(R.layout.item_common_route, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LuXianListBean.DataBean item) {
        // A null place shows as "null" after the label, because string concatenation turns null
        // into that text.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_start, "装 " + item.getStart_local())
                .setText(R.id.tv_end, "卸 " + item.getEnd_local());
    }
}
