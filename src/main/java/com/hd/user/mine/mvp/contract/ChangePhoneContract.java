/*
 * Contract for changing a phone number. getCode sends a mobile number with an int status and
 * reports through getCodeSuccess. updata sends the mobile and code and reports through
 * updataSussess.
 */
package com.hd.user.mine.mvp.contract;

import com.hd.user.component_base.base.mvp.inner.BaseContract;

public interface ChangePhoneContract extends BaseContract {
    interface View extends BaseView {
        void getCodeSuccess();
        void updataSussess();
    }

    interface Presenter extends BasePresenter<View> {
      void getCode(String mobile,int status);
      void updata(String mobile,String code);
    }
}
