/*
 * Lists saved invoice headers (FaPiaoListBean.DataBean) in item_look_up rows, each with its title,
 * identification number and header type.
 */
package com.hd.user.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hd.user.R;
import com.hd.user.bean.FaPiaoListBean;

import java.util.List;

/**
 * 发票
 */
public class LookUpAdapter extends BaseQuickAdapter<FaPiaoListBean.DataBean, BaseViewHolder> {
    public LookUpAdapter(List<FaPiaoListBean.DataBean> data) {
        super(R.layout.item_look_up, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, FaPiaoListBean.DataBean item) {
        helper.setText(R.id.tv_look_up, "发票抬头：" + item.getTitle())
                .setText(R.id.tv_number, "发票识别号：" + item.getIdentity_number());
        // The type is compared as the string "1", and only that value means 企业单位; any other value,
        // including null, falls to 个人、非企业单位. Putting the constant first keeps a null type from
        // throwing.
        if ("1".equals(item.getType())){
            helper.setText(R.id.tv_type, "抬头类型：企业单位");
        }else {
            helper.setText(R.id.tv_type, "抬头类型：个人、非企业单位");
        }

    }
}
