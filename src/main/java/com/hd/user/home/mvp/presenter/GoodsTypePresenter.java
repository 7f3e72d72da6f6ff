/*
 * Loads a draft's goods type choices and saves the picked ones, using HomeModel's generic
 * draft-choice requests.
 */
package com.hd.user.home.mvp.presenter;

import com.hd.user.component_base.base.mvp.inner.BasePresenterImpl;
import com.hd.user.component_base.okgo.BaseObserver;
import com.hd.user.component_base.okgo.BaseResponse;
import com.hd.user.home.bean.GoodsTypeBean;
import com.hd.user.home.mvp.contract.GoodsTypeContract;
import com.hd.user.home.mvp.model.HomeModel;

public class GoodsTypePresenter extends BasePresenterImpl<GoodsTypeContract.View> implements GoodsTypeContract.Presenter {

    @Override
    public void getData(String temporary_id) {
        // The service name string is used as the request name itself, so it must match the
        // server's name exactly.
        HomeModel.getInstance().draftChoices("goodsType", temporary_id, new BaseObserver<BaseResponse, GoodsTypeBean>(mView, GoodsTypeBean.class) {
            @Override
            protected void onSuccess(GoodsTypeBean t) {
                if (mView != null) mView.getDataSussess(t);
            }
        });
    }

    @Override
    public void save(String temporary_id, String ids) {
        // ids is sent as given, for example "3,5". An empty string goes through too, with no
        // check.
        HomeModel.getInstance().saveDraftChoices("saveGoodsType", temporary_id, ids, new BaseObserver<BaseResponse, Object>(mView, Object.class) {
            @Override
            protected void onSuccess(Object t) {
                if (mView != null) mView.saveSuccess();
            }
        });
    }
}
