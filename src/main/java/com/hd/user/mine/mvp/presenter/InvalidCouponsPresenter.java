/*
 * Loads used and expired coupons in the one invalidCoupons request and hands the whole
 * InvalidCouponsBean, counts and list together, to the view.
 */
package com.hd.user.mine.mvp.presenter;

import com.hd.user.component_base.base.mvp.inner.BasePresenterImpl;
import com.hd.user.component_base.okgo.BaseObserver;
import com.hd.user.component_base.okgo.BaseResponse;
import com.hd.user.mine.bean.InvalidCouponsBean;
import com.hd.user.mine.mvp.contract.InvalidCouponsContract;
import com.hd.user.mine.mvp.model.MineModel;

public class InvalidCouponsPresenter extends BasePresenterImpl<InvalidCouponsContract.View> implements InvalidCouponsContract.Presenter {

    @Override
    public void getData() {
        MineModel.getInstance().invalidCoupons(new BaseObserver<BaseResponse, InvalidCouponsBean>(mView, InvalidCouponsBean.class) {
            @Override
            protected void onSuccess(InvalidCouponsBean t) {
                // Nothing is filtered here; splitting the rows by type happens outside this class.
                if (mView != null) mView.getDataSussess(t);
            }
        });
    }
}
