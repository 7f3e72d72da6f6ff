package com.hd.user.home.mvp.contract;

import com.hd.user.component_base.base.mvp.inner.BaseContract;
import com.hd.user.home.bean.CouponsBean;

/**
 * The coupons for a draft's amount, and applying one ("0" for none).
 */
public interface CouponsContract extends BaseContract {
    interface View extends BaseView {
        void getDataSussess(CouponsBean bean);

        void useSuccess();
    }

    interface Presenter extends BasePresenter<View> {
        void getData(String temporary_id, String money);

        void useCoupon(String temporary_id, String coupon_log_id);
    }
}
