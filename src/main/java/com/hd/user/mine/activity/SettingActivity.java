/*
 * Drives a settings screen: it seeds a sound toggle from the shared App model and writes changes
 * back, routes each row tap to another screen, a web page or a presenter call, and reacts to the
 * presenter's callbacks. Presenter results come back through the View methods. Share data becomes
 * a WeChat web share reported to shareListener, a fee result opens its URL in the web view route,
 * and a successful quit clears the stored uid and token before returning to login.
 * onActivityResult also forwards every result to the share SDK.
 */
package com.hd.user.mine.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hd.user.R;
import com.hd.user.base.App;
import com.hd.user.bean.ShareBean;
import com.hd.user.component_base.base.mvp.BaseMvpAcitivity;
import com.hd.user.component_base.util.utilcode.util.SPUtils;
import com.hd.user.component_base.util.utilcode.util.ToastUtils;
import com.hd.user.entrance.bean.ShouFeiBean;
import com.hd.user.mine.mvp.contract.SettingContract;
import com.hd.user.mine.mvp.presenter.SettingPresenter;
import com.hd.user.titlebar.widget.CommonTitleBar;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Registered with ARouter under this path, so other modules can open the screen by this string
 * without referring to the class.
 */
@Route(path = "/mine/SettingActivity")
public class SettingActivity extends BaseMvpAcitivity<SettingContract.View, SettingContract.Presenter> implements SettingContract.View {

    /**
     * Each view field is filled by SettingActivity_ViewBinding from the layout and set back to
     * null when it unbinds, so none of them may be used after unbind.
     */
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.ll_account)
    LinearLayout llAccount;
    @BindView(R.id.cb_voice)
    CheckBox cbVoice;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.ll_fee)
    LinearLayout llFee;
    @BindView(R.id.ll_xie)
    LinearLayout llXie;
    @BindView(R.id.ll_yin)
    LinearLayout llYin;
    @BindView(R.id.ll_about)
    LinearLayout llAbout;

    /**
     * Nothing is loaded when the screen starts; every presenter call here is triggered by a tap.
     */
    @Override
    protected void processLogic() {

    }

    @Override
    protected void initWidget() {
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // The left button closes the screen; every other title bar action is ignored.
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    finish();
                }
            }
        });

        // "1" checks the box, any other non-empty value unchecks it, and an empty or null value
        // falls back to checked, so sound counts as on by default. For example, "0" gives
        // unchecked and null gives checked.
        if (!TextUtils.isEmpty(App.getModel().getIsOpenMusic()) && "1".equals(App.getModel().getIsOpenMusic())) {
            cbVoice.setChecked(true);
        } else if (!TextUtils.isEmpty(App.getModel().getIsOpenMusic()) && !"1".equals(App.getModel().getIsOpenMusic())) {
            cbVoice.setChecked(false);
        } else {
            cbVoice.setChecked(true);
        }

        // The listener is attached only after the initial setChecked, so seeding the box never
        // writes back; in the default case the model keeps its empty value until the user toggles
        // the box.
        cbVoice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    App.getModel().setIsOpenMusic("1");
                } else {
                    App.getModel().setIsOpenMusic("0");
                }
            }
        });

    }

    @Override
    public SettingContract.Presenter createPresenter() {
        return new SettingPresenter();
    }

    @Override
    public SettingContract.View createView() {
        return this;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_setting;
    }

    /**
     * Clicks on these eight ids arrive here through the binding class's debouncing listeners; each
     * branch opens a screen, asks the presenter for data, or opens a web page.
     */
    @OnClick({R.id.ll_info, R.id.ll_account, R.id.ll_share, R.id.ll_fee, R.id.ll_xie, R.id.ll_yin, R.id.ll_about, R.id.tv_out})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_info:
                gotoActivity(MyInfoActivity.class);
                break;
            case R.id.ll_account:
                // Request code 88; onActivityResult closes this screen when the result code it
                // receives is 88.
                startActivityForResult(new Intent(this, AccountActivity.class), 88);
                break;
            case R.id.ll_share:
                // The presenter answers through getShareMess.
                getPresenter().share();
                break;
            case R.id.ll_fee:
                // Fee data is requested for the city stored in the App model; the reply arrives in
                // shouFeiSuccess.
                mPresenter.shouFei(App.getModel().getCity_id());
                break;
            case R.id.ll_xie:
                // Each web-page row opens the shared web view route with a fixed title and a URL
                // taken from the App model; an empty or null URL makes the tap do nothing.
                String user_treaty = App.getModel().getUser_treaty();
                if (!TextUtils.isEmpty(user_treaty)) {
                    ARouter.getInstance().build("/entrance/SimpleWebViewActivity").withString("title", "用户协议").withString("url", user_treaty).navigation();
                }
                break;
            case R.id.ll_yin:
                String privacy_policy = App.getModel().getPrivacy_policy();
                if (!TextUtils.isEmpty(privacy_policy)) {
                    ARouter.getInstance().build("/entrance/SimpleWebViewActivity").withString("title", "隐私政策").withString("url", privacy_policy).navigation();
                }
                break;
            case R.id.ll_about:
                String about_us = App.getModel().getAbout_us();
                if (!TextUtils.isEmpty(about_us)) {
                    ARouter.getInstance().build("/entrance/SimpleWebViewActivity").withString("title", "关于我们").withString("url", about_us).navigation();
                }
                break;
            case R.id.tv_out:
                // On success the presenter calls quitSuccess, which clears the login state kept on
                // the device.
                getPresenter().quit();

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK receives every activity result, not only those from a share, so it can
        // complete its own share flow.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        // Result code 88 also closes this screen, whichever request produced it.
        if (resultCode == 88) {
            finish();
        }

    }

    @Override
    public void quitSuccess() {
        // The login screen is launched first, and then the stored uid and token are blanked in the
        // "base" preferences and the token in the App model. Clearing both means later reads from
        // either source see no old token.
        ARouter.getInstance().build("/entrance/LoginActivity").withString("type", "login").navigation();
        SPUtils.getInstance("base").put("uid", "");
        SPUtils.getInstance("base").put("access_token", "");
        App.getModel().setAccess_token("");
        finish();
    }


    @Override
    public void getShareMess(ShareBean bean) {
        // Builds a web link card from the presenter's bean (URL, title, thumbnail image URL and
        // description) and sends it to WeChat; the outcome is reported to shareListener.
        UMWeb web = new UMWeb(bean.getUrl());
        web.setTitle(bean.getTitle());//标题
        web.setThumb(new UMImage(this,bean.getThumb()));  //缩略图
        web.setDescription(bean.getDescription());//描述

        new ShareAction(this)
                .withMedia(web)
                .setPlatform(SHARE_MEDIA.WEIXIN.toSnsPlatform().mPlatform)
                .setCallback(shareListener)
                .share();
    }

    @Override
    public void shouFeiSuccess(ShouFeiBean bean) {
        ARouter.getInstance().build("/entrance/SimpleWebViewActivity").withString("title", "收费标准").withString("url", bean.getUrl()).navigation();
    }

    /**
     * Created together with the activity, so it exists before any share starts. Success, failure
     * and cancel each show a toast, and failure also logs the throwable.
     */
    private UMShareListener shareListener = new UMShareListener() {

        /**
         * @param platform 平台类型
         * @descrption 分享开始的回调
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @param platform 平台类型
         * @descrption 分享成功的回调
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.showShort("分享成功");
        }

        /**
         * @param platform 平台类型
         * @param t        错误原因
         * @descrption 分享失败的回调
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.showShort("分享失败");
            Log.e("123123", t.toString());
        }

        /**
         * @param platform 平台类型
         * @descrption 分享取消的回调
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.showShort("分享取消");
        }
    };
}
