/*
 * Launch screen that gates entry on a network connection and one-time agreement consent, loads
 * global configuration into the App model, and then counts down before routing to the main tab
 * screen. With a connection and a stored agreement flag, it fetches config and starts the
 * three-second countdown whether the fetch succeeds or fails. With no flag, it first shows a
 * consent dialog. Confirming starts the countdown and fetches config later; cancelling posts an
 * exit event. Without a connection, initWidget shows only an alert and starts no countdown.
 */
package com.hd.user.entrance.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hd.user.R;
import com.hd.user.alertview.AlertView;
import com.hd.user.base.App;
import com.hd.user.component_base.base.mvc.BaseMvcAcitivity;
import com.hd.user.component_base.event.Event;
import com.hd.user.component_base.okgo.BaseObserver;
import com.hd.user.component_base.okgo.BaseResponse;
import com.hd.user.component_base.rx.RxBus;
import com.hd.user.component_base.util.utilcode.util.NetworkUtils;
import com.hd.user.entrance.bean.GlobalConfigEntity;
import com.hd.user.entrance.mvp.model.EntranceModel;
import com.jakewharton.rxbinding2.view.RxView;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

public class WelcomeActivity extends BaseMvcAcitivity {

    @BindView(R.id.container)
    RelativeLayout container;
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    @BindView(R.id.tv_skip)
    TextView tvSkip;
    @BindView(R.id.iv_ad)
    ImageView ivAd;

    private AlertView alerView;


    /**
     * Three-second countdown that ticks each second. The label shows whole seconds by integer
     * division, so 2,999 ms remaining reads 2. onFinish writes the zero label itself before
     * navigating.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvSkip.setText("跳过(" + millisUntilFinished / 1000 + "s)");

        }

        @Override
        public void onFinish() {
            tvSkip.setText("跳过(0s)");
            // Same destination and flag as the skip label's handler.
            gotoActivity("/main/JPTabMainActivity", true);
        }
    };


    @Override
    protected void setImmersionBar() {
        mImmersionBar.transparentBar().init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * A field, so show() and the dialog's onShowing share one builder: show appends the text, and
     * onShowing adds spans to it. The spans use fixed character offsets into this text, so any
     * change to the wording must move them too.
     */
    final SpannableStringBuilder style = new SpannableStringBuilder();

    @SuppressLint("CheckResult")
    @Override
    protected void initWidget() {

        // An empty agreement flag means consent was never stored, and only then is the dialog
        // shown.
        if (NetworkUtils.isConnected()) {
            if (TextUtils.isEmpty(App.getModel().getAgreement())) {
                show();
            } else {
                getGlobalConfig(true);
            }
        } else {
            // An exception while building or showing the alert is only printed.
            try {
                // On this path the countdown is never started.
                alerView = new AlertView("提示", "检测到当前无网络，请连接网络", null, new String[]{"确定"}, null, mActivity, AlertView.Style.Alert, (o, position) -> {
                });
                alerView.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Skip cancels the timer first so onFinish cannot navigate a second time.
        RxView.clicks(tvSkip).compose(bindToLife()).subscribe(o -> {
            countDownTimer.cancel();
            gotoActivity("/main/JPTabMainActivity", true);

        });

    }


    public void show() {
        style.append("请你务必审慎阅读,充分理解“用户协议”和“隐私政策”各条款,包括但不限于:\n" +
                "个人信息的收集和使用,你可以在“设置”中查看、变更、删除个人信息并管理你的授权。\n" + "你可阅读《用户协议》和《隐私政策》了解详细信息。如你同意，请点击“同意”开始接受我们的服务。");
        // The dialog cannot be closed by an outside touch or the back key, so one of its two
        // buttons must be pressed.
        AnyLayer.dialog(this)
                .contentView(R.layout.pop_agreements)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .onClick((anyLayer, v) -> {
                    // Confirm starts the countdown at once and stores "1" as the agreement flag,
                    // so later launches skip the dialog. The broadcast follows 200 ms later and
                    // the config fetch 1,000 ms later.
                    anyLayer.dismiss();
                    tvSkip.setVisibility(View.VISIBLE);
                    countDownTimer.start();
                    App.getModel().setAgreement("1");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent_updateCircle = new Intent();
                            intent_updateCircle.setAction("myBroadCastAction");
                            intent_updateCircle.putExtra("data", "init");// 发送数据用的
                            sendBroadcast(intent_updateCircle);
                        }
                    }, 200);

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Passes false because the countdown was already started above; true
                            // would start it again.
                            getGlobalConfig(false);
                        }
                    }, 1000);

                }, R.id.tv_confirm)
                .onClick((anyLayer, v) -> {
                    // Cancel only posts an exit event on RxBus; this screen does not navigate by
                    // itself.
                    anyLayer.dismiss();
                    Event.ExitEvent event = new Event.ExitEvent();
                    event.exit = true;
                    RxBus.getInstance().post(event);
                }, R.id.tv_cancel)
                .onShowListener(new Layer.OnShowListener() {
                    @Override
                    public void onShowing(@NonNull Layer layer) {

                        TextView textView = layer.getView(R.id.tv_content);
                        // 83..89 covers 《用户协议》 and 90..96 covers 《隐私政策》 in the text above
                        ClickableSpan clickSpan = new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                // Each clickable span opens the web screen on a fixed page url.
                                ARouter.getInstance().build("/entrance/SimpleWebViewActivity")
                                        .withString("url", "https://app.example/home/Content/index/key/user_treaty.html")
                                        .navigation();
                            }
                        };
                        style.setSpan(clickSpan, 83, 89, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        ClickableSpan clickSpan1 = new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                ARouter.getInstance().build("/entrance/SimpleWebViewActivity")
                                        .withString("url", "https://app.example/home/Content/index/key/privacy_policy.html")
                                        .navigation();
                            }
                        };
                        style.setSpan(clickSpan1, 90, 96, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // The text is set once with the click spans and again after the color
                        // spans are added, so the shown text carries both.
                        textView.setText(style);
                        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#38A3EB"));
                        style.setSpan(span, 83, 89, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#38A3EB"));
                        style.setSpan(span1, 90, 96, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // Without LinkMovementMethod, taps on the ClickableSpans are not
                        // delivered.
                        textView.setMovementMethod(LinkMovementMethod.getInstance());
                        textView.setText(style);
                    }

                    @Override
                    public void onShown(@NonNull Layer layer) {
                    }
                })
                .show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish from navigating after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }


    /**
     * downTime tells this call whether it must start the countdown. It is started on both success
     * and failure, so a failed request still lets the screen move on.
     */
    private void getGlobalConfig(boolean downTime) {
        EntranceModel.getInstance().getGlobalConfigData(new BaseObserver<BaseResponse, GlobalConfigEntity>(mActivity, GlobalConfigEntity.class) {


            @Override
            protected void onSuccess(GlobalConfigEntity data) {
                // Copies each config value into the App model. pack is always reset to "0", and
                // the music flag defaults to "1" only when unset.
                App.getModel().setTel(data.getTel());

                App.getModel().setUser_treaty(data.getUser_treaty());
                App.getModel().setPrivacy_policy(data.getPrivacy_policy());
                App.getModel().setConsignment_agreement(data.getConsignment_agreement());
                App.getModel().setCancel_rule(data.getCancel_rule());


                App.getModel().setAbout_us(data.getAbout_us());
                App.getModel().setUser_withdraw(data.getUser_withdraw());
                App.getModel().setDriver_withdraw(data.getDriver_withdraw());

                App.getModel().setService_terms(data.getService_terms());
                App.getModel().setCoupon_reader(data.getCoupon_reader());
                App.getModel().setExtra_expense_description(data.getExtra_expense_description());

                App.getModel().setPack("0");
                App.getModel().setCan_destroy(data.getCan_destroy());
                App.getModel().setAndroid_check(data.getAndroid_check());

                if (TextUtils.isEmpty(App.getModel().getIsOpenMusic())) {
                    App.getModel().setIsOpenMusic("1");
                }
                if (downTime) {
                    countDownTimer.start();
                    tvSkip.setVisibility(View.VISIBLE);
                }
            }

            @Override
            protected void onFailed(String open_message) {
                super.onFailed(open_message);
                if (downTime) {
                    countDownTimer.start();
                    tvSkip.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public int getContentId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void processLogic() {

    }
}
