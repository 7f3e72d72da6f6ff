/*
 * Saves and applies invoice titles through HomeModel: adding and editing share one saveInvoice
 * call, and use applies a chosen title with a temporary id and a flag. Each request reports to the
 * view only on success, and only while a view is attached.
 */
package com.hd.user.mine.mvp.presenter;

import com.hd.user.component_base.base.mvp.inner.BasePresenterImpl;
import com.hd.user.component_base.okgo.BaseObserver;
import com.hd.user.component_base.okgo.BaseResponse;
import com.hd.user.home.bean.AddLookUpBean;
import com.hd.user.home.mvp.contract.AddLoolUpContract;
import com.hd.user.home.mvp.model.HomeModel;

public class AddLookUpPresenter extends BasePresenterImpl<AddLoolUpContract.View> implements AddLoolUpContract.Presenter {

    @Override
    public void addLookUp(String type, String title, String identity_number, String license_number, String address, String mobile,
                          String bank_name, String bank_card, String email) {
        // Adding is editing with an empty id, so saveInvoice receives "" and both paths reach the
        // same request and the same addSuccess callback.
        editLookUp("", type, title, identity_number, license_number, address, mobile, bank_name, bank_card, email);
    }

    @Override
    public void editLookUp(String id, String type, String title, String identity_number, String license_number, String address,
                           String mobile, String bank_name, String bank_card, String email) {
        HomeModel.getInstance().saveInvoice(id, type, title, identity_number, license_number, address, mobile, bank_name, bank_card, email,
                new BaseObserver<BaseResponse, AddLookUpBean>(mView, AddLookUpBean.class) {
                    @Override
                    protected void onSuccess(AddLookUpBean t) {
                        // The saved title comes back as an AddLookUpBean and is passed on whole.
                        if (mView != null) mView.addSuccess(t);
                    }
                });
    }

    @Override
    public void use(String temporary_id, String flag, String invoice_title_id) {
        // The reply body is parsed as a plain Object and ignored; the view only learns that the
        // call worked.
        HomeModel.getInstance().useInvoice(temporary_id, flag, invoice_title_id, new BaseObserver<BaseResponse, Object>(mView, Object.class) {
            @Override
            protected void onSuccess(Object t) {
                if (mView != null) mView.useSuccess();
            }
        });
    }
}
