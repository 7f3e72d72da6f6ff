/*
 * Login screen with two paths: phone plus SMS code, or WeChat authorization through the UMeng
 * share SDK. On the phone path, tv_code requests a code, and tv_xiayibu checks the phone, the code
 * and the agreement box before calling toLogin. loginSuccess then stores the token and uid, binds
 * the push ID and opens the main tab screen. On the WeChat path, doOauthVerify reports to
 * umAuthListener, and its completion fetches the profile through umgetInfoListener, which passes
 * the fields to weLogin. weLoginSuccess either routes to CellPhoneActivity with a temporary_id or
 * stores the credentials and finishes.
 */
package com.hd.user.entrance.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hd.user.R;
import com.hd.user.base.App;
import com.hd.user.component_base.base.mvp.BaseMvpAcitivity;
import com.hd.user.component_base.util.utilcode.util.AppUtils;
import com.hd.user.component_base.util.utilcode.util.ToastUtils;
import com.hd.user.dialog.CustomLoadingDialog;
import com.hd.user.entrance.bean.LoginWeBean;
import com.hd.user.entrance.mvp.contract.LoginContract;
import com.hd.user.entrance.mvp.presenter.LoginPresenter;
import com.hd.user.util.TimeCount;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

@Route(path = "/entrance/LoginActivity")
public class LoginActivity extends BaseMvpAcitivity<LoginContract.View, LoginContract.Presenter> implements LoginContract.View {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_xiayibu)
    TextView tvXiayibu;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.ll_weixin)
    LinearLayout llWeixin;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    @BindView(R.id.tv_zhengce)
    TextView tvZhengce;
    @BindView(R.id.ll_close)
    LinearLayout llClose;

    /**
     * Rebuilt on each getCodeSuccess as 60 one-second ticks on tvCode.
     */
    TimeCount count;
    @BindView(R.id.ll_agree)
    LinearLayout llAgree;

    /**
     * Obtained in initWidget and used for both the OAuth request and the profile request.
     */
    private UMShareAPI mShareAPI;
    private CustomLoadingDialog loadingDialog;
    /**
     * Holds the most recently chosen document title and is sent as the "title" extra to the web
     * view route.
     */
    private String title = "";

    @Override
    protected void initWidget() {
        mShareAPI = UMShareAPI.get(this);
        loadingDialog = new CustomLoadingDialog(this, "加载中");
        // The clear icon shows only while the phone field has text. INVISIBLE rather than GONE
        // keeps its layout space.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() > 0) {
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    ivClear.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    protected void setImmersionBar() {
        // White status bar with dark icons so they stay readable.
        mImmersionBar.statusBarColor(R.color.white).statusBarDarkFont(true).init();
    }


    @Override
    protected void processLogic() {

    }

    @OnClick(R.id.tv_code)
    public void toGetYZM() {
        // The check trims the phone, but the request sends the text as typed. The second argument
        // here is 1, while CellPhoneActivity uses "2".
        if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        getPresenter().getCode(etPhone.getText().toString(), 1);
    }

    @Override
    public LoginContract.Presenter createPresenter() {
        return new LoginPresenter();
    }


    @Override
    public void weLoginSuccess(LoginWeBean data) {
        // A need_band of 1 means the account needs a phone. The temporary_id goes to
        // CellPhoneActivity and this screen closes. Any other value counts as logged in, and this
        // path finishes without opening the main tab route.
        if (data.getNeed_band() == 1) {
            ARouter.getInstance().build("/entrance/CellPhoneActivity").withString("temporary_id", data.getTemporary_id()).navigation();
            finish();
        } else {
            App.getModel().setAccess_token(data.getAccess_token());
            App.getModel().setUid(data.getUid());
            mPresenter.bindJpush(JPushInterface.getRegistrationID(this));
            showToast("登录成功");
            finish();
        }
    }

    @Override
    public void getCodeSuccess() {
        count = new TimeCount(LoginActivity.this, 60 * 1000, 1000, tvCode);
        count.start();
    }

    @Override
    public void loginSuccess(LoginWeBean data) {
        App.getModel().setAccess_token(data.getAccess_token());
        App.getModel().setUid(data.getUid());
        mPresenter.bindJpush(JPushInterface.getRegistrationID(this));
        showToast("登录成功");
        // Unlike weLoginSuccess, phone login continues to the main tab route.
        gotoActivity("/main/JPTabMainActivity", true);
    }

    @OnClick({R.id.ll_close, R.id.iv_clear, R.id.ll_agree, R.id.tv_xieyi, R.id.tv_xiayibu, R.id.ll_weixin, R.id.tv_zhengce})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_close:
                finish();
                break;
            case R.id.iv_clear:
                etPhone.setText("");
                break;
            case R.id.ll_agree:
                // Tapping anywhere on the row toggles the checkbox.
                cbAgree.setChecked(!cbAgree.isChecked());
                break;
            case R.id.tv_xieyi:
                title = "用户协议";
                String user_treaty = App.getModel().getUser_treaty();
                // If the model holds no URL, the tap does nothing.
                if (!TextUtils.isEmpty(user_treaty)) {
                    ARouter.getInstance()
                            .build("/entrance/SimpleWebViewActivity")
                            .withString("title", title)
                            .withString("url", user_treaty)
                            .navigation();
                }
                break;
            case R.id.tv_zhengce:
                title = "隐私政策";
                String privacy_policy = App.getModel().getPrivacy_policy();
                if (!TextUtils.isEmpty(privacy_policy)) {
                    ARouter.getInstance()
                            .build("/entrance/SimpleWebViewActivity")
                            .withString("title", title)
                            .withString("url", privacy_policy)
                            .navigation();
                }
                break;
            case R.id.tv_xiayibu:
                String phone = etPhone.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                // Checks run in the order phone, code, agreement. The first failure shows a toast
                // and stops, so toLogin runs only when all three pass.
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                    return;
                }
                if (!cbAgree.isChecked()) {
                    showToast("请先阅读并同意用户协议和隐私政策");
                    return;
                }
                getPresenter().toLogin(phone, code);
                break;
            case R.id.ll_weixin:
                // Checks by package name that WeChat is installed before checking agreement. The
                // result of doOauthVerify arrives in umAuthListener.
                if (!AppUtils.isAppInstalled("com.tencent.mm")) {
                    Toast.makeText(this, "本地需要安装微信客户端", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!cbAgree.isChecked()) {
                    showToast("请先阅读并同意用户协议和隐私政策");
                    return;
                }
                SHARE_MEDIA platform = SHARE_MEDIA.WEIXIN;
                mShareAPI.doOauthVerify(LoginActivity.this, platform, umAuthListener);
                break;
        }
    }

    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, final Map<String, String> data) {
            Log.e("umAuthListener", "umAuthListener--------onComplete------------------");
            // The OAuth data map is not used here. Profile data is requested next and arrives in
            // umgetInfoListener.
            mShareAPI.getPlatformInfo(LoginActivity.this, platform, umgetInfoListener);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // Failure and cancellation end the WeChat flow with only a toast.
            Toast.makeText(LoginActivity.this, "授权失败", Toast.LENGTH_SHORT).show();
            Log.e("umAuthListener", "umAuthListener--------onError------------------");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(LoginActivity.this, "授权取消", Toast.LENGTH_SHORT).show();
            Log.e("umAuthListener", "umAuthListener--------onCancel------------------");
        }
    };

    private UMAuthListener umgetInfoListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Log.e("umAuthListener", "umgetInfoListener--------onComplete------------------");
            // Map.get returns null for any missing key, and weLogin receives that null as it is.
            Log.e("umAuthListener", "openid-----" + data.get("openid"));
            mPresenter.weLogin(data.get("openid"), data.get("nickname"), data.get("sex"), data.get("headimgurl"), data.get("unionid"));

        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // A failed or cancelled profile fetch is only logged, and the user sees no message.
            Log.e("umAuthListener", "umgetInfoListener--------onError------------------");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Log.e("umAuthListener", "umgetInfoListener--------onCancel------------------");
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Forwarding results to UMShareAPI lets the SDK receive the WeChat authorization result
        // and call the listeners above.
        UMShareAPI.get(LoginActivity.this).onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public LoginContract.View createView() {
        return this;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_login;
    }
}
