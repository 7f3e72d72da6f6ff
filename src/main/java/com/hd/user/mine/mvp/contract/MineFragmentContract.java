/*
 * Contract implemented by MineFragment. The fragment calls getData on every resume and redraws the
 * whole page in getDataSussess from the MineMessBean it receives.
 */
package com.hd.user.mine.mvp.contract;

import com.hd.user.bean.MineMessBean;
import com.hd.user.component_base.base.mvp.inner.BaseContract;

public interface MineFragmentContract  extends BaseContract {

    interface View extends BaseView {
        void getDataSussess(MineMessBean bean);
    }

    interface Presenter extends BasePresenter<View> {
        void getData();
    }
}
