/*
 * The presenter loads a draft's goods options with getData and stores a choice with save. The view
 * receives a GoodsTypeBean or a bare saveSuccess.
 */
package com.hd.user.home.mvp.contract;

import com.hd.user.component_base.base.mvp.inner.BaseContract;
import com.hd.user.home.bean.GoodsTypeBean;

/**
 * The draft's goods category and packaging.
 */
public interface GoodsTypeContract extends BaseContract {
    interface View extends BaseView {
        void getDataSussess(GoodsTypeBean bean);

        void saveSuccess();
    }

    interface Presenter extends BasePresenter<View> {
        void getData(String temporary_id);

        /**
         * The chosen ids are passed together as one string, not as a list.
         */
        void save(String temporary_id, String ids);
    }
}
