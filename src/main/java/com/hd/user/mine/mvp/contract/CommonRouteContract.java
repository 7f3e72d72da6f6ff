/*
 * Loads a route list as a LuXianListBean and deletes an entry by id. It has the same shape as the
 * address-list contract, with getData and deleteAddress reporting back separately.
 */
package com.hd.user.mine.mvp.contract;

import com.hd.user.bean.LuXianListBean;
import com.hd.user.component_base.base.mvp.inner.BaseContract;

public interface CommonRouteContract extends BaseContract {
    interface View extends BaseView {
        void getDataSussess(LuXianListBean bean);
        void deleteSuccess();
    }

    interface Presenter extends BasePresenter<View> {
      void getData();
      void deleteAddress(String id);
    }
}
