/*
 * One presenter call, getData, whose result comes back as a MyPackBean through getDataSussess.
 */
package com.hd.user.mine.mvp.contract;

import com.hd.user.component_base.base.mvp.inner.BaseContract;
import com.hd.user.mine.bean.MyPackBean;

public interface PackContract extends BaseContract {
    interface View extends BaseView {
        void getDataSussess(MyPackBean bean);
    }

    interface Presenter extends BasePresenter<View> {
       void getData();
    }
}
