/*
 * Runs the phone-binding screen. getCode asks for a type-2 code with the picture captcha; when
 * that is refused it shows the message, tells the view and fetches a new captcha through tuCode.
 * cell binds the phone to the temporary id and hands the LoginBean to the view, and bindJpush
 * reports the push id with no view involved. Each callback checks mView before using it, because
 * it may be null.
 */
package com.hd.user.entrance.mvp.presenter;

import com.hd.user.component_base.base.mvp.inner.BasePresenterImpl;
import com.hd.user.component_base.okgo.BaseObserver;
import com.hd.user.component_base.okgo.BaseResponse;
import com.hd.user.component_base.util.utilcode.util.ToastUtils;
import com.hd.user.entrance.bean.LoginBean;
import com.hd.user.entrance.bean.TuCodeBean;
import com.hd.user.entrance.mvp.contract.CellPhoneContract;
import com.hd.user.entrance.mvp.model.EntranceModel;

/**
 * A code for binding is sent only with the right picture captcha; a refused request brings up a
 * (new) captcha.
 */
public class CellPhonePresenter extends BasePresenterImpl<CellPhoneContract.View> implements CellPhoneContract.Presenter {

    @Override
    public void getCode(String mobile, String imgCode) {
        EntranceModel.getInstance().getCode(mobile, 2, imgCode, new BaseObserver<BaseResponse, Object>(mView, Object.class) {
            @Override
            protected void onSuccess(Object t) {
                if (mView != null) mView.getCodeSuccess();
            }

            @Override
            protected void onFailed(String message) {
                ToastUtils.showShort(message);
                // The toast is shown even with no view, since ToastUtils uses the application
                // context; the captcha refresh needs a view to show it and is skipped.
                if (mView == null) return;
                mView.getCodeError();
                tuCode(mobile);
            }
        });
    }

    @Override
    public void tuCode(String mobile) {
        // false is passed as the isShowLoading argument of the three-argument form, so the captcha
        // refresh that follows a refused getCode shows no loading.
        EntranceModel.getInstance().tuCode(mobile, new BaseObserver<BaseResponse, TuCodeBean>(mView, TuCodeBean.class, false) {
            @Override
            protected void onSuccess(TuCodeBean t) {
                if (mView != null) mView.tuCodeSuccess(t);
            }
        });
    }

    @Override
    public void cell(String temporaryId, String mobile, String code) {
        EntranceModel.getInstance().bindPhone(temporaryId, mobile, code, new BaseObserver<BaseResponse, LoginBean>(mView, LoginBean.class) {
            @Override
            protected void onSuccess(LoginBean t) {
                if (mView != null) mView.cellSuccess(t);
            }
        });
    }

    @Override
    public void bindJpush(String registrationId) {
        // Built without a view, so no screen is involved, and the empty onSuccess ignores the
        // answer.
        EntranceModel.getInstance().bindJpush(registrationId, new BaseObserver<BaseResponse, Object>(Object.class) {
            @Override
            protected void onSuccess(Object t) {
            }
        });
    }
}
