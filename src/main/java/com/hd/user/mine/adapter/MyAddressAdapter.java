/*
 * Shows a saved address in item_my_address as three texts: local, then address and floor, then
 * contact name and mobile.
 */
package com.hd.user.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hd.user.R;
import com.hd.user.mine.bean.MyAddressBean;

import java.util.List;

public class MyAddressAdapter extends BaseQuickAdapter<MyAddressBean.DataBean, BaseViewHolder> {

    public MyAddressAdapter(List<MyAddressBean.DataBean> data) {
        super(R.layout.item_my_address, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyAddressBean.DataBean item) {
        // Pairs are joined with a single space. An empty floor leaves a trailing space, and a null
        // field prints as "null".
        helper.setText(R.id.tv_local, item.getLocal())
                .setText(R.id.tv_address, item.getAddress() + " " + item.getFloor())
                .setText(R.id.tv_contact, item.getContact_man() + " " + item.getContact_mobile());
    }
}
