/*
 * Shows the user's orders for one state tab in a RecyclerView, fetched a page at a time through
 * OrderPresenter. refresh sets page to 1 and isRefresh to true before asking for data,
 * getDataSussess reads that flag to replace or append rows, and the adapter's load-more listener
 * advances page and clears the flag for the next request. Tab clicks, pull-to-refresh and onResume
 * all go through refresh.
 */
package com.hd.user.order.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hd.user.R;
import com.hd.user.base.App;
import com.hd.user.component_base.base.mvp.BaseMvpFragment;
import com.hd.user.order.adapter.OrderAdapter;
import com.hd.user.order.bean.OrderListBean;
import com.hd.user.order.mvp.contract.OrderContract;
import com.hd.user.order.mvp.presenter.OrderPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

/**
 * Order tab: the signed-in user's orders of the chosen state, pageSize a page, reloaded on every
 * resume. A tapped order opens its screen by status; signed out, the list asks for login.
 */
public class OrderFragment extends BaseMvpFragment<OrderContract.View, OrderContract.Presenter> implements OrderContract.View {

    /**
     * Parallel arrays: tab view TABS[i] selects STATES[i], so both must keep the same length and
     * order.
     */
    private static final int[] TABS = {R.id.tv_all, R.id.tv_ongoing, R.id.tv_done, R.id.tv_cancelled};
    private static final String[] STATES = {"all", "ongoing", "done", "cancelled"};

    private SmartRefreshLayout srlLayout;
    private RecyclerView rvList;
    private OrderAdapter orderAdapter;
    private String state = STATES[0];
    /**
     * Tells the next response whether to replace the list (true) or append to it (false).
     */
    private boolean isRefresh = true;
    private int page = 1;
    private final int pageSize = 10;

    @Override
    public int getContentId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initWidget() {
        // getView() must already be non-null here; every view lookup in this method goes through
        // it.
        View root = getView();
        srlLayout = root.findViewById(R.id.srl_layout);
        rvList = root.findViewById(R.id.rv_list);
        orderAdapter = new OrderAdapter(new ArrayList<>());
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setAdapter(orderAdapter);
        orderAdapter.setOnItemClickListener((adapter, view, position) -> {
            OrderListBean.DataBean order = orderAdapter.getData().get(position);
            // The row's bean is read from the adapter's current data, and order_sn and money go to
            // the routed screen as String extras.
            ARouter.getInstance().build(orderPath(order.getStatus()))
                    .withString("order_sn", order.getOrder_sn())
                    .withString("money", order.getMoney())
                    .navigation();
        });
        for (int i = 0; i < TABS.length; i++) {
            final int index = i;
            root.findViewById(TABS[i]).setOnClickListener(v -> {
                state = STATES[index];
                showTab();
                refresh();
            });
        }
        showTab();
        // The refresh layout's own load-more stays off; paging comes from the adapter's load-more
        // listener set in getDataSussess.
        srlLayout.setEnableLoadMore(false);
        srlLayout.setOnRefreshListener(refreshLayout -> refresh());
    }

    /**
     * 1 unpaid is paid on the pay screen, -1 cancelled and 7 done have their own screens; every
     * other status follows the order live.
     */
    private String orderPath(String status) {
        // status must not be null: a switch on a null String throws NullPointerException.
        switch (status) {
            case "1":
                return "/home/PayActivity";
            case "-1":
                return "/home/AlreadyCancelActivity";
            case "7":
                return "/home/OrderFinishActivity";
            default:
                return "/home/OrderInfoActivity";
        }
    }

    private void showTab() {
        for (int i = 0; i < TABS.length; i++) {
            TextView tab = getView().findViewById(TABS[i]);
            tab.setTextColor(ContextCompat.getColor(mContext, STATES[i].equals(state) ? R.color.color_ff6503 : R.color.color_333333));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads from page 1, dropping any pages loaded before.
        refresh();
    }

    private void refresh() {
        isRefresh = true;
        page = 1;
        // Without an access token the list is cleared, its empty view becomes a prompt that opens
        // /entrance/LoginActivity, and no request is made.
        if (TextUtils.isEmpty(App.getModel().getAccess_token())) {
            orderAdapter.setNewData(new ArrayList<>());
            View login = emptyView("请先登录，点击登录");
            login.setOnClickListener(v -> ARouter.getInstance().build("/entrance/LoginActivity").navigation());
            orderAdapter.setEmptyView(login);
            return;
        }
        mPresenter.getData(state, page, pageSize, false, srlLayout);
    }

    @Override
    public void getDataSussess(OrderListBean bean) {
        // A full first page turns paging on and a short page ends it, as on the list screens.
        if (isRefresh && bean.getData().size() >= pageSize) {
            // Set again on each full first page; it clears isRefresh and pre-increments page, so
            // after page 1 the next load asks for page 2.
            orderAdapter.setOnLoadMoreListener(() -> {
                isRefresh = false;
                mPresenter.getData(state, ++page, pageSize, false, srlLayout);
            }, rvList);
        }
        if (isRefresh) {
            orderAdapter.setNewData(bean.getData());
        } else {
            orderAdapter.addData(bean.getData());
        }
        // With pageSize 10, a page of 4 rows calls loadMoreEnd and paging stops, while exactly 10
        // calls loadMoreComplete and allows another load, so 20 orders in all take a third, empty
        // request to end.
        if (bean.getData().size() < pageSize) {
            orderAdapter.loadMoreEnd();
        } else {
            orderAdapter.loadMoreComplete();
        }
        // The whole adapter list is checked, so an empty later page leaves rows already shown in
        // place.
        if (orderAdapter.getData().isEmpty()) {
            orderAdapter.setEmptyView(emptyView("暂无订单~"));
        }
    }

    private View emptyView(String text) {
        // A new view is inflated on each call, with no parent, and its tv_text is made visible
        // with the given message.
        View empty = LayoutInflater.from(mContext).inflate(R.layout.view_deal_empty, null);
        TextView tvText = empty.findViewById(R.id.tv_text);
        tvText.setVisibility(View.VISIBLE);
        tvText.setText(text);
        return empty;
    }

    @Override
    protected void initEventAndData() {
    }

    @Override
    protected void processLogic() {
    }

    @Override
    public OrderContract.Presenter createPresenter() {
        return new OrderPresenter();
    }

    @Override
    public OrderContract.View createView() {
        return this;
    }
}
