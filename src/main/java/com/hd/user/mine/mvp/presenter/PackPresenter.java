/*
 * Requests the wallet data through MineModel.wallet and hands the MyPackBean parsed from the reply
 * to the view's getDataSussess.
 */
package com.hd.user.mine.mvp.presenter;

import com.hd.user.component_base.base.mvp.inner.BasePresenterImpl;
import com.hd.user.component_base.okgo.BaseObserver;
import com.hd.user.component_base.okgo.BaseResponse;
import com.hd.user.mine.bean.MyPackBean;
import com.hd.user.mine.mvp.contract.PackContract;
import com.hd.user.mine.mvp.model.MineModel;

public class PackPresenter extends BasePresenterImpl<PackContract.View> implements PackContract.Presenter {

    @Override
    public void getData() {
        MineModel.getInstance().wallet(new BaseObserver<BaseResponse, MyPackBean>(mView, MyPackBean.class) {
            @Override
            protected void onSuccess(MyPackBean t) {
                // The null check skips the view update if mView is null by the time the response
                // arrives.
                if (mView != null) mView.getDataSussess(t);
            }
        });
    }
}
