/*
 * Backs the SettingContract view with three independent requests: share content from
 * MineModel.shareApp, the city fee table from EntranceModel.shouFei and logout through
 * MineModel.logout. Each forwards its result to a matching view callback, and none depends on the
 * order of the others.
 */
package com.hd.user.mine.mvp.presenter;

import com.hd.user.bean.ShareBean;
import com.hd.user.component_base.base.mvp.inner.BasePresenterImpl;
import com.hd.user.component_base.okgo.BaseObserver;
import com.hd.user.component_base.okgo.BaseResponse;
import com.hd.user.entrance.bean.ShouFeiBean;
import com.hd.user.entrance.mvp.model.EntranceModel;
import com.hd.user.mine.mvp.contract.SettingContract;
import com.hd.user.mine.mvp.model.MineModel;

public class SettingPresenter extends BasePresenterImpl<SettingContract.View> implements SettingContract.Presenter {

    @Override
    public void share() {
        MineModel.getInstance().shareApp(new BaseObserver<BaseResponse, ShareBean>(mView, ShareBean.class) {
            @Override
            protected void onSuccess(ShareBean t) {
                if (mView != null) mView.getShareMess(t);
            }
        });
    }

    /**
     * The fee standard of the city for every vehicle.
     */
    @Override
    public void shouFei(String cityId) {
        // Only cityId varies here; the second shouFei argument is always the empty string.
        EntranceModel.getInstance().shouFei(cityId, "", new BaseObserver<BaseResponse, ShouFeiBean>(mView, ShouFeiBean.class) {
            @Override
            protected void onSuccess(ShouFeiBean t) {
                if (mView != null) mView.shouFeiSuccess(t);
            }
        });
    }

    @Override
    public void quit() {
        // The logout reply body is ignored, and quitSuccess is called only from onSuccess, so a
        // failed logout request never reaches the view's quit handling.
        MineModel.getInstance().logout(new BaseObserver<BaseResponse, Object>(mView, Object.class) {
            @Override
            protected void onSuccess(Object t) {
                if (mView != null) mView.quitSuccess();
            }
        });
    }
}
