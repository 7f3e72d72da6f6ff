// Stand-in for SmartRefreshLayout 1.x RefreshLayout (not served): the refresh container's calls.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout finishRefresh();

    boolean autoRefresh();

    boolean isRefreshing();
}
