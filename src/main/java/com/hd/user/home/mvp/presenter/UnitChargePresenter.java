/*
 * Fetches the unit list through HomeModel and passes the DanWeiListbean to the view's
 * getDataSussess.
 */
package com.hd.user.home.mvp.presenter;

import com.hd.user.bean.DanWeiListbean;
import com.hd.user.component_base.base.mvp.inner.BasePresenterImpl;
import com.hd.user.component_base.okgo.BaseObserver;
import com.hd.user.component_base.okgo.BaseResponse;
import com.hd.user.home.mvp.contract.UnitChargeContract;
import com.hd.user.home.mvp.model.HomeModel;

public class UnitChargePresenter extends BasePresenterImpl<UnitChargeContract.View> implements UnitChargeContract.Presenter {

    @Override
    public void getData() {
        // The request takes no arguments, so nothing is paged or filtered here; if mView is null
        // at reply time, the result is dropped.
        HomeModel.getInstance().unitList(new BaseObserver<BaseResponse, DanWeiListbean>(mView, DanWeiListbean.class) {
            @Override
            protected void onSuccess(DanWeiListbean t) {
                if (mView != null) mView.getDataSussess(t);
            }
        });
    }
}
