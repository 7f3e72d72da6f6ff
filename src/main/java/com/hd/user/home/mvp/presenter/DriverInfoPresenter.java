/*
 * Shows one driver's page and lets the user favourite or unfavourite them. Both loads are keyed by
 * driver_id, and a successful favourite change reruns the whole load instead of reporting back.
 */
package com.hd.user.home.mvp.presenter;

import com.hd.user.component_base.base.mvp.inner.BasePresenterImpl;
import com.hd.user.component_base.okgo.BaseObserver;
import com.hd.user.component_base.okgo.BaseResponse;
import com.hd.user.home.bean.DriverCommentBean;
import com.hd.user.home.bean.DriverInfoBean;
import com.hd.user.home.mvp.contract.DriverInfoContract;
import com.hd.user.home.mvp.model.HomeModel;

/**
 * The profile and its ratings come in two calls; a favourite change is followed by a fresh profile.
 */
public class DriverInfoPresenter extends BasePresenterImpl<DriverInfoContract.View> implements DriverInfoContract.Presenter {

    @Override
    public void getData(String driver_id) {
        HomeModel.getInstance().driverInfo(driver_id, new BaseObserver<BaseResponse, DriverInfoBean>(mView, DriverInfoBean.class) {
            @Override
            protected void onSuccess(DriverInfoBean t) {
                if (mView != null) mView.getDataSussess(t);
            }
        });
        // Sent right after the profile request without waiting for it, so getCommentsSussess may
        // arrive before getDataSussess. The view must accept either order.
        HomeModel.getInstance().driverComments(driver_id, new BaseObserver<BaseResponse, DriverCommentBean>(mView, DriverCommentBean.class, false) {
            @Override
            protected void onSuccess(DriverCommentBean t) {
                if (mView != null) mView.getCommentsSussess(t);
            }
        });
    }

    @Override
    public void collect(String driver_id, boolean collect) {
        HomeModel.getInstance().collectDriver(driver_id, collect, new BaseObserver<BaseResponse, Object>(mView, Object.class) {
            @Override
            protected void onSuccess(Object t) {
                // The view gets no separate signal for the change. It sees the new favourite state
                // only through the refreshed profile, and both requests run again.
                getData(driver_id);
            }
        });
    }
}
