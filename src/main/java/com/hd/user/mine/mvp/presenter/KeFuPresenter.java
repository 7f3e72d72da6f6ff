/*
 * Loads the customer-service contact details with the parameterless kefu request and passes the
 * KeFuBean to the view.
 */
package com.hd.user.mine.mvp.presenter;

import com.hd.user.component_base.base.mvp.inner.BasePresenterImpl;
import com.hd.user.component_base.okgo.BaseObserver;
import com.hd.user.component_base.okgo.BaseResponse;
import com.hd.user.mine.bean.KeFuBean;
import com.hd.user.mine.mvp.contract.KeFuContract;
import com.hd.user.mine.mvp.model.MineModel;

public class KeFuPresenter extends BasePresenterImpl<KeFuContract.View> implements KeFuContract.Presenter {

    @Override
    public void getData() {
        MineModel.getInstance().kefu(new BaseObserver<BaseResponse, KeFuBean>(mView, KeFuBean.class) {
            @Override
            protected void onSuccess(KeFuBean t) {
                // Skipped when the view is gone, so a late reply does nothing.
                if (mView != null) mView.getDataSussess(t);
            }
        });
    }
}
