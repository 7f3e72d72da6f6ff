/*
 * One presenter call, getData, whose result comes back as an InvalidCouponsBean through
 * getDataSussess.
 */
package com.hd.user.mine.mvp.contract;

import com.hd.user.component_base.base.mvp.inner.BaseContract;
import com.hd.user.mine.bean.InvalidCouponsBean;

public interface InvalidCouponsContract extends BaseContract {
    interface View extends BaseView {
        void getDataSussess(InvalidCouponsBean bean);
    }

    interface Presenter extends BasePresenter<View> {
       void getData();
    }
}
