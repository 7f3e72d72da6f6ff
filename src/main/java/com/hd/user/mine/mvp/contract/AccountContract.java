/*
 * Pairs one view with one presenter. getData answers through getDataSussess with a MyInfoBean, and
 * zhuxiao answers through zhuXiaoSussess, which carries no data.
 */
package com.hd.user.mine.mvp.contract;

import com.hd.user.bean.MyInfoBean;
import com.hd.user.component_base.base.mvp.inner.BaseContract;

public interface AccountContract extends BaseContract {
    interface View extends BaseView {
        void getDataSussess(MyInfoBean bean);
        void zhuXiaoSussess();
    }

    interface Presenter extends BasePresenter<View> {
       void getData();
       void zhuxiao();
    }
}
