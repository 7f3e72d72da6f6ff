/*
 * Edits the profile: getData loads it, upDataMess sends one key and value and then reloads, and
 * uploadImg uploads a picture file and hands its first uploaded entry to the view.
 */
package com.hd.user.mine.mvp.presenter;

import com.hd.user.bean.MyInfoBean;
import com.hd.user.component_base.base.mvp.inner.BasePresenterImpl;
import com.hd.user.component_base.okgo.BaseObserver;
import com.hd.user.component_base.okgo.BaseResponse;
import com.hd.user.component_base.okgo.MyApi;
import com.hd.user.component_base.util.UploadEntity;
import com.hd.user.mine.mvp.contract.MyInfoContract;
import com.hd.user.mine.mvp.model.MineModel;

import java.io.File;

/**
 * A changed field is followed by a fresh profile, since the contract has no answer for it.
 */
public class MyInfoPresenter extends BasePresenterImpl<MyInfoContract.View> implements MyInfoContract.Presenter {

    @Override
    public void getData() {
        MineModel.getInstance().userInfo(new BaseObserver<BaseResponse, MyInfoBean>(mView, MyInfoBean.class) {
            @Override
            protected void onSuccess(MyInfoBean t) {
                if (mView != null) mView.getDataSussess(t);
            }
        });
    }

    @Override
    public void upDataMess(String key, String value) {
        MineModel.getInstance().updateInfo(key, value, new BaseObserver<BaseResponse, Object>(mView, Object.class) {
            @Override
            protected void onSuccess(Object t) {
                // The reload is a second request started inside the first one's success; its own
                // callback checks the view, so this line does not.
                getData();
            }
        });
    }

    @Override
    public void uploadImg(File imgFile) {
        // The upload goes through MyApi directly rather than MineModel, and the observer is passed
        // before the file.
        MyApi.getInstance().upload(new BaseObserver<BaseResponse, UploadEntity>(mView, UploadEntity.class) {
            @Override
            protected void onSuccess(UploadEntity t) {
                // Only the first entry of upload_list is used, so one file is expected per upload.
                if (mView != null) mView.updataImgSuccess(t.getUpload_list().get(0));
            }
        }, imgFile);
    }
}
