/*
 * Fetches one page of messages: MineModel.page posts messages with the page number and size as
 * strings, and the result comes back as a MessageListBean.
 */
package com.hd.user.mine.mvp.presenter;

import com.hd.user.component_base.base.mvp.inner.BasePresenterImpl;
import com.hd.user.component_base.okgo.PageObserver;
import com.hd.user.mine.bean.MessageListBean;
import com.hd.user.mine.mvp.contract.MessageContract;
import com.hd.user.mine.mvp.model.MineModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessagePresenter extends BasePresenterImpl<MessageContract.View> implements MessageContract.Presenter {

    @Override
    public void getData(int page, int pageSize, boolean isShowLoading, SmartRefreshLayout refreshLayout) {
        // The loading flag and refresh layout are not sent; they only go to PageObserver.
        MineModel.getInstance().page("messages", page, pageSize, new PageObserver<MessageListBean>(mView, MessageListBean.class, isShowLoading, refreshLayout) {
            @Override
            protected void onSuccess(MessageListBean t) {
                if (mView != null) mView.getDataSussess(t);
            }
        });
    }
}
