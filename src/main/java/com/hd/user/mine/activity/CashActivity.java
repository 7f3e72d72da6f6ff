/*
 * Withdrawal screen: it shows the available balance, lets the user pick WeChat (type 1) or Alipay
 * (type 2) for payout, binds that account when needed and submits the amount. Data flows through
 * the presenter. getData loads the balance and both bind statuses into getDataSussess, and each
 * successful bind or withdrawal calls getData again. WeChat binding runs Umeng OAuth, then a
 * profile fetch whose fields go to bindWx. Alipay binding asks the presenter for an auth string,
 * runs AuthTask on a worker thread and returns the result through mHandler to the main thread,
 * which calls bindAli.
 */
package com.hd.user.mine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.AuthTask;
import com.hd.user.R;
import com.hd.user.component_base.base.mvp.BaseMvpAcitivity;
import com.hd.user.component_base.util.utilcode.util.AppUtils;
import com.hd.user.component_base.util.utilcode.util.ToastUtils;
import com.hd.user.mine.bean.BindAliInfoBean;
import com.hd.user.mine.bean.CashInfoBean;
import com.hd.user.mine.mvp.contract.CashContract;
import com.hd.user.mine.mvp.presenter.CashPresenter;
import com.hd.user.util.AuthResult;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

@Route(path = "/mine/CashActivity")
public class CashActivity extends BaseMvpAcitivity<CashContract.View, CashContract.Presenter> implements CashContract.View {
    /**
     * Message id that the Alipay worker thread posts under and that handleMessage switches on.
     */
    private static final int SDK_AUTH_FLAG = 2;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.tv_ali)
    TextView tvAli;
    @BindView(R.id.ll_wx)
    LinearLayout llWx;
    @BindView(R.id.ll_ali)
    LinearLayout llAli;
    @BindView(R.id.tv_yu)
    TextView tvYu;
    @BindView(R.id.tv_bind_wx)
    TextView tvBindWx;
    @BindView(R.id.tv_bind_ali)
    TextView tvBindAli;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.tv_cash)
    TextView tvCash;
    @BindView(R.id.tv_text)
    TextView tvText;

    @BindView(R.id.tv_wx_text)
    TextView tvWxText;

    @BindView(R.id.tv_ali_text)
    TextView tvAliText;

    @BindView(R.id.tv_cash_detail)
    TextView tvCashDetail;

    /**
     * Selected payout method: 1 for WeChat, 2 for Alipay. It starts at 1 and is sent with the
     * amount to cash().
     */
    private int type = 1;

    /**
     * Balance string from the last getData result, copied as-is into the input by tv_all. It is
     * null until the first result arrives.
     */
    private String money;

    /**
     * Every check in this class treats any non-zero status as bound.
     */
    private int wxStatus = 0;//0未绑定
    private int aLiStatus = 0;//0未绑定
    private UMShareAPI mShareAPI;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // Only the auth code is sent. A successful bind comes back as
                        // bindAliSuccess, which reloads the statuses.
                        mPresenter.bindAli(authResult.getAuthCode());
                    } else {
                        // 其他状态值则为授权失败
                        Log.e("aaaaaa", "授权失败--" + authResult);

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Second stage of WeChat binding: it receives the user profile map once OAuth has succeeded.
     */
    private UMAuthListener umgetInfoListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> info) {
            // The gender code is "1" when the value equals "男", "2" for any other non-empty value,
            // and "" when it is missing or empty. For example, "女" gives "2".
            String gender = info.get("gender");
            String sex;
            if (!TextUtils.isEmpty(gender)) {
                sex = "男".equals(gender) ? "1" : "2";
            } else sex = "";
            // Keys missing from the profile map give null values, which are passed straight to
            // bindWx.
            mPresenter.bindWx(info.get("openid"), info.get("name"), sex, info.get("iconurl"), info.get("unionid"));
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {

        }
    };

    /**
     * First stage of WeChat binding: on success it requests the platform profile with
     * umgetInfoListener. An error or cancel only shows a toast.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            mShareAPI.getPlatformInfo(CashActivity.this, platform, umgetInfoListener);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(CashActivity.this, "授权失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(CashActivity.this, "授权取消", Toast.LENGTH_SHORT).show();
        }

    };

    @Override
    protected void initWidget() {
        // Loading starts before mShareAPI is set. mShareAPI is used only by click handlers and by
        // umAuthListener, which is reached through them.
        mPresenter.getData();
        mShareAPI = UMShareAPI.get(this);
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void setImmersionBar() {
        mImmersionBar.statusBarColor(R.color.color_ff6503).init();
    }

    @Override
    public CashContract.Presenter createPresenter() {
        return new CashPresenter();
    }

    /**
     * Caches the balance and both statuses. Only the selected tab's bind labels are updated here;
     * the other tab's labels are set from the cached status when the user switches to it in
     * onViewClicked.
     */
    @Override
    public void getDataSussess(CashInfoBean infoBean) {
        money = infoBean.getMoney();
        tvYu.setText("—  可提现余额 " + infoBean.getMoney() + "元  —");
        wxStatus = infoBean.getWechat_status();
        aLiStatus = infoBean.getAlipay_status();

        if (type == 1) {
            if (wxStatus == 0) {
                tvWxText.setText("绑定微信");
                tvBindWx.setText("绑定");
            } else {
                tvWxText.setText("微信");
                tvBindWx.setText("已绑定");
            }
        } else {
            if (aLiStatus == 0) {
                tvAliText.setText("绑定支付宝");
                tvBindAli.setText("绑定");
            } else {
                tvAliText.setText("支付宝");
                tvBindAli.setText("已绑定");
            }
        }
    }

    @Override
    public void bindWxSuccess() {
        mPresenter.getData();
    }

    @Override
    public void bindAliSuccess() {
        mPresenter.getData();
    }

    /**
     * authV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result map is
     * posted to mHandler so the result check and bindAli run on the main thread.
     */
    @Override
    public void bindAliInfoSuccess(BindAliInfoBean infoBean) {
        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(CashActivity.this);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(infoBean.getAlipay_auth_info(), true);

                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    @Override
    public void cashSuccess() {
        // Reloads the balance and statuses, then shows the submitted toast.
        mPresenter.getData();
        ToastUtils.showShort("提现申请已提交，请等待处理");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Umeng must receive the OAuth activity result here before it can deliver callbacks to
        // umAuthListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.iv_close, R.id.tv_wx, R.id.tv_ali, R.id.tv_bind_wx, R.id.tv_bind_ali, R.id.tv_all, R.id.tv_cash,R.id.tv_cash_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_wx:
                // Switching tabs restyles both buttons, shows only the WeChat panel and sets its
                // labels from the cached wxStatus without a network call.
                type = 1;
                tvWx.setTextColor(ContextCompat.getColor(this,R.color.white));
                tvWx.setBackgroundResource(R.drawable.shape_yellow_4);

                tvAli.setTextColor(ContextCompat.getColor(this,R.color.color_333333));
                tvAli.setBackgroundResource(R.drawable.shape_whitef7_4);

                llAli.setVisibility(View.GONE);
                llWx.setVisibility(View.VISIBLE);
                if (wxStatus == 0) {
                    tvWxText.setText("绑定微信");
                    tvBindWx.setText("绑定");
                } else {
                    tvWxText.setText("微信");
                    tvBindWx.setText("已绑定");
                }
                break;
            case R.id.tv_ali:
                type = 2;
                tvAli.setTextColor(ContextCompat.getColor(this,R.color.white));
                tvAli.setBackgroundResource(R.drawable.shape_yellow_4);

                tvWx.setTextColor(ContextCompat.getColor(this,R.color.color_333333));
                tvWx.setBackgroundResource(R.drawable.shape_whitef7_4);

                llWx.setVisibility(View.GONE);
                llAli.setVisibility(View.VISIBLE);
                if (aLiStatus == 0) {
                    tvAliText.setText("绑定支付宝");
                    tvBindAli.setText("绑定");
                } else {
                    tvAliText.setText("支付宝");
                    tvBindAli.setText("已绑定");
                }
                break;
            case R.id.tv_cash_detail:
                ARouter.getInstance().build("/mine/CashDetailActivity").navigation();
                break;
            case R.id.tv_bind_wx:
                // A bound account ignores the click. An unbound one first needs the com.tencent.mm
                // package installed before OAuth starts.
                if (wxStatus == 0) {
                    if (!AppUtils.isAppInstalled("com.tencent.mm")) {
                        Toast.makeText(this, "本地需要安装微信客户端", Toast.LENGTH_SHORT).show();
                    } else {
                        SHARE_MEDIA platform = SHARE_MEDIA.WEIXIN;
                        mShareAPI.doOauthVerify(CashActivity.this, platform, umAuthListener);
                    }
                }
                break;
            case R.id.tv_bind_ali:
                if (aLiStatus == 0) {
                    // The auth info arrives later in bindAliInfoSuccess, which starts the Alipay
                    // auth flow.
                    mPresenter.bindAliInfo();
                }
                break;
            case R.id.tv_all:
                etInput.setText(money);
                // Puts the cached balance in the box and moves the cursor to its end.
                etInput.setSelection(etInput.getText().length());
                break;
            case R.id.tv_cash:
                // Only emptiness is checked here. The raw text, neither trimmed nor parsed, goes
                // to cash() with the current type. For example, type 2 with aLiStatus 0 stops at
                // the Alipay bind toast before any request is made.
                String cashMoney = etInput.getText().toString();
                if (TextUtils.isEmpty(cashMoney)) {
                    ToastUtils.showShort("请输入提现金额");
                    return;
                }
                if (type == 1 && wxStatus == 0) {
                    ToastUtils.showShort("请先绑定微信");
                    return;
                }
                if (type == 2 && aLiStatus == 0) {
                    ToastUtils.showShort("请先绑定支付宝");
                    return;
                }
                mPresenter.cash(cashMoney, type);
                break;
        }
    }

    @Override
    public CashContract.View createView() {
        return this;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_cash;
    }
}
