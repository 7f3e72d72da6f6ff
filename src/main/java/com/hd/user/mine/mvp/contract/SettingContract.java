package com.hd.user.mine.mvp.contract;

import com.hd.user.bean.ShareBean;
import com.hd.user.component_base.base.mvp.inner.BaseContract;
import com.hd.user.entrance.bean.ShouFeiBean;

/**
 * share fetches the card for sharing the app, shouFei the city's fee page, quit ends the session.
 */
public interface SettingContract extends BaseContract {
    interface View extends BaseView {
        void quitSuccess();

        void getShareMess(ShareBean bean);

        void shouFeiSuccess(ShouFeiBean bean);
    }

    interface Presenter extends BasePresenter<View> {
        void share();

        void shouFei(String cityId);

        void quit();
    }
}
