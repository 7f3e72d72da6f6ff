/*
 * Fetches one withdrawal page: page posts cashDetail, so page 2 with pageSize 10 goes out as the
 * strings "2" and "10", and the reply is parsed into a CashDetailBean.
 */
package com.hd.user.mine.mvp.presenter;

import com.hd.user.component_base.base.mvp.inner.BasePresenterImpl;
import com.hd.user.component_base.okgo.PageObserver;
import com.hd.user.mine.bean.CashDetailBean;
import com.hd.user.mine.mvp.contract.CashDetailContract;
import com.hd.user.mine.mvp.model.MineModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CashDetailPresenter extends BasePresenterImpl<CashDetailContract.View> implements CashDetailContract.Presenter {

    @Override
    public void getData(int page, int pageSize, boolean isShowLoading, SmartRefreshLayout refreshLayout) {
        // The refresh layout and loading flag go to PageObserver, not into the request itself.
        MineModel.getInstance().page("cashDetail", page, pageSize, new PageObserver<CashDetailBean>(mView, CashDetailBean.class, isShowLoading, refreshLayout) {
            @Override
            protected void onSuccess(CashDetailBean t) {
                if (mView != null) mView.getDataSussess(t);
            }
        });
    }
}
