/*
 * Serves the city picker. One request loads the list of service cities, and another resolves a
 * longitude and latitude to the city they lie in. Only the second reports failure to the view.
 */
package com.hd.user.home.mvp.presenter;

import com.hd.user.component_base.base.mvp.inner.BasePresenterImpl;
import com.hd.user.component_base.okgo.BaseObserver;
import com.hd.user.component_base.okgo.BaseResponse;
import com.hd.user.home.bean.CityBean;
import com.hd.user.home.bean.CityCodeBean;
import com.hd.user.home.mvp.contract.ChooseCityContract;
import com.hd.user.home.mvp.model.HomeModel;

public class ChooseCityPresenter extends BasePresenterImpl<ChooseCityContract.View> implements ChooseCityContract.Presenter {

    @Override
    public void getData() {
        HomeModel.getInstance().cityList(new BaseObserver<BaseResponse, CityBean>(mView, CityBean.class) {
            @Override
            protected void onSuccess(CityBean t) {
                if (mView != null) mView.getDataSussess(t);
            }
        });
    }

    @Override
    public void getCityCode(String lng, String lat) {
        // Arguments go longitude first, then latitude; swapping them sends a different point.
        HomeModel.getInstance().cityCode(lng, lat, new BaseObserver<BaseResponse, CityCodeBean>(mView, CityCodeBean.class, false) {
            @Override
            protected void onSuccess(CityCodeBean t) {
                if (mView != null) mView.getCityCodeSuccess(t);
            }

            @Override
            protected void onFailed(String message) {
                // The server's message is dropped. The view only learns that the position could
                // not be resolved, which happens outside the service area.
                if (mView != null) mView.getCityCodeError();
            }
        });
    }
}
