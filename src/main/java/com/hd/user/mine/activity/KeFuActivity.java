/*
 * Shows customer-service contacts. The presenter loads a KeFuBean, and getDataSussess writes its
 * phone, WeChat id and working hours into three text views. These views are looked up in
 * initWidget, so they must exist before that callback arrives. The two taps read the text views at
 * click time. A tap before the data arrives therefore dials or copies whatever text the layout
 * holds.
 */
package com.hd.user.mine.activity;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.hd.user.R;
import com.hd.user.component_base.base.mvp.BaseMvpAcitivity;
import com.hd.user.component_base.util.utilcode.util.ClipboardUtils;
import com.hd.user.component_base.util.utilcode.util.ToastUtils;
import com.hd.user.mine.bean.KeFuBean;
import com.hd.user.mine.mvp.contract.KeFuContract;
import com.hd.user.mine.mvp.presenter.KeFuPresenter;
import com.hd.user.titlebar.widget.CommonTitleBar;

/**
 * Customer service: tap the phone to dial it, tap the WeChat id to copy it.
 */
public class KeFuActivity extends BaseMvpAcitivity<KeFuContract.View, KeFuContract.Presenter> implements KeFuContract.View {

    private TextView tvTel;
    private TextView tvWechat;
    private TextView tvTime;

    @Override
    protected void initWidget() {
        ((CommonTitleBar) findViewById(R.id.title_bar)).setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        tvTel = findViewById(R.id.tv_tel);
        tvWechat = findViewById(R.id.tv_wechat);
        tvTime = findViewById(R.id.tv_time);
        findViewById(R.id.ll_tel).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            // ACTION_DIAL only opens the dialer with the number filled in and places no call, so
            // no call permission is needed. The number is whatever text tvTel shows.
            intent.setData(Uri.parse("tel:" + tvTel.getText()));
            startActivity(intent);
        });
        findViewById(R.id.ll_wechat).setOnClickListener(v -> {
            // Copies the displayed text, not a stored field, so the copy matches what the user
            // sees.
            ClipboardUtils.copyText(tvWechat.getText());
            ToastUtils.showShort("复制成功");
        });
    }

    @Override
    protected void processLogic() {
        // Loading is requested once here. It is not repeated on resume, and the reply comes back
        // through getDataSussess.
        mPresenter.getData();
    }

    @Override
    public void getDataSussess(KeFuBean bean) {
        tvTel.setText(bean.getTel());
        tvWechat.setText(bean.getWechat());
        tvTime.setText(bean.getWork_time());
    }

    @Override
    public KeFuContract.Presenter createPresenter() {
        return new KeFuPresenter();
    }

    @Override
    public KeFuContract.View createView() {
        return this;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_ke_fu;
    }
}
