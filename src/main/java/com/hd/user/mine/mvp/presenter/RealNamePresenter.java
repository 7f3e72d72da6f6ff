/*
 * Submits a name and identity-card number through MineModel.realName and calls the view's
 * submitSuccess when the request succeeds.
 */
package com.hd.user.mine.mvp.presenter;

import com.hd.user.component_base.base.mvp.inner.BasePresenterImpl;
import com.hd.user.component_base.okgo.BaseObserver;
import com.hd.user.component_base.okgo.BaseResponse;
import com.hd.user.mine.mvp.contract.RealNameContract;
import com.hd.user.mine.mvp.model.MineModel;

public class RealNamePresenter extends BasePresenterImpl<RealNameContract.View> implements RealNameContract.Presenter {

    @Override
    public void submitShiMing(String name, String id_card) {
        // Object.class is passed because the reply's payload is never read; reaching onSuccess is
        // all that matters.
        MineModel.getInstance().realName(name, id_card, new BaseObserver<BaseResponse, Object>(mView, Object.class) {
            @Override
            protected void onSuccess(Object t) {
                if (mView != null) mView.submitSuccess();
            }
        });
    }
}
