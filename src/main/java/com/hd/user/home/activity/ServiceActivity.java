/*
 * Lists the draft's extra services, lets the user tick any of them, saves the ticked ones and
 * returns their titles. The ticked state lives on each service item, and chosen reads it both for
 * the ids that save sends and for the text that saveSuccess hands back.
 */
package com.hd.user.home.activity;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hd.user.R;
import com.hd.user.component_base.base.mvp.BaseMvpAcitivity;
import com.hd.user.home.adapter.ServiceAdapter;
import com.hd.user.home.bean.ServiceBean;
import com.hd.user.home.mvp.contract.ServiceContract;
import com.hd.user.home.mvp.presenter.ServicePresenter;
import com.hd.user.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * The draft's priced extra services; a tap ticks or unticks one, confirming saves them and hands
 * the chosen titles back as text.
 */
@Route(path = "/home/ServiceActivity")
public class ServiceActivity extends BaseMvpAcitivity<ServiceContract.View, ServiceContract.Presenter> implements ServiceContract.View {

    private final ServiceAdapter serviceAdapter = new ServiceAdapter(new ArrayList<>());
    private String temporary_id;

    @Override
    protected void initWidget() {
        temporary_id = getIntent().getStringExtra("temporary_id");
        ((CommonTitleBar) findViewById(R.id.title_bar)).setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(serviceAdapter);
        serviceAdapter.setOnItemClickListener((adapter, view, position) -> {
            ServiceBean.DataBean service = serviceAdapter.getData().get(position);
            // After a tap, checked is 0 or 1; a nonzero value from the server counts as ticked,
            // and a tap clears it.
            service.setChecked(service.getChecked() == 0 ? 1 : 0);
            serviceAdapter.notifyItemChanged(position);
        });
        // Only ids go to the server, and the result and the close wait for saveSuccess.
        findViewById(R.id.tv_confirm).setOnClickListener(v -> mPresenter.save(temporary_id, chosen(true)));
    }

    /** The ticked services' ids (comma-joined) or titles (joined by "、"). */
    private String chosen(boolean ids) {
        // The order follows the list. For example, ticked services with ids 2 and 5 and titles A
        // and B give "2,5" and "A、B"; with none ticked, both are empty.
        List<String> chosen = new ArrayList<>();
        for (ServiceBean.DataBean service : serviceAdapter.getData()) {
            if (service.getChecked() != 0) chosen.add(ids ? service.getId() : service.getTitle());
        }
        return String.join(ids ? "," : "、", chosen);
    }

    @Override
    protected void processLogic() {
        mPresenter.getData(temporary_id);
    }

    @Override
    public void getDataSussess(ServiceBean bean) {
        // showList is given an empty-list text for a draft with no services.
        showList(serviceAdapter, bean.getData(), "暂无额外服务~");
    }

    @Override
    public void saveSuccess() {
        // The titles are rebuilt when the save answers and are handed back under the "text" extra.
        setResult(RESULT_OK, new Intent().putExtra("text", chosen(false)));
        finish();
    }

    @Override
    public ServiceContract.Presenter createPresenter() {
        return new ServicePresenter();
    }

    @Override
    public ServiceContract.View createView() {
        return this;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_service;
    }
}
