/*
 * Holds each draft-screen request keyed by temporary_id, and the view callbacks match those
 * requests by name. getDataSussess and getCarTypeSuccess receive beans, changeCarTypeSuccess
 * carries nothing, and confirmOrderSuccess receives a ConfirmOrderTiBean.
 */
package com.hd.user.home.mvp.contract;

import com.hd.user.component_base.base.mvp.inner.BaseContract;
import com.hd.user.home.bean.ConfirmOrderBean;
import com.hd.user.home.bean.ConfirmOrderCarBean;
import com.hd.user.home.bean.ConfirmOrderTiBean;
import java.util.List;

/**
 * The draft's confirmation: its priced details, changing its vehicle, and submitting it as an
 * order awaiting payment.
 */
public interface ConfirmOrderContract extends BaseContract {
    interface View extends BaseView {
        void getDataSussess(ConfirmOrderBean bean);

        void getCarTypeSuccess(ConfirmOrderCarBean bean);

        void changeCarTypeSuccess();

        void confirmOrderSuccess(ConfirmOrderTiBean bean);
    }

    interface Presenter extends BasePresenter<View> {
        void getData(String temporary_id);

        void getCarType(String temporary_id);

        /**
         * car_spec uses the spec type nested in ConfirmOrderCarBean, the bean that getCarType
         * delivers, not the SpecChooseBean used on the home tab.
         */
        void changeCarType(String temporary_id, String car_id, List<ConfirmOrderCarBean.DataBean.CarSpecBean> car_spec);

        /**
         * type and follow_num are passed as ints, while use_time, mobile, driver and remark are
         * passed as strings.
         */
        void confirmOrder(String temporary_id, int type, String use_time, String mobile, int follow_num, String driver, String remark);
    }
}
