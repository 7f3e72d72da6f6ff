/*
 * Passes the login screen's requests to EntranceModel and hands each successful answer to the
 * view; toLogin and weLogin both deliver a LoginWeBean, which may ask for a phone binding instead
 * of holding a token.
 */
package com.hd.user.entrance.mvp.presenter;

import com.hd.user.component_base.base.mvp.inner.BasePresenterImpl;
import com.hd.user.component_base.okgo.BaseObserver;
import com.hd.user.component_base.okgo.BaseResponse;
import com.hd.user.entrance.bean.LoginWeBean;
import com.hd.user.entrance.mvp.contract.LoginContract;
import com.hd.user.entrance.mvp.model.EntranceModel;

public class LoginPresenter extends BasePresenterImpl<LoginContract.View> implements LoginContract.Presenter {

    @Override
    public void getCode(String mobile, int type) {
        // No picture captcha is sent here, unlike the type-2 request in CellPhonePresenter.
        EntranceModel.getInstance().getCode(mobile, type, null, new BaseObserver<BaseResponse, Object>(mView, Object.class) {
            @Override
            protected void onSuccess(Object t) {
                if (mView != null) mView.getCodeSuccess();
            }
        });
    }

    @Override
    public void toLogin(String mobile, String code) {
        // Without an onFailed override, a refused login is handled only by BaseObserver.
        EntranceModel.getInstance().login(mobile, code, new BaseObserver<BaseResponse, LoginWeBean>(mView, LoginWeBean.class) {
            @Override
            protected void onSuccess(LoginWeBean t) {
                if (mView != null) mView.loginSuccess(t);
            }
        });
    }

    @Override
    public void weLogin(String openid, String nickname, String sex, String headimgurl, String unionid) {
        // A WeChat identity with no phone comes back with need_band 1 and a temporary_id;
        // weLoginSuccess gets it unchanged, so the view has to check need_band.
        EntranceModel.getInstance().weLogin(openid, nickname, sex, headimgurl, unionid, new BaseObserver<BaseResponse, LoginWeBean>(mView, LoginWeBean.class) {
            @Override
            protected void onSuccess(LoginWeBean t) {
                if (mView != null) mView.weLoginSuccess(t);
            }
        });
    }

    /**
     * The screen closes right after, so nothing is shown.
     */
    @Override
    public void bindJpush(String registrationId) {
        EntranceModel.getInstance().bindJpush(registrationId, new BaseObserver<BaseResponse, Object>(Object.class) {
            @Override
            protected void onSuccess(Object t) {
            }
        });
    }
}
