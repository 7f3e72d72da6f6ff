package com.hd.user.mine.mvp.contract;

import com.hd.user.component_base.base.mvp.inner.BaseContract;

/**
 * editRouter takes addRouter's arguments with the id first. mileage is passed as a String, and
 * both calls end in addSuccess.
 */
public interface AddRouteContract extends BaseContract {

    interface View extends BaseView {
        void addSuccess();
    }

    interface Presenter extends BasePresenter<View> {
        void addRouter(String start_province_code, String start_city_code, String start_area_code, String start_detail_address, String end_province_code, String end_city_code, String end_area_code, String end_detail_address, String mileage);

        void editRouter(String id,String start_province_code, String start_city_code, String start_area_code, String start_detail_address, String end_province_code, String end_city_code, String end_area_code, String end_detail_address, String mileage);
    }
}
