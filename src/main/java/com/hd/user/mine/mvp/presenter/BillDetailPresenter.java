/*
 * Fetches one page of bill rows: MineModel.page posts billDetail with page and page_size as
 * strings, and PageObserver receives the view, the loading flag and the refresh layout.
 */
package com.hd.user.mine.mvp.presenter;

import com.hd.user.component_base.base.mvp.inner.BasePresenterImpl;
import com.hd.user.component_base.okgo.PageObserver;
import com.hd.user.mine.bean.BillDetailBean;
import com.hd.user.mine.mvp.contract.BillDetailContract;
import com.hd.user.mine.mvp.model.MineModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BillDetailPresenter extends BasePresenterImpl<BillDetailContract.View> implements BillDetailContract.Presenter {

    @Override
    public void getData(int page, int pageSize, boolean isShowLoading, SmartRefreshLayout refreshLayout) {
        MineModel.getInstance().page("billDetail", page, pageSize, new PageObserver<BillDetailBean>(mView, BillDetailBean.class, isShowLoading, refreshLayout) {
            @Override
            protected void onSuccess(BillDetailBean t) {
                // The page is handed over as parsed, with no merging of pages here.
                if (mView != null) mView.getDataSussess(t);
            }
        });
    }
}
