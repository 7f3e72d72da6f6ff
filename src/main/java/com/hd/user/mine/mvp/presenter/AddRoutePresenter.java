/*
 * Saves a common route, start and end each given as place, address, longitude and latitude
 * strings, through MineModel.saveRoute; adding delegates to editing.
 */
package com.hd.user.mine.mvp.presenter;

import com.hd.user.component_base.base.mvp.inner.BasePresenterImpl;
import com.hd.user.component_base.okgo.BaseObserver;
import com.hd.user.component_base.okgo.BaseResponse;
import com.hd.user.mine.mvp.contract.AddRouteContract;
import com.hd.user.mine.mvp.model.MineModel;

public class AddRoutePresenter extends BasePresenterImpl<AddRouteContract.View> implements AddRouteContract.Presenter {

    @Override
    public void addRouter(String title, String start_local, String start_address, String start_longitude, String start_latitude,
                          String end_local, String end_address, String end_longitude, String end_latitude) {
        // The empty id is what makes saveRoute post addRoute instead of editRoute: an id of "12"
        // posts editRoute with id 12, while "" posts addRoute and still sends an empty id field.
        editRouter("", title, start_local, start_address, start_longitude, start_latitude, end_local, end_address, end_longitude, end_latitude);
    }

    @Override
    public void editRouter(String id, String title, String start_local, String start_address, String start_longitude, String start_latitude,
                           String end_local, String end_address, String end_longitude, String end_latitude) {
        MineModel.getInstance().saveRoute(id, title, start_local, start_address, start_longitude, start_latitude,
                end_local, end_address, end_longitude, end_latitude, new BaseObserver<BaseResponse, Object>(mView, Object.class) {
                    @Override
                    protected void onSuccess(Object t) {
                        // Both add and edit end in addSuccess, so the view cannot tell from this
                        // callback alone which one ran.
                        if (mView != null) mView.addSuccess();
                    }
                });
    }
}
