/*
 * Lets the user pick any number of drivers from a list fetched by the presenter and returns the
 * picks as one comma-joined id string. ARouter injects the car values, the position and an earlier
 * choice, and the activity asks the presenter for drivers with them. The answer is shown in a
 * RecyclerView whose rows toggle a check flag. choose is the shared state: both the row tap
 * handler and the select-all box rebuild it from the check flags, and confirm returns it in the
 * "driver" extra.
 */
package com.hd.user.home.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hd.user.R;
import com.hd.user.bean.CollectionDriverBean;
import com.hd.user.component_base.base.mvp.BaseMvpAcitivity;
import com.hd.user.home.adapter.ChooseDriverAdapter;
import com.hd.user.home.mvp.contract.CollectionDriverContract;
import com.hd.user.home.mvp.presenter.CollectionDriverPresenter;
import com.hd.user.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/ChooseDriverActivity")
public class ChooseDriverActivity extends BaseMvpAcitivity<CollectionDriverContract.View, CollectionDriverContract.Presenter> implements CollectionDriverContract.View {
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.cb_all)
    CheckBox cbAll;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * The adapter holds this same list instance, so the list is cleared and refilled in place
     * rather than replaced.
     */
    List<CollectionDriverBean.DataBean> list = new ArrayList<>();
    private ChooseDriverAdapter driverAdapter;

    @Autowired
    String car_id;
    @Autowired
    String car_spec;
    @Autowired
    String longitude;
    @Autowired
    String latitude;
    /**
     * Comma-joined driver ids. It arrives as the earlier choice, is passed to the presenter, and
     * is rebuilt on every tap.
     */
    @Autowired
    String choose;

    @Override
    protected void initWidget() {
        titleBar.setListener((view, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        initAdatper();
        // The request is made after the adapter exists, so getDataSussess can notify it.
        // processLogic stays empty.
        mPresenter.getData(choose, longitude, latitude, car_id, car_spec);
        cbAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A CheckBox toggles before its click listener runs, so isChecked already holds
                // the new state.
                boolean ischeck = cbAll.isChecked();
                // With an empty list nothing but the box changes, and choose keeps its value.
                if (list.size() > 0) {
                    choose = "";
                    // Checking joins every id in list order, so ids 3, 7 and 9 give "3,7,9".
                    // Unchecking clears every flag and leaves choose empty.
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setCheck(ischeck);
                        if (ischeck) {
                            if (TextUtils.isEmpty(choose)) {
                                choose = list.get(i).getDriver_id();
                            } else {
                                choose = choose + "," + list.get(i).getDriver_id();
                            }
                        } else {
                            choose = "";
                        }
                    }
                    driverAdapter.notifyDataSetChanged();
                }
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // An empty string is returned when nothing is checked.
                intent.putExtra("driver", choose);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void initAdatper() {
        driverAdapter = new ChooseDriverAdapter(list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(driverAdapter);

        driverAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // choose is rebuilt from scratch on each tap, so it matches the flags after the
                // toggle. With rows for ids 3 and 9 checked, tapping the row for id 7 gives
                // "3,7,9".
                List<CollectionDriverBean.DataBean> lists = adapter.getData();
                choose = "";
                for (int j = 0; j < lists.size(); j++) {
                    boolean ischeck = lists.get(j).isCheck();
                    // Only the tapped row flips; the others are just read.
                    if (j == i) {
                        lists.get(j).setCheck(!ischeck);
                    }
                    if (lists.get(j).isCheck()) {
                        if (TextUtils.isEmpty(choose)) {
                            choose = lists.get(j).getDriver_id();
                        } else {
                            choose = choose +","+ lists.get(j).getDriver_id();
                        }
                    }
                }
                driverAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void processLogic() {
    }

    @Override
    public CollectionDriverContract.Presenter createPresenter() {
        return new CollectionDriverPresenter();
    }

    @Override
    public void getDataSussess(CollectionDriverBean bean) {
        // The list is refilled in place, so the adapter's reference stays valid.
        list.clear();
        list.addAll(bean.getData());
        driverAdapter.notifyDataSetChanged();
        // The empty view is set only when the answer holds no drivers.
        if (list.size() <= 0) {
            driverAdapter.setEmptyView(EmptyView());
        }
    }

    public View EmptyView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The view is inflated with no parent because the adapter places it.
        View inflate = inflater.inflate(R.layout.view_deal_empty, null);
        TextView tvText = inflate.findViewById(R.id.tv_text);
        tvText.setVisibility(View.VISIBLE);
        ImageView ivImg = inflate.findViewById(R.id.iv_img);
        ivImg.setImageResource(R.drawable.siji);

        tvText.setText("暂无可用收藏司机");
        return inflate;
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
