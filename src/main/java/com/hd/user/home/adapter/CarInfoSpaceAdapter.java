/*
 * Binds each load-space row from CarInfoBean's content list as a title and description, in the
 * item_car_info_row layout that CarInfoUseAdapter also uses.
 */
package com.hd.user.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hd.user.R;
import com.hd.user.home.bean.CarInfoBean;

import java.util.List;

public class CarInfoSpaceAdapter extends BaseQuickAdapter<CarInfoBean.ContentBean, BaseViewHolder> {

    public CarInfoSpaceAdapter(List<CarInfoBean.ContentBean> data) {
        super(R.layout.item_car_info_row, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarInfoBean.ContentBean item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_desc, item.getDesc());
    }
}
