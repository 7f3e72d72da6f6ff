/*
 * One presenter call, getData, whose result comes back as a KeFuBean through getDataSussess.
 */
package com.hd.user.mine.mvp.contract;

import com.hd.user.component_base.base.mvp.inner.BaseContract;
import com.hd.user.mine.bean.KeFuBean;

public interface KeFuContract extends BaseContract {
    interface View extends BaseView {
        void getDataSussess(KeFuBean bean);
    }

    interface Presenter extends BasePresenter<View> {
       void getData();
    }
}
