/*
 * Shows a paged, pull-to-refresh list of bill records. initWidget builds the adapter, hands the
 * refresh layout, adapter and RecyclerView to the inherited BaseMvpListActivity2 fields, then
 * calls super.initWidget. loadListData forwards each page request to the presenter, which reports
 * back through getDataSussess. That callback uses the inherited isRefresh and pageSize to replace
 * or append rows and to decide whether more pages exist.
 */
package com.hd.user.mine.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hd.user.R;
import com.hd.user.component_base.base.mvp.BaseMvpListActivity2;
import com.hd.user.mine.adapter.BillDetailAdapter;
import com.hd.user.mine.bean.BillDetailBean;
import com.hd.user.mine.mvp.contract.BillDetailContract;
import com.hd.user.mine.mvp.presenter.BillDetailPresenter;
import com.hd.user.titlebar.widget.CommonTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

@Route(path = "/mine/BillDetailActivity")
public class BillDetailActivity extends BaseMvpListActivity2<BillDetailContract.View, BillDetailContract.Presenter> implements BillDetailContract.View {
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_layout)
    SmartRefreshLayout srlLayout;

    private BillDetailAdapter detailAdapter;

    @Override
    protected void initWidget() {
        titleBar.setListener((view, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        // initAdapter must run first because detailAdapter is copied into the inherited adapter
        // field two lines later and would otherwise be null.
        initAdapter();
        rlRefreshLayout = srlLayout;
        adapter = detailAdapter;
        recyclerView = rvList;
        super.initWidget();
    }


    @Override
    protected void processLogic() {

    }

    @Override
    public BillDetailContract.Presenter createPresenter() {
        return new BillDetailPresenter();
    }

    private void initAdapter() {
        detailAdapter = new BillDetailAdapter(new ArrayList<>());
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(detailAdapter);
    }

    /**
     * Example with pageSize 10: a refresh returning 10 rows sets up load-more, replaces the list
     * and calls loadMoreComplete. A later page of 4 rows is appended and loadMoreEnd stops further
     * loading. Load-more is set up only after a refresh that returns a full page.
     */
    @Override
    public void getDataSussess(BillDetailBean detailBean) {
        if (isRefresh && detailBean.getData().size() >= pageSize) {
            initLoadMore();
        }
        if (isRefresh) {
            detailAdapter.setNewData(detailBean.getData());
        } else {
            detailAdapter.addData(detailBean.getData());
        }
        if (detailBean.getData().size() < pageSize) {
            detailAdapter.loadMoreEnd();
        } else {
            detailAdapter.loadMoreComplete();
        }
        // The empty view is attached on any response with no rows, whether it is a refresh or a
        // later page.
        if (detailBean.getData().size() <= 0) {
            detailAdapter.setEmptyView(getEmptyView());
        }
    }

    /**
     * Inflates a new view on each call from the shared empty layout, makes its text visible and
     * sets this screen's message.
     */
    public View getEmptyView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_deal_empty, null);
        TextView tv_text = view.findViewById(R.id.tv_text);
        tv_text.setVisibility(View.VISIBLE);
        tv_text.setText("暂无记录~");

        return view;
    }


    @Override
    public BillDetailContract.View createView() {
        return this;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_bill_detail;
    }

    /**
     * isNeedClean is ignored. srlLayout is passed to the presenter along with the paging values
     * and the refresh flag.
     */
    @Override
    public void loadListData(boolean isRefresh, Object isNeedClean, int page, int pageSize) {
        mPresenter.getData(page, pageSize,isRefresh, srlLayout);
    }
}
