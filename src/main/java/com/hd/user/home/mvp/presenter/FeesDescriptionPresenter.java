/*
 * Loads the fee breakdown for either a draft or a placed order and hands it to the view.
 */
package com.hd.user.home.mvp.presenter;

import com.hd.user.component_base.base.mvp.inner.BasePresenterImpl;
import com.hd.user.component_base.okgo.BaseObserver;
import com.hd.user.component_base.okgo.BaseResponse;
import com.hd.user.home.bean.FeesDescriptionBean;
import com.hd.user.home.mvp.contract.FeesDescriptionContract;
import com.hd.user.home.mvp.model.HomeModel;

public class FeesDescriptionPresenter extends BasePresenterImpl<FeesDescriptionContract.View> implements FeesDescriptionContract.Presenter {

    @Override
    public void getData(String type, String id) {
        // type and id are passed unchanged, so the id must match the type: a temporary_id with "1"
        // or an order_sn with "2".
        HomeModel.getInstance().feesDescription(type, id, new BaseObserver<BaseResponse, FeesDescriptionBean>(mView, FeesDescriptionBean.class) {
            @Override
            protected void onSuccess(FeesDescriptionBean t) {
                if (mView != null) mView.getDataSussess(t);
            }
        });
    }
}
