/*
 * Fetches the user's favourite drivers for a picker and passes the parsed CollectionDriverBean to
 * the view.
 */
package com.hd.user.home.mvp.presenter;

import com.hd.user.bean.CollectionDriverBean;
import com.hd.user.component_base.base.mvp.inner.BasePresenterImpl;
import com.hd.user.component_base.okgo.BaseObserver;
import com.hd.user.component_base.okgo.BaseResponse;
import com.hd.user.home.mvp.contract.CollectionDriverContract;
import com.hd.user.home.mvp.model.HomeModel;

public class CollectionDriverPresenter extends BasePresenterImpl<CollectionDriverContract.View> implements CollectionDriverContract.Presenter {

    @Override
    public void getData(String choose, String longitude, String latitude, String car_id, String car_spec) {
        // All five filters go to collectDrivers unchanged, so an empty car_id or choose is the
        // caller's choice. Nothing is defaulted or checked here.
        HomeModel.getInstance().collectDrivers(choose, longitude, latitude, car_id, car_spec,
                new BaseObserver<BaseResponse, CollectionDriverBean>(mView, CollectionDriverBean.class) {
                    @Override
                    protected void onSuccess(CollectionDriverBean t) {
                        if (mView != null) mView.getDataSussess(t);
                    }
                });
    }
}
