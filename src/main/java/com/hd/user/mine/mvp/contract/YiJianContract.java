package com.hd.user.mine.mvp.contract;

import com.hd.user.component_base.base.mvp.inner.BaseContract;
import com.hd.user.component_base.util.UploadEntity;

import java.io.File;

/**
 * getData submits feedback of a type (1 to 3) with its text and an uploaded file's URL or "".
 */
public interface YiJianContract extends BaseContract {
    interface View extends BaseView {
        void getDataSussess();

        void uploadSuccess(UploadEntity entity);

        void uploadError();
    }

    interface Presenter extends BasePresenter<View> {
        void getData(int type, String content, String path);

        void uploadImg(File file);

        void uploadVideo(File file);
    }
}
