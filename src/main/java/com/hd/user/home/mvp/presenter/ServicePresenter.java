/*
 * Reads and saves the service choices of a draft order, keyed by temporary_id, through HomeModel's
 * shared draft-choice calls, and reports each success to the view.
 */
package com.hd.user.home.mvp.presenter;

import com.hd.user.component_base.base.mvp.inner.BasePresenterImpl;
import com.hd.user.component_base.okgo.BaseObserver;
import com.hd.user.component_base.okgo.BaseResponse;
import com.hd.user.home.bean.ServiceBean;
import com.hd.user.home.mvp.contract.ServiceContract;
import com.hd.user.home.mvp.model.HomeModel;

public class ServicePresenter extends BasePresenterImpl<ServiceContract.View> implements ServiceContract.Presenter {

    @Override
    public void getData(String temporary_id) {
        // The first string picks which draft choice is read; save uses the separate name
        // "saveServices" for writing.
        HomeModel.getInstance().draftChoices("services", temporary_id, new BaseObserver<BaseResponse, ServiceBean>(mView, ServiceBean.class) {
            @Override
            protected void onSuccess(ServiceBean t) {
                if (mView != null) mView.getDataSussess(t);
            }
        });
    }

    @Override
    public void save(String temporary_id, String ids) {
        // ids is sent as one string, exactly as the caller built it; success carries no data, so
        // the view only gets saveSuccess.
        HomeModel.getInstance().saveDraftChoices("saveServices", temporary_id, ids, new BaseObserver<BaseResponse, Object>(mView, Object.class) {
            @Override
            protected void onSuccess(Object t) {
                if (mView != null) mView.saveSuccess();
            }
        });
    }
}
