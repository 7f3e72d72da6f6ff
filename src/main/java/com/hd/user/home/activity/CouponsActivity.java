/*
 * Lists the coupons the server returns for a draft and its amount, split into usable and unusable
 * lists, and marks the one already applied. initWidget reads temporary_id and wires both lists.
 * processLogic asks the presenter for the data with temporary_id and money, and getDataSussess
 * fills both lists. A tap on a usable coupon calls useCoupon, and useSuccess closes the screen
 * with RESULT_OK so the caller can reload the draft.
 */
package com.hd.user.home.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hd.user.R;
import com.hd.user.component_base.base.mvp.BaseMvpAcitivity;
import com.hd.user.home.adapter.CouponsTimeAdapter;
import com.hd.user.home.adapter.CouponsUseAdapter;
import com.hd.user.home.bean.CouponsBean;
import com.hd.user.home.mvp.contract.CouponsContract;
import com.hd.user.home.mvp.presenter.CouponsPresenter;
import com.hd.user.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;

/**
 * The coupons for the draft's amount (money): tapping a usable one applies it to the draft,
 * tapping the applied one (couponId) takes it off; the unusable ones only show.
 */
@Route(path = "/home/CouponsActivity")
public class CouponsActivity extends BaseMvpAcitivity<CouponsContract.View, CouponsContract.Presenter> implements CouponsContract.View {

    /**
     * Both adapters exist from construction with empty lists, so initWidget can attach them before
     * any data arrives.
     */
    private final CouponsUseAdapter useAdapter = new CouponsUseAdapter(new ArrayList<>());
    private final CouponsTimeAdapter notAdapter = new CouponsTimeAdapter(new ArrayList<>());
    private String temporary_id;

    @Override
    protected void initWidget() {
        temporary_id = getIntent().getStringExtra("temporary_id");
        ((CommonTitleBar) findViewById(R.id.title_bar)).setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        RecyclerView rvCan = findViewById(R.id.rv_can);
        rvCan.setLayoutManager(new LinearLayoutManager(this));
        rvCan.setAdapter(useAdapter);
        RecyclerView rvNot = findViewById(R.id.rv_not);
        rvNot.setLayoutManager(new LinearLayoutManager(this));
        rvNot.setAdapter(notAdapter);
        useAdapter.setOnItemClickListener((adapter, view, position) -> {
            CouponsBean.CanBean coupon = useAdapter.getData().get(position);
            // The applied coupon is the checked one, so tapping it sends "0" to clear the draft's
            // coupon, and any other sends its coupon_log_id to replace it. For example, with
            // couponId "12", tapping coupon 12 sends "0" and tapping coupon 15 sends "15".
            mPresenter.useCoupon(temporary_id, coupon.isCheck() ? "0" : coupon.getCoupon_log_id());
        });
    }

    @Override
    protected void processLogic() {
        // This uses the temporary_id read in initWidget, so it depends on that method having run
        // first.
        mPresenter.getData(temporary_id, getIntent().getStringExtra("money"));
    }

    @Override
    public void getDataSussess(CouponsBean bean) {
        // Only the usable coupon whose coupon_log_id equals the couponId extra is checked; with no
        // match none is checked, and a tap on any coupon then applies it.
        for (CouponsBean.CanBean coupon : bean.getCan()) {
            coupon.setCheck(coupon.getCoupon_log_id().equals(getIntent().getStringExtra("couponId")));
        }
        showList(useAdapter, bean.getCan(), "暂无可用优惠券~");
        // The unusable list is filled directly, with no empty-list text such as showList is given
        // for the usable one.
        notAdapter.setNewData(bean.getNot());
    }

    @Override
    public void useSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public CouponsContract.Presenter createPresenter() {
        return new CouponsPresenter();
    }

    @Override
    public CouponsContract.View createView() {
        return this;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_coupons;
    }
}
