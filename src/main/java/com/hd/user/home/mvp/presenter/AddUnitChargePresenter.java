/*
 * Saves a company billing profile and uploads its licence picture for the view. Adding and editing
 * share one request path, and both report through addSuccess. The upload runs separately and
 * reports success or error on its own callbacks.
 */
package com.hd.user.home.mvp.presenter;

import com.hd.user.component_base.base.mvp.inner.BasePresenterImpl;
import com.hd.user.component_base.okgo.BaseObserver;
import com.hd.user.component_base.okgo.BaseResponse;
import com.hd.user.component_base.okgo.MyApi;
import com.hd.user.component_base.okgo.UploadObserver;
import com.hd.user.component_base.util.UploadEntity;
import com.hd.user.home.bean.AddUnitBean;
import com.hd.user.home.mvp.contract.AddUnitChargeContract;
import com.hd.user.home.mvp.model.HomeModel;

import java.io.File;

public class AddUnitChargePresenter extends BasePresenterImpl<AddUnitChargeContract.View> implements AddUnitChargeContract.Presenter {

    @Override
    public void addUnitCharge(String company, String legal_person, String credit_code, String name, String mobile, String address, String license) {
        // Adding is editing with an empty id, so HomeModel.saveUnit posts addUnit instead of
        // editUnit. For example, id "" goes to addUnit and id "7" goes to editUnit.
        editUnitCharge("", company, legal_person, credit_code, name, mobile, address, license);
    }

    @Override
    public void editUnitCharge(String id, String company, String legal_person, String credit_code, String name, String mobile, String address, String license) {
        HomeModel.getInstance().saveUnit(id, company, legal_person, credit_code, name, mobile, address, license,
                new BaseObserver<BaseResponse, AddUnitBean>(mView, AddUnitBean.class) {
                    @Override
                    protected void onSuccess(AddUnitBean t) {
                        // Skips the callback when no view is attached by the time the response
                        // arrives.
                        if (mView != null) mView.addSuccess(t);
                    }
                });
    }

    @Override
    public void uploadImg(File file) {
        // The file is sent as given. The view receives the UploadEntity on success, or uploadError
        // with no detail on failure.
        MyApi.getInstance().upload(new UploadObserver(mView) {
            @Override
            protected void onUploaded(UploadEntity entity) {
                if (mView != null) mView.uploadSuccess(entity);
            }

            @Override
            protected void onUploadError() {
                if (mView != null) mView.uploadError();
            }
        }, file);
    }
}
