/*
 * Lists and deletes common routes through MineModel's shared saved-item calls, using "route" as
 * the kind.
 */
package com.hd.user.mine.mvp.presenter;

import com.hd.user.component_base.base.mvp.inner.BasePresenterImpl;
import com.hd.user.component_base.okgo.BaseObserver;
import com.hd.user.component_base.okgo.BaseResponse;
import com.hd.user.bean.LuXianListBean;
import com.hd.user.mine.mvp.contract.CommonRouteContract;
import com.hd.user.mine.mvp.model.MineModel;

public class CommonRoutePresenter extends BasePresenterImpl<CommonRouteContract.View> implements CommonRouteContract.Presenter {

    @Override
    public void getData() {
        // savedList appends List to the kind, so "route" posts routeList.
        MineModel.getInstance().savedList("route", new BaseObserver<BaseResponse, LuXianListBean>(mView, LuXianListBean.class) {
            @Override
            protected void onSuccess(LuXianListBean t) {
                if (mView != null) mView.getDataSussess(t);
            }
        });
    }

    @Override
    public void deleteAddress(String id) {
        // deleteSaved capitalises the first letter, so "route" posts deleteRoute with the id; the
        // method is named deleteAddress by the contract but removes a route.
        MineModel.getInstance().deleteSaved("route", id, new BaseObserver<BaseResponse, Object>(mView, Object.class) {
            @Override
            protected void onSuccess(Object t) {
                if (mView != null) mView.deleteSuccess();
            }
        });
    }
}
