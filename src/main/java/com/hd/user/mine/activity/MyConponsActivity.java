/*
 * Shows the user's usable coupons. The presenter loads them once, in processLogic, and
 * getDataSussess places them into a MyCouponsAdapter list through showList with an empty-state
 * message. The title bar's left button closes the screen. Its right text opens the invalid-coupons
 * screen by ARouter path.
 */
package com.hd.user.mine.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hd.user.R;
import com.hd.user.component_base.base.mvp.BaseMvpAcitivity;
import com.hd.user.mine.adapter.MyCouponsAdapter;
import com.hd.user.mine.bean.MyConponsBean;
import com.hd.user.mine.mvp.contract.MyCouponsContract;
import com.hd.user.mine.mvp.presenter.MyCouponsPresenter;
import com.hd.user.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;

/**
 * The user's usable coupons; the title bar's right text opens the used and expired ones.
 */
public class MyConponsActivity extends BaseMvpAcitivity<MyCouponsContract.View, MyCouponsContract.Presenter> implements MyCouponsContract.View {

    private MyCouponsAdapter couponsAdapter;

    @Override
    protected void initWidget() {
        ((CommonTitleBar) findViewById(R.id.title_bar)).setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            } else if (action == CommonTitleBar.ACTION_RIGHT_TEXT) {
                // Opens the other screen without asking for a result. This list is not reloaded on
                // return, since loading happens only in processLogic.
                ARouter.getInstance().build("/mine/InvalidCouponsActivity").navigation();
            }
        });
        RecyclerView rvList = findViewById(R.id.rv_list);
        couponsAdapter = new MyCouponsAdapter(new ArrayList<>());
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(couponsAdapter);
    }

    @Override
    protected void processLogic() {
        mPresenter.getData();
    }

    @Override
    public void getDataSussess(MyConponsBean bean) {
        // showList gets the adapter, the rows and the text shown when there are none.
        showList(couponsAdapter, bean.getData(), "暂无可用优惠券~");
    }

    @Override
    public MyCouponsContract.Presenter createPresenter() {
        return new MyCouponsPresenter();
    }

    @Override
    public MyCouponsContract.View createView() {
        return this;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_my_conpons;
    }
}
