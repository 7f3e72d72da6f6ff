/*
 * Runs the withdrawal screen: getData loads the balance and bound payout accounts, bindWx and
 * bindAli link a WeChat or Alipay account, bindAliInfo fetches a BindAliInfoBean, and cash sends a
 * withdrawal. Each call is independent and reports to its own view callback only on success.
 */
package com.hd.user.mine.mvp.presenter;

import com.hd.user.component_base.base.mvp.inner.BasePresenterImpl;
import com.hd.user.component_base.okgo.BaseObserver;
import com.hd.user.component_base.okgo.BaseResponse;
import com.hd.user.mine.bean.BindAliInfoBean;
import com.hd.user.mine.bean.CashInfoBean;
import com.hd.user.mine.mvp.contract.CashContract;
import com.hd.user.mine.mvp.model.MineModel;

public class CashPresenter extends BasePresenterImpl<CashContract.View> implements CashContract.Presenter {

    @Override
    public void getData() {
        MineModel.getInstance().cashInfo(new BaseObserver<BaseResponse, CashInfoBean>(mView, CashInfoBean.class) {
            @Override
            protected void onSuccess(CashInfoBean t) {
                if (mView != null) mView.getDataSussess(t);
            }
        });
    }

    @Override
    public void cash(String money, int type) {
        // The int type is sent as its decimal string, so 1 becomes "1"; the amount is sent
        // unchanged as text.
        MineModel.getInstance().cash(money, type, new BaseObserver<BaseResponse, Object>(mView, Object.class) {
            @Override
            protected void onSuccess(Object t) {
                if (mView != null) mView.cashSuccess();
            }
        });
    }

    @Override
    public void bindWx(String openid, String nickName, String sex, String avatar, String unionid) {
        // The five WeChat profile values are forwarded in the same order to MineModel, which posts
        // them as openid, nickname, sex, avatar and unionid.
        MineModel.getInstance().bindWx(openid, nickName, sex, avatar, unionid, new BaseObserver<BaseResponse, Object>(mView, Object.class) {
            @Override
            protected void onSuccess(Object t) {
                if (mView != null) mView.bindWxSuccess();
            }
        });
    }

    @Override
    public void bindAli(String auth_code) {
        // The code is posted as the auth_code field; the reply body is ignored.
        MineModel.getInstance().bindAli(auth_code, new BaseObserver<BaseResponse, Object>(mView, Object.class) {
            @Override
            protected void onSuccess(Object t) {
                if (mView != null) mView.bindAliSuccess();
            }
        });
    }

    @Override
    public void bindAliInfo() {
        // Like getData, this parses a reply body and passes it to the view.
        MineModel.getInstance().bindAliInfo(new BaseObserver<BaseResponse, BindAliInfoBean>(mView, BindAliInfoBean.class) {
            @Override
            protected void onSuccess(BindAliInfoBean t) {
                if (mView != null) mView.bindAliInfoSuccess(t);
            }
        });
    }
}
