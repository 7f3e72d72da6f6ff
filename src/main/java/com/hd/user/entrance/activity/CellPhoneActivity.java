/*
 * Screen that links a phone number to the pending account held in temporary_id. The user requests
 * an SMS code, may solve an image code in a dialog, and then submits the phone number and code.
 * The presenter drives the screen through callbacks. getCodeSuccess starts a 60-second countdown
 * on tvCode and closes the dialog, tuCodeSuccess opens or refreshes the dialog, and cellSuccess
 * saves the returned token and uid, binds the push ID and finishes. The callbacks share codeLayer
 * and count. The back key is swallowed, and this code finishes the screen only in cellSuccess.
 */
package com.hd.user.entrance.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.hd.user.R;
import com.hd.user.base.App;
import com.hd.user.component_base.base.mvp.BaseMvpAcitivity;
import com.hd.user.entrance.bean.LoginBean;
import com.hd.user.entrance.bean.TuCodeBean;
import com.hd.user.entrance.mvp.contract.CellPhoneContract;
import com.hd.user.entrance.mvp.presenter.CellPhonePresenter;
import com.hd.user.util.TimeCount;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.DialogLayer;
import per.goweii.anylayer.Layer;

@Route(path = "/entrance/CellPhoneActivity")
public class CellPhoneActivity extends BaseMvpAcitivity<CellPhoneContract.View, CellPhoneContract.Presenter> implements CellPhoneContract.View {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * Countdown of 60000 ms in 1000 ms steps, which is 60 ticks on tvCode. It is built in
     * processLogic and rebuilt in getCodeSuccess if it is still null.
     */
    TimeCount count;

    /**
     * Set by ARouter injection from the intent extra of the same name, then passed unchanged as
     * the first argument of mPresenter.cell.
     */
    @Autowired
    String temporary_id;

    /**
     * Null until the first tuCodeSuccess builds it through codePop. Later calls reuse it while it
     * is visible.
     */
    private Layer codeLayer;

    @Override
    @SuppressLint("CheckResult")
    protected void initWidget() {

    }

    @Override
    protected void processLogic() {
        count = new TimeCount(CellPhoneActivity.this, 60 * 1000, 1000, tvCode);
    }

    @Override
    public CellPhoneContract.Presenter createPresenter() {
        return new CellPhonePresenter();
    }

    @Override
    public CellPhoneContract.View createView() {
        return this;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_cell_phone;
    }

    @Override
    public void getCodeSuccess() {
        // Building the countdown here when it is null keeps start from running on a null reference
        // if processLogic has not run.
        if (count != null) {
            count.start();
        } else {
            count = new TimeCount(CellPhoneActivity.this, 60 * 1000, 1000, tvCode);
            count.start();
        }
        // A successful SMS request closes the image-code dialog. The null check covers requests
        // that never opened the dialog.
        if (codeLayer != null) {
            if (codeLayer.isShow()) {
                codeLayer.dismiss();
            }
        }

    }

    @Override
    public void cellSuccess(LoginBean data) {
        // Same storage in App.getModel() as LoginActivity uses after a login.
        App.getModel().setAccess_token(data.getAccess_token());
        App.getModel().setUid(data.getUid());
        showToast("绑定成功");
        mPresenter.bindJpush(JPushInterface.getRegistrationID(this));
        // Cancelled before finish so the countdown does not outlive the screen.
        if (count != null) {
            count.cancel();
        }
        finish();
    }

    @Override
    public void tuCodeSuccess(TuCodeBean data) {
        // A visible dialog only reloads its image. If the dialog is null or hidden, codePop builds
        // a new layer and it is shown with the new URL.
        if (codeLayer != null && codeLayer.isShow()) {
            ImageView iv_img = codeLayer.getView(R.id.iv_img);
            // Disk and memory caching are both off, so a repeated URL still fetches a fresh image.
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true);
            Glide.with(this).load(data.getImg_url()).apply(options).into(iv_img);
        } else {

            codePop(data.getImg_url());
            codeLayer.show();
        }

    }

    /**
     * Builds the dialog but does not show it, so every caller must call show. Outside touches and
     * the back key cannot close it, which leaves dismiss in getCodeSuccess as its only exit in
     * this code.
     */
    private void codePop(String codeUrl) {
        codeLayer = AnyLayer.dialog(this)
                .contentView(R.layout.pop_tu_code)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .onShowListener(new Layer.OnShowListener() {
                    @Override
                    public void onShowing(@NonNull Layer layer) {
                        // Each time the dialog shows, it focuses the input field and loads
                        // codeUrl, the URL captured when codePop ran.
                        ImageView iv_img = layer.getView(R.id.iv_img);

                        EditText et_input = layer.getView(R.id.et_input);
                        et_input.requestFocus();

                        RequestOptions options = new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true);
                        Glide.with(CellPhoneActivity.this).load(codeUrl).apply(options).into(iv_img);

                    }

                    // Hands the input field to compatSoftInput once the dialog is fully shown.
                    @Override
                    public void onShown(@NonNull Layer layer) {
                        ((DialogLayer) layer).compatSoftInput(layer.getView(R.id.et_input));
                    }
                })
                .onClick(new Layer.OnClickListener() {
                             @Override
                             public void onClick(@NonNull Layer layer, @NonNull View view) {
                                 // Tapping the image requests a new image code for the current
                                 // phone. The result comes back through tuCodeSuccess, which
                                 // reloads the image while the dialog is visible.
                                 mPresenter.tuCode(etPhone.getText().toString().trim());
                             }
                         }, R.id.iv_img
                )
                .onClick(new Layer.OnClickListener() {
                             @Override
                             public void onClick(@NonNull Layer layer, @NonNull View view) {
                                 // Empty input only shows a toast and keeps the dialog open.
                                 // Otherwise the typed image code becomes getCode's second
                                 // argument and the soft keyboard is removed.
                                 EditText et_input = layer.getView(R.id.et_input);
                                 String code = et_input.getText().toString().trim();
                                 if (TextUtils.isEmpty(code)) {
                                     showToast("请填写图形验证码");
                                     return;
                                 }
                                 mPresenter.getCode(etPhone.getText().toString().trim(), code);
                                 ((DialogLayer) layer).removeSoftInput();
                             }
                         }, R.id.tv_confirm
                );
    }

    @Override
    public void getCodeError() {

    }

    @OnClick({R.id.tv_confirm, R.id.tv_code})
    public void onViewClicked(View view) {
        // tv_confirm requires a non-empty SMS code but does not recheck the phone field. tv_code
        // requires only a non-empty trimmed phone.
        switch (view.getId()) {
            case R.id.tv_confirm:
                if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
                    showToast("请输入验证码");
                    return;
                }
                mPresenter.cell(temporary_id, etPhone.getText().toString().trim(), etCode.getText().toString().trim());
                break;
            case R.id.tv_code:
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    showToast("请输入正确的手机号");
                    return;
                }
                // This first request passes "2" as the second argument. The dialog path passes the
                // user's image code in that position.
                mPresenter.getCode(etPhone.getText().toString().trim(), "2");
                break;
        }
    }

    // Consume back key presses on this screen
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Returning true for both down and up events keeps every back press from reaching the
        // default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
