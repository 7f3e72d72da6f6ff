package com.hd.user.home.mvp.contract;

import com.hd.user.bean.CollectionDriverBean;
import com.hd.user.component_base.base.mvp.inner.BaseContract;

/**
 * The user's favourite drivers, for an order's vehicle when car_id is given.
 */
public interface CollectionDriverContract extends BaseContract {
    interface View extends BaseView {
        void getDataSussess(CollectionDriverBean bean);
    }

    interface Presenter extends BasePresenter<View> {
        void getData(String choose, String longitude, String latitude, String car_id, String car_spec);
    }
}
