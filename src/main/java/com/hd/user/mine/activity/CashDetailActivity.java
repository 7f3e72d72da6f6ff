/*
 * Paged list of withdrawal records built on BaseMvpListActivity2. initWidget hands the refresh
 * layout, adapter and list to the base class before calling the base initWidget. loadListData
 * forwards each page request to the presenter, and getDataSussess passes the returned records to
 * showPage with an empty-state text.
 */
package com.hd.user.mine.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hd.user.R;
import com.hd.user.component_base.base.mvp.BaseMvpListActivity2;
import com.hd.user.mine.adapter.CashDetailAdapter;
import com.hd.user.mine.bean.CashDetailBean;
import com.hd.user.mine.mvp.contract.CashDetailContract;
import com.hd.user.mine.mvp.presenter.CashDetailPresenter;
import com.hd.user.titlebar.widget.CommonTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

/**
 * The user's withdrawals, pageSize a page, newest first.
 */
@Route(path = "/mine/CashDetailActivity")
public class CashDetailActivity extends BaseMvpListActivity2<CashDetailContract.View, CashDetailContract.Presenter> implements CashDetailContract.View {

    private SmartRefreshLayout srlLayout;

    @Override
    public int getContentId() {
        return R.layout.activity_cash_detail;
    }

    @Override
    public void loadListData(boolean isRefresh, Object object, int startPage, int pageSize) {
        // The object argument is unused; srlLayout goes to the presenter together with the page
        // numbers and the refresh flag.
        mPresenter.getData(startPage, pageSize, isRefresh, srlLayout);
    }

    /**
     * Left empty because the only data request in this class is the one in loadListData.
     */
    @Override
    protected void processLogic() {

    }

    @Override
    protected void initWidget() {
        ((CommonTitleBar) findViewById(R.id.title_bar)).setListener((view, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        srlLayout = findViewById(R.id.srl_layout);
        RecyclerView rvList = findViewById(R.id.rv_list);
        CashDetailAdapter detailAdapter = new CashDetailAdapter(new ArrayList<>());
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(detailAdapter);
        // The three base-class fields are filled before super.initWidget(), so the base setup runs
        // with this screen's layout, adapter and list.
        this.rlRefreshLayout = srlLayout;
        this.adapter = detailAdapter;
        this.recyclerView = rvList;
        super.initWidget();
    }

    @Override
    public CashDetailContract.Presenter createPresenter() {
        return new CashDetailPresenter();
    }

    @Override
    public CashDetailContract.View createView() {
        return this;
    }

    @Override
    public void getDataSussess(CashDetailBean bean) {
        // bean.getData() holds the page's records, and the text is what shows when there are none.
        showPage(bean.getData(), "暂无记录~");
    }
}
