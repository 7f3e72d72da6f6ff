/*
 * Fetches the invoice title list and applies a chosen title to a draft order, both through the
 * shared HomeModel, and hands each successful reply to the view only while mView is non-null.
 */
package com.hd.user.home.mvp.presenter;

import com.hd.user.bean.FaPiaoListBean;
import com.hd.user.component_base.base.mvp.inner.BasePresenterImpl;
import com.hd.user.component_base.okgo.BaseObserver;
import com.hd.user.component_base.okgo.BaseResponse;
import com.hd.user.home.mvp.contract.LookUpContract;
import com.hd.user.home.mvp.model.HomeModel;

public class LookUpPresenter extends BasePresenterImpl<LookUpContract.View> implements LookUpContract.Presenter {

    @Override
    public void getData() {
        // The bean class passed to the observer is the type that onSuccess receives here.
        HomeModel.getInstance().invoiceList(new BaseObserver<BaseResponse, FaPiaoListBean>(mView, FaPiaoListBean.class) {
            @Override
            protected void onSuccess(FaPiaoListBean t) {
                // The null check drops the list if the view is gone by the time the reply lands.
                if (mView != null) mView.getDataSussess(t);
            }
        });
    }

    @Override
    public void use(String temporary_id, String invoice_title_id) {
        // The draft id, the fixed "1" and the title id go out in that order; useSuccess carries no
        // data, so the reply body is ignored.
        HomeModel.getInstance().useInvoice(temporary_id, "1", invoice_title_id, new BaseObserver<BaseResponse, Object>(mView, Object.class) {
            @Override
            protected void onSuccess(Object t) {
                if (mView != null) mView.useSuccess();
            }
        });
    }
}
