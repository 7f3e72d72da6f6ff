/*
 * Loads the invite screen's data in one invite request and passes the parsed InviteFriendBean to
 * the view while one is attached.
 */
package com.hd.user.mine.mvp.presenter;

import com.hd.user.component_base.base.mvp.inner.BasePresenterImpl;
import com.hd.user.component_base.okgo.BaseObserver;
import com.hd.user.component_base.okgo.BaseResponse;
import com.hd.user.mine.bean.InviteFriendBean;
import com.hd.user.mine.mvp.contract.InviteFriendContract;
import com.hd.user.mine.mvp.model.MineModel;

public class InviteFriendPresenter extends BasePresenterImpl<InviteFriendContract.View> implements InviteFriendContract.Presenter {

    @Override
    public void getData() {
        // The request takes no arguments, so its content depends only on the server and session.
        MineModel.getInstance().invite(new BaseObserver<BaseResponse, InviteFriendBean>(mView, InviteFriendBean.class) {
            @Override
            protected void onSuccess(InviteFriendBean t) {
                if (mView != null) mView.getDataSussess(t);
            }
        });
    }
}
