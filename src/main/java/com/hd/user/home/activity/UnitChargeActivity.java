/*
 * Lists companies and either returns a tapped one to the caller or opens it for editing. onResume
 * asks the presenter for data each time the screen shows. The presenter answers through
 * getDataSussess, which fills the adapter created in initWidget, so that adapter must exist before
 * data arrives. The add button starts the add screen for a result, and onActivityResult hands a
 * successful result straight back to this screen's caller.
 */
package com.hd.user.home.activity;

import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hd.user.R;
import com.hd.user.bean.DanWeiListbean;
import com.hd.user.component_base.base.mvp.BaseMvpAcitivity;
import com.hd.user.home.adapter.UnitChargeAdapter;
import com.hd.user.home.mvp.contract.UnitChargeContract;
import com.hd.user.home.mvp.presenter.UnitChargePresenter;
import com.hd.user.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;

/**
 * The companies orders may be charged to. With type "1" (from the home tab) a tap returns the
 * company as unit_id; otherwise a tap opens it for editing.
 */
@Route(path = "/home/UnitChargeActivity")
public class UnitChargeActivity extends BaseMvpAcitivity<UnitChargeContract.View, UnitChargeContract.Presenter> implements UnitChargeContract.View {
    /**
     * Request code for the add screen; onActivityResult forwards a result only when it carries
     * this code.
     */
    private static final int REQUEST_ADD = 1;

    private UnitChargeAdapter unitAdapter;

    @Override
    protected void initWidget() {
        ((CommonTitleBar) findViewById(R.id.title_bar)).setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        // Any type other than "1", a missing extra included, gives the edit mode.
        boolean pick = "1".equals(getIntent().getStringExtra("type"));
        RecyclerView rvList = findViewById(R.id.rv_list);
        unitAdapter = new UnitChargeAdapter(new ArrayList<>());
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(unitAdapter);
        unitAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The item is read when tapped, so it comes from the list as last loaded.
            DanWeiListbean.DataBean item = unitAdapter.getItem(position);
            if (pick) {
                // The caller gets only the company's id, under the unit_id key of the result
                // intent.
                setResult(RESULT_OK, new Intent().putExtra("unit_id", item.getId()));
                finish();
            } else {
                ARouter.getInstance().build("/home/AddUnitChargeActivity").withSerializable("bean", item).navigation();
            }
        });
        // The type extra goes to the add screen unchanged, and that screen's answer returns
        // through onActivityResult under REQUEST_ADD.
        findViewById(R.id.tv_add).setOnClickListener(v -> ARouter.getInstance().build("/home/AddUnitChargeActivity")
                .withString("type", getIntent().getStringExtra("type")).navigation(this, REQUEST_ADD));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // a company added while picking is the pick
        if (requestCode == REQUEST_ADD && resultCode == RESULT_OK && data != null) {
            // The add screen's intent is passed on whole, whatever the type, and this list closes
            // as well.
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume brings in companies added or edited on the screens opened from
        // here.
        mPresenter.getData();
    }

    @Override
    public void getDataSussess(DanWeiListbean bean) {
        showList(unitAdapter, bean.getData(), "暂无企业信息~");
    }

    @Override
    public UnitChargeContract.Presenter createPresenter() {
        return new UnitChargePresenter();
    }

    @Override
    public UnitChargeContract.View createView() {
        return this;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_unit_charge;
    }
}
