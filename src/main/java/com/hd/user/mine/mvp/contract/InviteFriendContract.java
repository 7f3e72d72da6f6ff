/*
 * One presenter call, getData, whose result comes back as an InviteFriendBean through
 * getDataSussess.
 */
package com.hd.user.mine.mvp.contract;

import com.hd.user.component_base.base.mvp.inner.BaseContract;
import com.hd.user.mine.bean.InviteFriendBean;

public interface InviteFriendContract extends BaseContract {
    interface View extends BaseView {
        void getDataSussess(InviteFriendBean bean);
    }

    interface Presenter extends BasePresenter<View> {
       void getData();
    }
}
