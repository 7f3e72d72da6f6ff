/*
 * One presenter call, getData, whose result comes back as a RecruitBean through getDataSussess.
 */
package com.hd.user.mine.mvp.contract;

import com.hd.user.component_base.base.mvp.inner.BaseContract;
import com.hd.user.mine.bean.RecruitBean;

public interface RecruitContract extends BaseContract {
    interface View extends BaseView {
        void getDataSussess(RecruitBean bean);
    }

    interface Presenter extends BasePresenter<View> {
       void getData();
    }
}
