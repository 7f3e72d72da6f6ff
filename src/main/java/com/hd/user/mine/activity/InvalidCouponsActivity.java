/*
 * Lists a user's invalid coupons in two lists, used and expired, from one InvalidCouponsBean
 * delivered by the presenter. initAdapter must run before getData so both adapters exist when
 * getDataSussess arrives. getDataSussess splits the bean's items by type, hands each list to its
 * adapter, and writes the two totals to the text views.
 */
package com.hd.user.mine.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hd.user.R;
import com.hd.user.component_base.base.mvp.BaseMvpAcitivity;
import com.hd.user.mine.adapter.InvalidTimeAdapter;
import com.hd.user.mine.adapter.InvalidUseAdapter;
import com.hd.user.mine.bean.InvalidCouponsBean;
import com.hd.user.mine.mvp.contract.InvalidCouponsContract;
import com.hd.user.mine.mvp.presenter.InvalidCouponsPresenter;
import com.hd.user.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/mine/InvalidCouponsActivity")
public class InvalidCouponsActivity extends BaseMvpAcitivity<InvalidCouponsContract.View, InvalidCouponsContract.Presenter> implements InvalidCouponsContract.View {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.tv_use)
    TextView tvUse;
    @BindView(R.id.rv_use)
    RecyclerView rvUse;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rv_time)
    RecyclerView rvTime;


    private InvalidUseAdapter useAdapter;
    private InvalidTimeAdapter timeAdapter;

    @Override
    protected void initWidget() {
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });

        initAdapter();
        mPresenter.getData();
    }

    @Override
    public int getContentId() {
        return R.layout.activity_invalid_coupons;
    }

    @Override
    protected void processLogic() {

    }

    private void initAdapter() {
        // Both adapters start on empty lists and are only filled by getDataSussess.
        useAdapter = new InvalidUseAdapter(new ArrayList<>());
        rvUse.setLayoutManager(new LinearLayoutManager(this));
        rvUse.setNestedScrollingEnabled(false);
        rvUse.setAdapter(useAdapter);

        timeAdapter = new InvalidTimeAdapter(new ArrayList<>());
        rvTime.setLayoutManager(new LinearLayoutManager(this));
        rvTime.setNestedScrollingEnabled(false);
        rvTime.setAdapter(timeAdapter);
    }

    @Override
    public InvalidCouponsContract.Presenter createPresenter() {
        return new InvalidCouponsPresenter();
    }

    @Override
    public InvalidCouponsContract.View createView() {
        return this;
    }

    @Override
    public void getDataSussess(InvalidCouponsBean bean) {
        // The counts come from the bean's own used_num and over_num fields, not from the sizes of
        // the lists split below; for example, used_num 3 shows "3张".
        tvUse.setText(bean.getUsed_num() + "张");
        tvTime.setText(bean.getOver_num() + "张");
        List<InvalidCouponsBean.DataBean> usedList = new ArrayList<>();
        List<InvalidCouponsBean.DataBean> expiredList = new ArrayList<>();
        // An empty data list skips both setNewData calls, so the adapters keep what they held
        // before, while the counts above still update.
        if (bean.getData().size() > 0) {
            for (int i = 0; i < bean.getData().size(); i++) {
                // Type 1 goes to the used list and every other type, such as 2 or 0, to the
                // expired list. Items with types 1, 2, 1 give two used and one expired.
                if (bean.getData().get(i).getType() == 1) {
                    usedList.add(bean.getData().get(i));
                } else {
                    expiredList.add(bean.getData().get(i));
                }
            }
            useAdapter.setNewData(usedList);
            timeAdapter.setNewData(expiredList);
        }
    }
}
