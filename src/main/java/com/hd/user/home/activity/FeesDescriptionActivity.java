/*
 * Loads and shows a price breakdown: a total in 元 and a list of detail rows. processLogic uses
 * type to pick which extra identifies the price and asks the presenter once. getDataSussess writes
 * the total and hands the rows to the adapter.
 */
package com.hd.user.home.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hd.user.R;
import com.hd.user.component_base.base.mvp.BaseMvpAcitivity;
import com.hd.user.home.adapter.FeesAdapter;
import com.hd.user.home.bean.FeesDescriptionBean;
import com.hd.user.home.mvp.contract.FeesDescriptionContract;
import com.hd.user.home.mvp.presenter.FeesDescriptionPresenter;
import com.hd.user.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;

/**
 * The price line by line: of the draft temporary_id (type "1") or of the order order_sn (type "2").
 */
@Route(path = "/home/FeesDescription")
public class FeesDescriptionActivity extends BaseMvpAcitivity<FeesDescriptionContract.View, FeesDescriptionContract.Presenter> implements FeesDescriptionContract.View {

    private final FeesAdapter feesAdapter = new FeesAdapter(new ArrayList<>());

    @Override
    protected void initWidget() {
        ((CommonTitleBar) findViewById(R.id.title_bar)).setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(feesAdapter);
    }

    @Override
    protected void processLogic() {
        String type = getIntent().getStringExtra("type");
        // Only type "1" reads temporary_id; any other type, null included, reads order_sn. The
        // type is passed alongside the id.
        mPresenter.getData(type, getIntent().getStringExtra("1".equals(type) ? "temporary_id" : "order_sn"));
    }

    /**
     * The money gets 元 appended, so 35.5 shows as "35.5元". The detail rows replace the list
     * directly, with no empty-list text.
     */
    @Override
    public void getDataSussess(FeesDescriptionBean bean) {
        ((TextView) findViewById(R.id.tv_money)).setText(bean.getMoney() + "元");
        feesAdapter.setNewData(bean.getDetail());
    }

    @Override
    public FeesDescriptionContract.Presenter createPresenter() {
        return new FeesDescriptionPresenter();
    }

    @Override
    public FeesDescriptionContract.View createView() {
        return this;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_fees_description;
    }
}
