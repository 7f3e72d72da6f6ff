/*
 * Lists the invoice headers and acts on a tap in one of two modes, fixed by the type extra at
 * start. The list reloads on every onResume, so changes made on the edit or add screen show when
 * the user comes back. In pick mode a tap calls use with temporary_id and the header's id, and
 * useSuccess returns RESULT_OK. A header added through toAdd that comes back with RESULT_OK
 * finishes this screen the same way.
 */
package com.hd.user.home.activity;

import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hd.user.R;
import com.hd.user.bean.FaPiaoListBean;
import com.hd.user.component_base.base.mvp.BaseMvpAcitivity;
import com.hd.user.home.adapter.LookUpAdapter;
import com.hd.user.home.mvp.contract.LookUpContract;
import com.hd.user.home.mvp.presenter.LookUpPresenter;
import com.hd.user.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;

/**
 * The invoice headers. With type "1" (from an order being confirmed, with temporary_id) a tap
 * attaches that header to the order; otherwise a tap opens it for editing.
 */
@Route(path = "/home/LookUpActivity")
public class LookUpActivity extends BaseMvpAcitivity<LookUpContract.View, LookUpContract.Presenter> implements LookUpContract.View {
    /**
     * The request code that onActivityResult matches to pick out the add screen's answer.
     */
    private static final int REQUEST_ADD = 1;

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private LookUpAdapter lookUpAdapter;

    @Override
    protected void initWidget() {
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        // The mode is read once here and captured by the tap handler, so it cannot change while
        // the screen is open.
        boolean pick = "1".equals(getIntent().getStringExtra("type"));
        lookUpAdapter = new LookUpAdapter(new ArrayList<>());
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(lookUpAdapter);
        lookUpAdapter.setOnItemClickListener((adapter, view, position) -> {
            FaPiaoListBean.DataBean item = lookUpAdapter.getItem(position);
            if (pick) {
                mPresenter.use(getIntent().getStringExtra("temporary_id"), item.getId());
            } else {
                // The tapped bean goes along as a Serializable under "bean". No result is awaited,
                // since the reload in onResume picks up any edit.
                ARouter.getInstance().build("/home/AddLookUpActivity").withSerializable("bean", item).navigation();
            }
        });
    }

    /**
     * Adds a header; from an order the order's extras go along and its answer comes back here.
     */
    public void toAdd() {
        // All of this screen's extras are forwarded, type and temporary_id included, and the add
        // screen is started for a result under REQUEST_ADD.
        ARouter.getInstance().build("/home/AddLookUpActivity").with(getIntent().getExtras()).navigation(this, REQUEST_ADD);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful add closes this screen with RESULT_OK in either mode; any other result,
        // backing out included, leaves it open.
        if (requestCode == REQUEST_ADD && resultCode == RESULT_OK) {
            useSuccess();
        }
    }

    /**
     * Nothing is done here, because loading happens in onResume.
     */
    @Override
    protected void processLogic() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getData();
    }

    @Override
    public void getDataSussess(FaPiaoListBean bean) {
        showList(lookUpAdapter, bean.getData(), "暂无发票抬头~");
    }

    @Override
    public void useSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public LookUpContract.Presenter createPresenter() {
        return new LookUpPresenter();
    }

    @Override
    public LookUpContract.View createView() {
        return this;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_look_up;
    }
}
