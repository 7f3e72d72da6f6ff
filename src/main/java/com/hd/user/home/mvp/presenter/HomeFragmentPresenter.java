/*
 * Backs the home tab. It loads the tab's content, lists vehicles for a category in the current
 * city, turns the user's choice into a draft order and claims an activity's package. Each request
 * reports through its own view callback, and the draft request returns a UseBean.
 */
package com.hd.user.home.mvp.presenter;

import com.hd.user.base.App;
import com.hd.user.component_base.base.mvp.inner.BasePresenterImpl;
import com.hd.user.component_base.okgo.BaseObserver;
import com.hd.user.component_base.okgo.BaseResponse;
import com.hd.user.component_base.okgo.Convert;
import com.hd.user.home.bean.EndBean;
import com.hd.user.home.bean.HomeCarTypeBean;
import com.hd.user.home.bean.HomeInfoBean;
import com.hd.user.home.bean.SpecChooseBean;
import com.hd.user.home.bean.StartBean;
import com.hd.user.home.bean.UseBean;
import com.hd.user.home.mvp.contract.HomeFragmentContract;
import com.hd.user.home.mvp.model.HomeModel;

import java.util.List;

public class HomeFragmentPresenter extends BasePresenterImpl<HomeFragmentContract.View> implements HomeFragmentContract.Presenter {

    @Override
    public void getInfo() {
        // Loads the home tab content and passes the HomeInfoBean to the view.
        HomeModel.getInstance().homeInfo(new BaseObserver<BaseResponse, HomeInfoBean>(mView, HomeInfoBean.class, false) {
            @Override
            protected void onSuccess(HomeInfoBean t) {
                if (mView != null) mView.getInfoSussess(t);
            }
        });
    }

    /**
     * The vehicles of the category in the current city.
     */
    @Override
    public void getCarType(int type) {
        // The city is read from App.getModel() at call time, so after the city changes this must
        // be called again to refresh the list.
        HomeModel.getInstance().carTypeList(type, App.getModel().getCity_id(), new BaseObserver<BaseResponse, HomeCarTypeBean>(mView, HomeCarTypeBean.class) {
            @Override
            protected void onSuccess(HomeCarTypeBean t) {
                if (mView != null) mView.getCarTypeSuccess(t);
            }
        });
    }

    /**
     * The specs and both addresses travel as JSON; an unknown distance as "".
     */
    @Override
    public void use(int type, String car_id, List<SpecChooseBean> car_spec, StartBean start, EndBean end, String distance, String unit_id) {
        // The spec list and each address are serialized separately with Convert.toJson. A distance
        // such as "12500" passes unchanged, while unit_id gets no default here.
        HomeModel.getInstance().createTemporaryOrder(type, car_id, Convert.toJson(car_spec), Convert.toJson(start), Convert.toJson(end),
                distance == null ? "" : distance, unit_id, new BaseObserver<BaseResponse, UseBean>(mView, UseBean.class) {
                    @Override
                    protected void onSuccess(UseBean t) {
                        if (mView != null) mView.useSuccess(t);
                    }
                });
    }

    @Override
    public void pack(String activity_id) {
        // Claiming a package returns no data, so packSuccess is only a signal.
        HomeModel.getInstance().receivePack(activity_id, new BaseObserver<BaseResponse, Object>(mView, Object.class) {
            @Override
            protected void onSuccess(Object t) {
                if (mView != null) mView.packSuccess();
            }
        });
    }
}
