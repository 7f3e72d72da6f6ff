/*
 * Contract for saving a named route. The start and end points each pass a local value, an address,
 * a longitude and a latitude, and all are given as strings. The view needs to handle a single
 * success callback.
 */
package com.hd.user.mine.mvp.contract;

import com.hd.user.component_base.base.mvp.inner.BaseContract;

/**
 * editRouter takes addRouter's arguments with the id first, and both calls end in addSuccess.
 */
public interface AddRouteContract extends BaseContract {

    interface View extends BaseView {
        void addSuccess();
    }

    interface Presenter extends BasePresenter<View> {
        void addRouter(String title, String start_local, String start_address, String start_longitude, String start_latitude, String end_local, String end_address, String end_longitude, String end_latitude);

        void editRouter(String id,String title, String start_local, String start_address, String start_longitude, String start_latitude, String end_local, String end_address, String end_longitude, String end_latitude);
    }
}
