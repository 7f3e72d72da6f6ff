package com.hd.user.home.mvp.contract;

import com.hd.user.component_base.base.mvp.inner.BaseContract;
import com.hd.user.home.bean.DriverCommentBean;
import com.hd.user.home.bean.DriverInfoBean;

/**
 * A driver's profile and ratings; collect adds the driver to the favourites or removes it.
 */
public interface DriverInfoContract extends BaseContract {
    interface View extends BaseView {
        void getDataSussess(DriverInfoBean bean);

        void getCommentsSussess(DriverCommentBean bean);
    }

    interface Presenter extends BasePresenter<View> {
        void getData(String driver_id);

        void collect(String driver_id, boolean collect);
    }
}
