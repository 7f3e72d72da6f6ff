/*
 * Loads one vehicle's details by car_id and passes the parsed CarInfoBean to the view.
 */
package com.hd.user.home.mvp.presenter;

import com.hd.user.component_base.base.mvp.inner.BasePresenterImpl;
import com.hd.user.component_base.okgo.BaseObserver;
import com.hd.user.component_base.okgo.BaseResponse;
import com.hd.user.home.bean.CarInfoBean;
import com.hd.user.home.mvp.contract.CarInfoContract;
import com.hd.user.home.mvp.model.HomeModel;

public class CarInfoPresenter extends BasePresenterImpl<CarInfoContract.View> implements CarInfoContract.Presenter {

    @Override
    public void getData(String car_id) {
        // The id goes to HomeModel.carInfo unchanged. Only onSuccess is overridden here, so
        // getDataSussess is reached only on a successful reply.
        HomeModel.getInstance().carInfo(car_id, new BaseObserver<BaseResponse, CarInfoBean>(mView, CarInfoBean.class) {
            @Override
            protected void onSuccess(CarInfoBean t) {
                if (mView != null) mView.getDataSussess(t);
            }
        });
    }
}
