package com.hd.user.home.mvp.contract;

import com.hd.user.component_base.base.mvp.inner.BaseContract;
import com.hd.user.home.bean.FeesDescriptionBean;

/**
 * The price breakdown of a draft (type "1") or an order (type "2").
 */
public interface FeesDescriptionContract extends BaseContract {
    interface View extends BaseView {
        void getDataSussess(FeesDescriptionBean bean);
    }

    interface Presenter extends BasePresenter<View> {
        void getData(String type, String id);
    }
}
