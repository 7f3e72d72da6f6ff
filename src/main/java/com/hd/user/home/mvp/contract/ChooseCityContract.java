package com.hd.user.home.mvp.contract;

import com.hd.user.component_base.base.mvp.inner.BaseContract;
import com.hd.user.home.bean.CityBean;
import com.hd.user.home.bean.CityCodeBean;

/**
 * The service cities, and the city of the device's position (refused outside service).
 */
public interface ChooseCityContract extends BaseContract {
    interface View extends BaseView {
        void getDataSussess(CityBean bean);

        void getCityCodeSuccess(CityCodeBean bean);

        void getCityCodeError();
    }

    interface Presenter extends BasePresenter<View> {
        void getData();

        void getCityCode(String lng, String lat);
    }
}
