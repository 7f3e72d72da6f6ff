package com.hd.user.component_base.base.mvp;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hd.user.component_base.base.mvp.inner.BaseContract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * A paged list screen. The subclass sets rlRefreshLayout, adapter and recyclerView, then calls
 * super.initWidget(), which loads the first page; pulling down reloads it, and once initLoadMore()
 * is called the adapter's load-more asks for the next page.
 */
public abstract class BaseMvpListActivity2<V extends BaseContract.BaseView, P extends BaseContract.BasePresenter<V>> extends BaseMvpAcitivity<V, P> {

    protected SmartRefreshLayout rlRefreshLayout;
    protected BaseQuickAdapter adapter;
    protected RecyclerView recyclerView;
    protected boolean isRefresh = true;
    protected int pageSize = 10;
    private int page = 1;

    public abstract void loadListData(boolean isRefresh, Object extra, int page, int pageSize);

    @Override
    protected void initWidget() {
        rlRefreshLayout.setEnableLoadMore(false);
        rlRefreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        refresh();
    }

    private void refresh() {
        isRefresh = true;
        page = 1;
        loadListData(true, null, page, pageSize);
    }

    /**
     * Shows a page the presenter answered: a full first page turns paging on, a short page ends it,
     * and an empty list shows emptyText.
     */
    protected void showPage(List data, String emptyText) {
        if (isRefresh && data.size() >= pageSize) {
            initLoadMore();
        }
        if (isRefresh) {
            adapter.setNewData(data);
        } else {
            adapter.addData(data);
        }
        if (data.size() < pageSize) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        if (adapter.getData().isEmpty()) {
            adapter.setEmptyView(emptyView(emptyText));
        }
    }

    protected void initLoadMore() {
        adapter.setOnLoadMoreListener(() -> {
            isRefresh = false;
            loadListData(false, null, ++page, pageSize);
        }, recyclerView);
    }
}
