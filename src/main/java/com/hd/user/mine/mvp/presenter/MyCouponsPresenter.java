/*
 * Loads the usable coupons with the parameterless coupons request and gives the parsed
 * MyConponsBean to the view.
 */
package com.hd.user.mine.mvp.presenter;

import com.hd.user.component_base.base.mvp.inner.BasePresenterImpl;
import com.hd.user.component_base.okgo.BaseObserver;
import com.hd.user.component_base.okgo.BaseResponse;
import com.hd.user.mine.bean.MyConponsBean;
import com.hd.user.mine.mvp.contract.MyCouponsContract;
import com.hd.user.mine.mvp.model.MineModel;

public class MyCouponsPresenter extends BasePresenterImpl<MyCouponsContract.View> implements MyCouponsContract.Presenter {

    @Override
    public void getData() {
        MineModel.getInstance().coupons(new BaseObserver<BaseResponse, MyConponsBean>(mView, MyConponsBean.class) {
            @Override
            protected void onSuccess(MyConponsBean t) {
                // Used and expired coupons come from a separate request, made by
                // InvalidCouponsPresenter.
                if (mView != null) mView.getDataSussess(t);
            }
        });
    }
}
