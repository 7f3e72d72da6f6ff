/*
 * Lists the user's favourite drivers in a RecyclerView through a ChooseDriverAdapter and hides the
 * bottom bar. It asks the presenter for data each time the screen resumes, so a change made on a
 * profile shows on return. The answer comes back through getDataSussess and goes to showList with
 * a message for an empty list, and a tap opens the profile by the item's driver_id.
 */
package com.hd.user.home.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hd.user.R;
import com.hd.user.base.App;
import com.hd.user.bean.CollectionDriverBean;
import com.hd.user.component_base.base.mvp.BaseMvpAcitivity;
import com.hd.user.home.adapter.ChooseDriverAdapter;
import com.hd.user.home.mvp.contract.CollectionDriverContract;
import com.hd.user.home.mvp.presenter.CollectionDriverPresenter;
import com.hd.user.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;

/**
 * The user's favourite drivers; a tap opens the driver's profile, where a favourite is added or
 * removed.
 */
public class CollectionDriverActivity extends BaseMvpAcitivity<CollectionDriverContract.View, CollectionDriverContract.Presenter> implements CollectionDriverContract.View {

    private ChooseDriverAdapter driverAdapter;

    @Override
    protected void initWidget() {
        CommonTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.getCenterTextView().setText("收藏司机");
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        // The bottom bar is hidden with GONE, which also gives its space to the list.
        findViewById(R.id.ll_bottom).setVisibility(View.GONE);
        RecyclerView rvList = findViewById(R.id.rv_list);
        driverAdapter = new ChooseDriverAdapter(new ArrayList<>());
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(driverAdapter);
        // The item is read at tap time, so it follows the current list after a reload.
        driverAdapter.setOnItemClickListener((adapter, view, position) -> ARouter.getInstance().build("/home/DriverInfoActivity")
                .withString("driver_id", driverAdapter.getItem(position).getDriver_id()).navigation());
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here instead of in processLogic reloads the list when the user comes back from a
        // profile where a favourite may have been removed; the App model's coordinates and the
        // empty strings fill the presenter's parameters.
        mPresenter.getData("", App.getModel().getLongitude(), App.getModel().getLatitude(), "", "");
    }

    @Override
    public void getDataSussess(CollectionDriverBean bean) {
        showList(driverAdapter, bean.getData(), "暂无收藏司机");
    }

    @Override
    public CollectionDriverContract.Presenter createPresenter() {
        return new CollectionDriverPresenter();
    }

    @Override
    public CollectionDriverContract.View createView() {
        return this;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_collection_driver;
    }
}
