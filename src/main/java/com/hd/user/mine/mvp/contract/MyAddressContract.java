/*
 * Loads the address list as a MyAddressBean and deletes an address by id. Each operation has its
 * own success callback.
 */
package com.hd.user.mine.mvp.contract;

import com.hd.user.component_base.base.mvp.inner.BaseContract;
import com.hd.user.mine.bean.MyAddressBean;

public interface MyAddressContract extends BaseContract {
    interface View extends BaseView {
        void getDataSussess(MyAddressBean bean);
        void deleteSuccess();
    }

    interface Presenter extends BasePresenter<View> {
      void getData();
      void deleteAddress(String id);
    }
}
