/*
 * Loads a single message by its string id. The result comes back as a MessageInfoBean through
 * getDataSussess.
 */
package com.hd.user.mine.mvp.contract;

import com.hd.user.component_base.base.mvp.inner.BaseContract;
import com.hd.user.mine.bean.MessageInfoBean;

public interface MessageInfoContract extends BaseContract {
    interface View extends BaseView {
        void getDataSussess(MessageInfoBean bean);
    }

    interface Presenter extends BasePresenter<View> {
       void getData (String id);
    }
}
