/*
 * Lists the coupons for a draft against an amount, and applies the chosen coupon to the draft.
 */
package com.hd.user.home.mvp.presenter;

import com.hd.user.component_base.base.mvp.inner.BasePresenterImpl;
import com.hd.user.component_base.okgo.BaseObserver;
import com.hd.user.component_base.okgo.BaseResponse;
import com.hd.user.home.bean.CouponsBean;
import com.hd.user.home.mvp.contract.CouponsContract;
import com.hd.user.home.mvp.model.HomeModel;

public class CouponsPresenter extends BasePresenterImpl<CouponsContract.View> implements CouponsContract.Presenter {

    @Override
    public void getData(String temporary_id, String money) {
        // money is sent as text unchanged, and the server decides which coupons it reaches.
        HomeModel.getInstance().orderCoupons(temporary_id, money, new BaseObserver<BaseResponse, CouponsBean>(mView, CouponsBean.class) {
            @Override
            protected void onSuccess(CouponsBean t) {
                if (mView != null) mView.getDataSussess(t);
            }
        });
    }

    @Override
    public void useCoupon(String temporary_id, String coupon_log_id) {
        // The id goes through unchanged, so passing "0" takes the same path and clears the coupon.
        // Success carries no data.
        HomeModel.getInstance().useCoupon(temporary_id, coupon_log_id, new BaseObserver<BaseResponse, Object>(mView, Object.class) {
            @Override
            protected void onSuccess(Object t) {
                if (mView != null) mView.useSuccess();
            }
        });
    }
}
