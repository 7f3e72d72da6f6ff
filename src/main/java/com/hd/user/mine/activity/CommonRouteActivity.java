/*
 * Lists the user's common routes and reloads them on each resume, with a sign-in guard, and after
 * each delete. One click listener handles taps, and its branch is fixed by the type extra at
 * setup. The edit path and toSure both open AddRouteActivity, and returning from it reloads the
 * list through onResume.
 */
package com.hd.user.mine.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hd.user.R;
import com.hd.user.alertview.AlertView;
import com.hd.user.base.App;
import com.hd.user.bean.LuXianListBean;
import com.hd.user.component_base.base.mvp.BaseMvpAcitivity;
import com.hd.user.mine.adapter.CommonRouteAdapter;
import com.hd.user.mine.mvp.contract.CommonRouteContract;
import com.hd.user.mine.mvp.presenter.CommonRoutePresenter;
import com.hd.user.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;

/**
 * The common routes. With type "1" (from the mine tab) a tap offers to edit or delete a route;
 * without it (from the home tab) a tap returns the route's two ends as start_… and end_… extras.
 */
@Route(path = "/mine/CommonRouteActivity")
public class CommonRouteActivity extends BaseMvpAcitivity<CommonRouteContract.View, CommonRouteContract.Presenter> implements CommonRouteContract.View {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    private CommonRouteAdapter routeAdapter;
    /**
     * False until the first onResume; it decides whether a signed-out resume still requests data.
     */
    private boolean asked;

    @Override
    protected void initWidget() {
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        // Read once at setup, so the tap behaviour cannot change while the screen is open.
        boolean manage = "1".equals(getIntent().getStringExtra("type"));
        routeAdapter = new CommonRouteAdapter(new ArrayList<>());
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(routeAdapter);
        routeAdapter.setOnItemClickListener((adapter, view, position) -> {
            LuXianListBean.DataBean item = routeAdapter.getItem(position);
            if (manage) {
                // Position 0 is the destructive delete button and 1 the edit button; any other
                // value, such as cancel, does nothing.
                new AlertView(item.getTitle(), null, "取消", new String[]{"删除"}, new String[]{"编辑"}, this, AlertView.Style.Alert, (o, which) -> {
                    if (which == 0) {
                        mPresenter.deleteAddress(item.getId());
                    } else if (which == 1) {
                        // The whole item goes as the "bean" extra, which requires DataBean to be
                        // Serializable or Parcelable.
                        startActivity(new Intent(this, AddRouteActivity.class).putExtra("bean", item));
                    }
                }).show();
            } else {
                Intent intent = new Intent();
                intent.putExtra("start_local", item.getStart_local());
                intent.putExtra("start_address", item.getStart_address());
                // The coordinates are passed through exactly as the bean stores them.
                intent.putExtra("start_longitude", item.getStart_longitude());
                intent.putExtra("start_latitude", item.getStart_latitude());
                intent.putExtra("end_local", item.getEnd_local());
                intent.putExtra("end_address", item.getEnd_address());
                intent.putExtra("end_longitude", item.getEnd_longitude());
                intent.putExtra("end_latitude", item.getEnd_latitude());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Opens an empty AddRouteActivity; the new route appears when onResume reloads the list on
     * return.
     */
    public void toSure() {
        startActivity(new Intent(this, AddRouteActivity.class));
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // signed out, only the first showing asks (and is sent to sign in); back from there, it asks again once signed in
        if (!asked || !TextUtils.isEmpty(App.getModel().getAccess_token())) mPresenter.getData();
        // Set after the check, so the first resume always requests data.
        asked = true;
    }

    @Override
    public void getDataSussess(LuXianListBean bean) {
        // showList either fills the adapter or shows the empty-state text.
        showList(routeAdapter, bean.getData(), "暂无常用路线~");
    }

    @Override
    public void deleteSuccess() {
        // Reloads the whole list instead of removing one row, so the screen shows what the server
        // now holds.
        mPresenter.getData();
    }

    @Override
    public CommonRouteContract.Presenter createPresenter() {
        return new CommonRoutePresenter();
    }

    @Override
    public CommonRouteContract.View createView() {
        return this;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_common_route;
    }
}
