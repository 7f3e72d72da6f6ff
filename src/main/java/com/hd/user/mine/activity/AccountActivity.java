/*
 * Shows the bound phone from a profile fetched at setup and offers account deletion behind a
 * confirm alert, but only when the app model's can_destroy flag is "1". When the presenter reports
 * the deletion done, the screen opens the login route, empties the stored uid and access_token in
 * the "base" preferences, sets its result and finishes.
 */
package com.hd.user.mine.activity;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hd.user.R;
import com.hd.user.alertview.AlertView;
import com.hd.user.base.App;
import com.hd.user.bean.MyInfoBean;
import com.hd.user.component_base.base.mvp.BaseMvpAcitivity;
import com.hd.user.component_base.util.utilcode.util.SPUtils;
import com.hd.user.mine.mvp.contract.AccountContract;
import com.hd.user.mine.mvp.presenter.AccountPresenter;
import com.hd.user.titlebar.widget.CommonTitleBar;

/**
 * Account and security: the bound phone, and deleting the account where the server allows it.
 * After a deletion it answers result 88, which closes the settings screen too.
 */
public class AccountActivity extends BaseMvpAcitivity<AccountContract.View, AccountContract.Presenter> implements AccountContract.View {

    private TextView tvPhone;

    @Override
    protected void initWidget() {
        ((CommonTitleBar) findViewById(R.id.title_bar)).setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        tvPhone = findViewById(R.id.tv_phone);
        View llZhuxiao = findViewById(R.id.ll_zhuxiao);
        // Visibility is decided once, from the cached model at setup, so a later change to
        // can_destroy does not show or hide the row on this screen.
        llZhuxiao.setVisibility("1".equals(App.getModel().getCan_destroy()) ? View.VISIBLE : View.GONE);
        llZhuxiao.setOnClickListener(v -> new AlertView("注销账号", "注销后账号信息将无法恢复，确定注销吗？", "取消", null, new String[]{"确定"},
                this, AlertView.Style.Alert, (o, position) -> {
            // Only position 0, the single entry in the other-buttons array, starts the deletion;
            // every other position does nothing.
            if (position == 0) {
                mPresenter.zhuxiao();
            }
        }).show());
    }

    @Override
    protected void processLogic() {
        // Asks for the profile at setup; the phone text stays empty until the reply arrives.
        mPresenter.getData();
    }

    @Override
    public void getDataSussess(MyInfoBean bean) {
        tvPhone.setText(bean.getMobile());
    }

    @Override
    public void zhuXiaoSussess() {
        // Login opens before the credentials are cleared and this screen finishes; uid and
        // access_token are set to empty strings, not removed.
        ARouter.getInstance().build("/entrance/LoginActivity").navigation();
        SPUtils.getInstance("base").put("uid", "");
        SPUtils.getInstance("base").put("access_token", "");
        setResult(88);
        finish();
    }

    @Override
    public AccountContract.Presenter createPresenter() {
        return new AccountPresenter();
    }

    @Override
    public AccountContract.View createView() {
        return this;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_account;
    }
}
