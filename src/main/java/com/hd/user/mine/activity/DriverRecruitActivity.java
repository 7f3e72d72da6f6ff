/*
 * Shows a recruitment page. The presenter's data arrives in getDataSussess: its HTML content is
 * rendered in a WebView, and the bean is kept for the share and download buttons. initWidget sets
 * up the close button and configures the WebView before requesting data. It also hides llRight
 * when the app model's Android check flag is "1". Sharing sends a web link card to WeChat through
 * the Umeng share SDK and reports the outcome in toasts. Download hands the APK URL to whatever
 * app handles ACTION_VIEW.
 */
package com.hd.user.mine.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hd.user.R;
import com.hd.user.base.App;
import com.hd.user.component_base.base.mvp.BaseMvpAcitivity;
import com.hd.user.component_base.util.utilcode.util.AppUtils;
import com.hd.user.component_base.util.utilcode.util.ToastUtils;
import com.hd.user.mine.bean.RecruitBean;
import com.hd.user.mine.mvp.contract.RecruitContract;
import com.hd.user.mine.mvp.presenter.RecruitPresenter;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

@Route(path = "/mine/DriverRecruitActivity")
public class DriverRecruitActivity extends BaseMvpAcitivity<RecruitContract.View, RecruitContract.Presenter> implements RecruitContract.View {

    @BindView(R.id.wb_detail)
    WebView wbDetail;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_down)
    ImageView ivDown;
    @BindView(R.id.ll_close)
    LinearLayout llClose;
    @BindView(R.id.ll_right)
    LinearLayout llRight;

    /**
     * Null until getDataSussess runs, and both button handlers return without effect while it is
     * null, so taps before the data loads are ignored.
     */
    private RecruitBean recruitBean;


    @Override
    protected void initWidget() {
        llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The WebView settings are applied before getData, so they are already in place however
        // the presenter's callback arrives.
        initWebView();
        mPresenter.getData();

        // Any value other than "1", including null, leaves llRight visible.
        if ("1".equals(App.getModel().getAndroid_check())) {
            llRight.setVisibility(View.GONE);
        } else {
            llRight.setVisibility(View.VISIBLE);
        }

        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recruitBean == null) {
                    return;
                }
                // Checks for the WeChat package before building anything, since the share targets
                // WeChat only.
                if (!AppUtils.isAppInstalled("com.tencent.mm")) {
                    showToast("本地需要安装微信客户端");
                    return;
                }
                // The card links to the bean's down_url and carries its title, thumbnail image URL
                // and description.
                UMWeb umWeb = new UMWeb(recruitBean.getDown_url());
                umWeb.setTitle(recruitBean.getTitle());
                umWeb.setThumb(new UMImage(DriverRecruitActivity.this, recruitBean.getThumb()));
                umWeb.setDescription(recruitBean.getDescription());

                new ShareAction(DriverRecruitActivity.this)
                        .withMedia(umWeb)
                        .setPlatform(SHARE_MEDIA.WEIXIN.toSnsPlatform().mPlatform)
                        .setCallback(shareListener)
                        .share();
            }
        });

        ivDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty apk_url makes the tap do nothing. Otherwise the URL goes to the
                // system as an ACTION_VIEW intent, so a browser or other handler decides how the
                // file is fetched.
                if (recruitBean != null && !TextUtils.isEmpty(recruitBean.getApk_url())) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(recruitBean.getApk_url()));
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getContentId() {
        return R.layout.activity_driver_recruit;
    }

    @Override
    protected void setImmersionBar() {
        mImmersionBar.statusBarColor(R.color.color_ff7d2a).init();
    }

    @Override
    protected void processLogic() {

    }

    /**
     * Called only from initWidget, and the settings affect later loads, so it has to run before
     * getDataSussess loads content.
     */
    public void initWebView() {
        wbDetail.getSettings().setJavaScriptEnabled(true);//支持js
        wbDetail.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        wbDetail.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        wbDetail.getSettings().setDomStorageEnabled(true);//开启DOM storage API功能
        wbDetail.getSettings().setUseWideViewPort(true);//将图片调整到适合webview的大小
        wbDetail.getSettings().setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        wbDetail.getSettings().setBuiltInZoomControls(false);//不显示缩放控件
        wbDetail.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        wbDetail.getSettings().setGeolocationEnabled(true);
        wbDetail.getSettings().setAllowFileAccess(true);
        wbDetail.getSettings().setSavePassword(false);// 不保存密码
    }


    @Override
    public RecruitContract.Presenter createPresenter() {
        return new RecruitPresenter();
    }

    @Override
    public RecruitContract.View createView() {
        return this;
    }

    @Override
    public void getDataSussess(RecruitBean bean) {
        this.recruitBean = bean;
        // With a null base URL the page's base defaults to about:blank, so relative links inside
        // the HTML do not resolve against any server. The content string is treated as UTF-8 HTML.
        wbDetail.loadDataWithBaseURL(null, bean.getContent(), "text/html", "UTF-8", null);
    }


    /**
     * Each outcome only shows a toast, and onError also logs the throwable. onStart does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

            ToastUtils.showShort("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.showShort("分享失败");
            Log.e("123123", t.toString());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.showShort("分享取消");
        }
    };
}
