/*
 * Loads RecruitBean data through MineModel.recruit and passes it to the view's getDataSussess;
 * nothing is cached, so each getData call sends a new request.
 */
package com.hd.user.mine.mvp.presenter;

import com.hd.user.component_base.base.mvp.inner.BasePresenterImpl;
import com.hd.user.component_base.okgo.BaseObserver;
import com.hd.user.component_base.okgo.BaseResponse;
import com.hd.user.mine.bean.RecruitBean;
import com.hd.user.mine.mvp.contract.RecruitContract;
import com.hd.user.mine.mvp.model.MineModel;

public class RecruitPresenter extends BasePresenterImpl<RecruitContract.View> implements RecruitContract.Presenter {

    @Override
    public void getData() {
        MineModel.getInstance().recruit(new BaseObserver<BaseResponse, RecruitBean>(mView, RecruitBean.class) {
            @Override
            protected void onSuccess(RecruitBean t) {
                // Guarded by mView != null so a reply that lands after the view is gone is
                // dropped.
                if (mView != null) mView.getDataSussess(t);
            }
        });
    }
}
