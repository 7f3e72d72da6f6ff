/*
 * Shows a money figure and links to four related screens. initWidget wires the back button and
 * asks PackPresenter for data at once. The presenter answers through getDataSussess, which writes
 * the bean's money into tvYu. onViewClicked maps each of the four clickable views to an ARouter
 * path, opening CashActivity, BillDetailActivity, CashDetailActivity or MySubActivity.
 */
package com.hd.user.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hd.user.R;
import com.hd.user.component_base.base.mvp.BaseMvpAcitivity;
import com.hd.user.mine.bean.MyPackBean;
import com.hd.user.mine.mvp.contract.PackContract;
import com.hd.user.mine.mvp.presenter.PackPresenter;
import com.hd.user.titlebar.widget.CommonTitleBar;

@Route(path = "/mine/PackActivity")
public class PackActivity extends BaseMvpAcitivity<PackContract.View, PackContract.Presenter> implements PackContract.View {
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.tv_yu)
    TextView tvYu;
    @BindView(R.id.tv_cash)
    TextView tvCash;
    @BindView(R.id.ll_zhang_ming)
    LinearLayout llZhangMing;
    @BindView(R.id.ll_ti_ming)
    LinearLayout llTiMing;
    @BindView(R.id.ll_xia)
    LinearLayout llXia;

    @Override
    public int getContentId() {
        return R.layout.activity_pack;
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void initWidget() {
        titleBar.setListener((view, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        // Data is requested on each initWidget call, and nothing else in this screen requests it
        // again.
        mPresenter.getData();
    }

    @Override
    public PackContract.Presenter createPresenter() {
        return new PackPresenter();
    }

    @Override
    public PackContract.View createView() {
        return this;
    }

    @Override
    public void getDataSussess(MyPackBean bean) {
        tvYu.setText(bean.getMoney());
    }

    @OnClick({R.id.tv_cash, R.id.ll_zhang_ming, R.id.ll_ti_ming, R.id.ll_xia})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cash:
                ARouter.getInstance().build("/mine/CashActivity").navigation();
                break;
            case R.id.ll_zhang_ming:
                ARouter.getInstance().build("/mine/BillDetailActivity").navigation();
                break;
            case R.id.ll_ti_ming:
                ARouter.getInstance().build("/mine/CashDetailActivity").navigation();
                break;
            case R.id.ll_xia:
                // This path matches the @Route declared on MySubActivity, which opens the paged
                // list screen.
                ARouter.getInstance().build("/mine/MySubActivity").navigation();
                break;
        }
    }
}
