/*
 * Sends a name and an id_card string through submitShiMing. Success is reported through
 * submitSuccess, which carries no data.
 */
package com.hd.user.mine.mvp.contract;

import com.hd.user.component_base.base.mvp.inner.BaseContract;

public interface RealNameContract extends BaseContract {
    interface View extends BaseView {
        void submitSuccess();
    }

    interface Presenter extends BasePresenter<View> {
       void submitShiMing(String name,String id_card);
    }
}
