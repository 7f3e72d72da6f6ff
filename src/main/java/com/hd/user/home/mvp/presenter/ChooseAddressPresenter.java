/*
 * Saves one address, with its coordinates, floor and contact, to the user's address book, and
 * tells the view when it succeeds.
 */
package com.hd.user.home.mvp.presenter;

import com.hd.user.component_base.base.mvp.inner.BasePresenterImpl;
import com.hd.user.component_base.okgo.BaseObserver;
import com.hd.user.component_base.okgo.BaseResponse;
import com.hd.user.home.mvp.contract.ChooseAddressContract;
import com.hd.user.home.mvp.model.HomeModel;

public class ChooseAddressPresenter extends BasePresenterImpl<ChooseAddressContract.View> implements ChooseAddressContract.Presenter {

    @Override
    public void addAddress(String local, String address, String longitude, String latitude, String floor, String contact_man, String contact_mobile) {
        // All seven values are passed through in order with no checks. The reply body is read as
        // an Object and dropped, so addSuccess carries nothing back.
        HomeModel.getInstance().addAddress(local, address, longitude, latitude, floor, contact_man, contact_mobile,
                new BaseObserver<BaseResponse, Object>(mView, Object.class, false) {
                    @Override
                    protected void onSuccess(Object t) {
                        if (mView != null) mView.addSuccess();
                    }
                });
    }
}
