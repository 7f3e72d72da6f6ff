/*
 * Lets the user pick one reason from a server-supplied list and cancel the order named by
 * order_sn. The presenter loads the reasons into getDataSussess, which preselects the first item
 * flagged "1". Item taps move that flag and cancelId together, the confirm button sends order_sn
 * and cancelId to the presenter, and cancelOrderSuccess reports RESULT_OK and opens the
 * cancelled-order page for the same order.
 */
package com.hd.user.home.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hd.user.R;
import com.hd.user.base.App;
import com.hd.user.component_base.base.mvp.BaseMvpAcitivity;
import com.hd.user.home.bean.CancelReasonBean;
import com.hd.user.home.mvp.contract.CancelReasonContract;
import com.hd.user.home.mvp.presenter.CancelReasonAdapter;
import com.hd.user.home.mvp.presenter.CancelReasonPresenter;
import com.hd.user.titlebar.widget.CommonTitleBar;
import com.hd.user.util.ClickUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 取消原因页面
 **/
@Route(path = "/home/CancelReasonActivity")
public class CancelReasonActivity extends BaseMvpAcitivity<CancelReasonContract.View, CancelReasonContract.Presenter> implements CancelReasonContract.View {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;

    @BindView(R.id.tv_cancel_rule)
    TextView tvCancelRule;

    @BindView(R.id.ll_top)
    LinearLayout llTop;

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    private CancelReasonAdapter reasonAdapter;

    @Autowired
    String order_sn;

    /**
     * Id of the chosen reason; it starts empty and is sent as is when nothing has been picked or
     * preselected.
     */
    private String cancelId="";

    @Override
    protected void initWidget() {
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });

        initAdapter();
        mPresenter.getData();

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel request goes out only when ClickUtils.isFastClick() returns true.
                if(ClickUtils.isFastClick()){
                    mPresenter.cancelOrder(order_sn,cancelId);
                }
            }
        });

        tvCancelRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rule page opens only when the app model holds a non-empty cancel-rule URL;
                // otherwise the tap does nothing.
                if(!TextUtils.isEmpty(App.getModel().getCancel_rule())){
                    ARouter.getInstance().build("/entrance/SimpleWebViewActivity").withString("title","订单取消规则").withString("url", App.getModel().getCancel_rule()).navigation();
                }

            }
        });
    }

    private void initAdapter() {
        reasonAdapter =new CancelReasonAdapter(new ArrayList<>());
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(reasonAdapter);

        reasonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // display_order doubles as the selection flag: tapping position 2 in a list of
                // four sets item 2 to "1", items 0, 1 and 3 to "0", and copies item 2's id into
                // cancelId, so exactly one row ends up selected.
                List<CancelReasonBean.DataBean> data=adapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    if(i==position){
                        data.get(i).setDisplay_order("1");
                        cancelId=data.get(i).getId();
                    }else{
                        data.get(i).setDisplay_order("0");
                    }
                }

                // All rows are redrawn since every row's flag was rewritten.
                reasonAdapter.notifyDataSetChanged();

            }
        });
    }


    @Override
    protected void processLogic() {

    }

    @Override
    public int getContentId() {
        return R.layout.activity_cancel_reason;
    }

    @Override
    public CancelReasonContract.Presenter createPresenter() {
        return new CancelReasonPresenter();
    }

    @Override
    public CancelReasonContract.View createView() {
        return this;
    }


    @Override
    public void getDataSussess(CancelReasonBean bean) {
        List<CancelReasonBean.DataBean> list=bean.getData();
        for (int i = 0; i < list.size(); i++) {
            // Only the first item flagged "1" is taken; if none is flagged, cancelId keeps its
            // previous value, which is empty on first load.
            if("1".equals(list.get(i).getDisplay_order())){
                cancelId=list.get(i).getId();
                break;
            }
        }
        reasonAdapter.setNewData(bean.getData());

    }

    @Override
    public void cancelOrderSuccess() {
        // RESULT_OK is set before finishing so a screen that opened this one for a result can tell
        // the order was cancelled; the cancelled-order page is then opened with the same order_sn.
        setResult(RESULT_OK);
        ARouter.getInstance().build("/home/AlreadyCancelActivity").withString("order_sn",order_sn).navigation();
        finish();

    }
}
