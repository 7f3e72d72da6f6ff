/*
 * Loads the mine tab through the parameterless mineInfo request and passes the parsed MineMessBean
 * to the view.
 */
package com.hd.user.mine.mvp.presenter;

import com.hd.user.bean.MineMessBean;
import com.hd.user.component_base.base.mvp.inner.BasePresenterImpl;
import com.hd.user.component_base.okgo.BaseObserver;
import com.hd.user.component_base.okgo.BaseResponse;
import com.hd.user.mine.mvp.contract.MineFragmentContract;
import com.hd.user.mine.mvp.model.MineModel;

/**
 * Asked on every return to the tab, signed in or not, without the loading dialog.
 */
public class MineFragmentPresenter extends BasePresenterImpl<MineFragmentContract.View> implements MineFragmentContract.Presenter {

    @Override
    public void getData() {
        // The extra false argument sets this observer apart from the two-argument ones the other
        // presenters here build; the request itself carries no parameters.
        MineModel.getInstance().mineInfo(new BaseObserver<BaseResponse, MineMessBean>(mView, MineMessBean.class, false) {
            @Override
            protected void onSuccess(MineMessBean t) {
                if (mView != null) mView.getDataSussess(t);
            }
        });
    }
}
