/*
 * Contract for the profile screen. It loads a MyInfoBean, updates one field at a time as a
 * key/value pair, and uploads an image file. The image upload reports back a string, and
 * upDataMess has no callback of its own.
 */
package com.hd.user.mine.mvp.contract;

import com.hd.user.bean.MyInfoBean;
import com.hd.user.component_base.base.mvp.inner.BaseContract;

import java.io.File;

public interface MyInfoContract extends BaseContract {
    interface View extends BaseView {
        void getDataSussess(MyInfoBean bean);
        void updataImgSuccess(String img);
    }

    interface Presenter extends BasePresenter<View> {
       void getData();
       void upDataMess(String key ,String value);
       /**
        * Takes a java.io.File. On success the view receives a String through updataImgSuccess.
        */
       void uploadImg(File imgFile);
    }
}
