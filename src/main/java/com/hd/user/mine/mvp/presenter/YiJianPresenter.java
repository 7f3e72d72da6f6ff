/*
 * Sends feedback (a type, the text and a path) through MineModel.feedback and uploads files
 * through MyApi.upload. uploadImg and uploadVideo both go through the one private upload helper,
 * whose observer reports either uploadSuccess with the UploadEntity or uploadError.
 */
package com.hd.user.mine.mvp.presenter;

import com.hd.user.component_base.base.mvp.inner.BasePresenterImpl;
import com.hd.user.component_base.okgo.BaseObserver;
import com.hd.user.component_base.okgo.BaseResponse;
import com.hd.user.component_base.okgo.MyApi;
import com.hd.user.component_base.okgo.UploadObserver;
import com.hd.user.component_base.util.UploadEntity;
import com.hd.user.mine.mvp.contract.YiJianContract;
import com.hd.user.mine.mvp.model.MineModel;

import java.io.File;

public class YiJianPresenter extends BasePresenterImpl<YiJianContract.View> implements YiJianContract.Presenter {

    @Override
    public void getData(int type, String content, String path) {
        MineModel.getInstance().feedback(type, content, path, new BaseObserver<BaseResponse, Object>(mView, Object.class) {
            @Override
            protected void onSuccess(Object t) {
                if (mView != null) mView.getDataSussess();
            }
        });
    }

    /**
     * Images and videos are uploaded identically; the file kind is not checked here.
     */
    @Override
    public void uploadImg(File file) {
        upload(file);
    }

    @Override
    public void uploadVideo(File file) {
        upload(file);
    }

    private void upload(File file) {
        // UploadObserver splits the outcome into onUploaded and onUploadError, and each hook
        // checks mView because the upload can finish after the view is gone.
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
