/*
 * Lists and deletes saved addresses through MineModel's shared saved-item calls, using "address"
 * as the kind.
 */
package com.hd.user.mine.mvp.presenter;

import com.hd.user.component_base.base.mvp.inner.BasePresenterImpl;
import com.hd.user.component_base.okgo.BaseObserver;
import com.hd.user.component_base.okgo.BaseResponse;
import com.hd.user.mine.bean.MyAddressBean;
import com.hd.user.mine.mvp.contract.MyAddressContract;
import com.hd.user.mine.mvp.model.MineModel;

public class MyAddressPresenter extends BasePresenterImpl<MyAddressContract.View> implements MyAddressContract.Presenter {

    @Override
    public void getData() {
        // "address" plus the List suffix posts addressList.
        MineModel.getInstance().savedList("address", new BaseObserver<BaseResponse, MyAddressBean>(mView, MyAddressBean.class) {
            @Override
            protected void onSuccess(MyAddressBean t) {
                if (mView != null) mView.getDataSussess(t);
            }
        });
    }

    @Override
    public void deleteAddress(String id) {
        // Capitalising the kind turns "address" into deleteAddress, sent with the row id; no fresh
        // list is fetched here, so the view must call getData again to see the change.
        MineModel.getInstance().deleteSaved("address", id, new BaseObserver<BaseResponse, Object>(mView, Object.class) {
            @Override
            protected void onSuccess(Object t) {
                if (mView != null) mView.deleteSuccess();
            }
        });
    }
}
