/*
 * Drives confirming a draft order keyed by temporary_id. It loads the draft, lists the vehicles
 * offered for it, switches vehicle and specs, then submits it as a real order. Each call reports
 * through its own view callback, and none of them refetches the draft by itself.
 */
package com.hd.user.home.mvp.presenter;

import com.hd.user.component_base.base.mvp.inner.BasePresenterImpl;
import com.hd.user.component_base.okgo.BaseObserver;
import com.hd.user.component_base.okgo.BaseResponse;
import com.hd.user.component_base.okgo.Convert;
import com.hd.user.home.bean.ConfirmOrderBean;
import com.hd.user.home.bean.ConfirmOrderCarBean;
import com.hd.user.home.bean.ConfirmOrderTiBean;
import com.hd.user.home.mvp.contract.ConfirmOrderContract;
import com.hd.user.home.mvp.model.HomeModel;
import java.util.List;

public class ConfirmOrderPresenter extends BasePresenterImpl<ConfirmOrderContract.View> implements ConfirmOrderContract.Presenter {

    @Override
    public void getData(String temporary_id) {
        HomeModel.getInstance().temporaryOrderInfo(temporary_id, new BaseObserver<BaseResponse, ConfirmOrderBean>(mView, ConfirmOrderBean.class) {
            @Override
            protected void onSuccess(ConfirmOrderBean t) {
                if (mView != null) mView.getDataSussess(t);
            }
        });
    }

    @Override
    public void getCarType(String temporary_id) {
        // Loads the vehicles offered for this draft and hands them to the view as a
        // ConfirmOrderCarBean.
        HomeModel.getInstance().temporaryCarList(temporary_id, new BaseObserver<BaseResponse, ConfirmOrderCarBean>(mView, ConfirmOrderCarBean.class) {
            @Override
            protected void onSuccess(ConfirmOrderCarBean t) {
                if (mView != null) mView.getCarTypeSuccess(t);
            }
        });
    }

    @Override
    public void changeCarType(String temporary_id, String car_id, List<ConfirmOrderCarBean.DataBean.CarSpecBean> car_spec) {
        // The spec list is turned into one JSON string with Convert.toJson because the request
        // carries it as a single field. The reply body is ignored.
        HomeModel.getInstance().changeTemporaryCar(temporary_id, car_id, Convert.toJson(car_spec), new BaseObserver<BaseResponse, Object>(mView, Object.class) {
            @Override
            protected void onSuccess(Object t) {
                if (mView != null) mView.changeCarTypeSuccess();
            }
        });
    }

    /**
     * A driver picker closed untouched hands back null, sent as "" (no driver asked for).
     */
    @Override
    public void confirmOrder(String temporary_id, int type, String use_time, String mobile, int follow_num, String driver, String remark) {
        // Only driver is defaulted: null becomes "" and "12,15" is sent unchanged. type and
        // follow_num stay ints until HomeModel turns them into strings.
        HomeModel.getInstance().submitOrder(temporary_id, type, use_time, mobile, follow_num, driver == null ? "" : driver, remark, new BaseObserver<BaseResponse, ConfirmOrderTiBean>(mView, ConfirmOrderTiBean.class) {
            @Override
            protected void onSuccess(ConfirmOrderTiBean t) {
                // The ConfirmOrderTiBean returned by the server is what the view receives as the
                // result of submitting.
                if (mView != null) mView.confirmOrderSuccess(t);
            }
        });
    }
}
