/*
 * Contract for the cash screen. It loads an amount and status values, requests a cash-out, and
 * links WeChat and Alipay accounts. Presenter calls and view callbacks come in like-named pairs.
 * Only getDataSussess and bindAliInfoSuccess carry data back.
 */
package com.hd.user.mine.mvp.contract;

import com.hd.user.component_base.base.mvp.inner.BaseContract;
import com.hd.user.mine.bean.BindAliInfoBean;
import com.hd.user.mine.bean.CashInfoBean;

public interface CashContract extends BaseContract {
    interface View extends BaseView {
        void getDataSussess(CashInfoBean bean);
        void cashSuccess();
        void bindWxSuccess();
        void bindAliInfoSuccess(BindAliInfoBean bean);
        void bindAliSuccess();
    }

    interface Presenter extends BasePresenter<View> {
       void getData();
       /**
        * The amount is passed as a String and the channel as an int. The shown code does not
        * define the int values.
        */
       void cash(String money,int type);
       /**
        * Each profile field, including sex, is passed as a string.
        */
       void bindWx(String openid,String nickName ,String sex,String avatar,String unionid);
       void bindAli(String auth_code);
       void bindAliInfo();
    }
}
