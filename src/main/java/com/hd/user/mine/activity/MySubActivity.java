/*
 * Shows a paged, pull-to-refresh list of MySubBean entries. initWidget builds the adapter and
 * hands the refresh layout, adapter and list view to the BaseMvpListActivity2 base before calling
 * its initWidget. Page requests arrive through loadListData, which passes the page, page size,
 * refresh flag and refresh layout to MySubPresenter. Results come back in getDataSussess, which
 * replaces or appends rows and sets the load-more state by comparing the page length with
 * pageSize.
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
import com.hd.user.mine.adapter.MySubAdapter;
import com.hd.user.mine.bean.MySubBean;
import com.hd.user.mine.mvp.contract.MySubContract;
import com.hd.user.mine.mvp.presenter.MySubPresenter;
import com.hd.user.titlebar.widget.CommonTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

@Route(path = "/mine/MySubActivity")
public class MySubActivity extends BaseMvpListActivity2<MySubContract.View, MySubContract.Presenter> implements MySubContract.View {
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_layout)
    SmartRefreshLayout srlLayout;
    private MySubAdapter subAdapter;

    @Override
    public int getContentId() {
        return R.layout.activity_my_sub;
    }

    @Override
    public void loadListData(boolean isRefresh, Object object, int startPage, int pageSize) {
        mPresenter.getData(startPage, pageSize, isRefresh, srlLayout);
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void initWidget() {
        titleBar.setListener((view, action, extra) -> {
            // Only the left button closes the screen. Other title-bar actions are ignored.
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        // initAdapter must run first: subAdapter stays null until it does, and the adapter
        // assignment below copies it.
        initAdapter();
        this.rlRefreshLayout = srlLayout;
        this.adapter = subAdapter;
        this.recyclerView = rvList;
        // The three base fields are assigned before super.initWidget(), so that call already finds
        // them set.
        super.initWidget();
    }

    private void initAdapter() {
        subAdapter = new MySubAdapter(new ArrayList<>());
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(subAdapter);
    }

    @Override
    public MySubContract.Presenter createPresenter() {
        return new MySubPresenter();
    }

    @Override
    public MySubContract.View createView() {
        return this;
    }

    /**
     * With pageSize 10, a refresh returning 10 rows turns on load-more, replaces the list and
     * marks loading complete. A refresh returning 3 rows replaces the list and ends load-more. A
     * later page returning 0 appends nothing, ends load-more and sets the empty view.
     */
    @Override
    public void getDataSussess(MySubBean bean) {
        // Load-more is switched on only after a refresh whose page is full, so a short first page
        // never enables it.
        if (isRefresh && bean.getData().size()>=pageSize) {
            initLoadMore();
        }
        if (isRefresh) {
            subAdapter.setNewData(bean.getData());
        } else {
            subAdapter.addData(bean.getData());
        }
        // A page shorter than pageSize means there is no more data. A full page leaves load-more
        // open for the next request.
        if (bean.getData().size() < pageSize) {
            subAdapter.loadMoreEnd();
        } else {
            subAdapter.loadMoreComplete();
        }
        // The empty view is set for any empty page, including one returned by load-more.
        if (bean.getData().size() <= 0) {
            subAdapter.setEmptyView(getEmptyView());
        }
    }

    /**
     * Inflates a new empty-state view on each call and makes its tv_text visible with a fixed
     * no-records hint.
     */
    public View getEmptyView() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.view_deal_empty, null);
        TextView tv_text = inflate.findViewById(R.id.tv_text);
        tv_text.setVisibility(View.VISIBLE);
        tv_text.setText("暂无记录~");
        return inflate;
    }
}
