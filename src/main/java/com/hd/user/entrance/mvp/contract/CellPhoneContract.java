package com.hd.user.entrance.mvp.contract;

import com.hd.user.component_base.base.mvp.inner.BaseContract;
import com.hd.user.entrance.bean.LoginBean;
import com.hd.user.entrance.bean.TuCodeBean;

/**
 * Binding a phone to a WeChat identity: the code is sent once the picture captcha is right.
 */
public interface CellPhoneContract extends BaseContract {
    interface View extends BaseView {
        void getCodeSuccess();

        void getCodeError();

        void tuCodeSuccess(TuCodeBean data);

        void cellSuccess(LoginBean data);
    }

    interface Presenter extends BasePresenter<View> {
        void getCode(String mobile, String imgCode);

        void tuCode(String mobile);

        void cell(String temporaryId, String mobile, String code);

        void bindJpush(String registrationId);
    }
}
