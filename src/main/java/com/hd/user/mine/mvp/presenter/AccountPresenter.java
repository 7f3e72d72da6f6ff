/*
 * Drives the account screen: getData asks for the user profile and hands the parsed MyInfoBean to
 * the view, and zhuxiao asks the server to destroy the account and tells the view on success.
 */
package com.hd.user.mine.mvp.presenter;

import com.hd.user.bean.MyInfoBean;
import com.hd.user.component_base.base.mvp.inner.BasePresenterImpl;
import com.hd.user.component_base.okgo.BaseObserver;
import com.hd.user.component_base.okgo.BaseResponse;
import com.hd.user.mine.mvp.contract.AccountContract;
import com.hd.user.mine.mvp.model.MineModel;

public class AccountPresenter extends BasePresenterImpl<AccountContract.View> implements AccountContract.Presenter {

    @Override
    public void getData() {
        MineModel.getInstance().userInfo(new BaseObserver<BaseResponse, MyInfoBean>(mView, MyInfoBean.class) {
            @Override
            protected void onSuccess(MyInfoBean t) {
                // The null check skips the callback when no view is attached by the time the reply
                // arrives.
                if (mView != null) mView.getDataSussess(t);
            }
        });
    }

    @Override
    public void zhuxiao() {
        // Object.class is used because only success matters; the reply body is not read.
        MineModel.getInstance().destroyAccount(new BaseObserver<BaseResponse, Object>(mView, Object.class) {
            @Override
            protected void onSuccess(Object t) {
                if (mView != null) mView.zhuXiaoSussess();
            }
        });
    }
}
