/*
 * One presenter call, getData, whose result comes back as a MyConponsBean through getDataSussess.
 */
package com.hd.user.mine.mvp.contract;

import com.hd.user.component_base.base.mvp.inner.BaseContract;
import com.hd.user.mine.bean.MyConponsBean;

public interface MyCouponsContract extends BaseContract {

    interface View extends BaseView {
        void getDataSussess(MyConponsBean bean);
    }

    interface Presenter extends BasePresenter<View> {
        void getData();
    }
}
