/*
 * Shows an invitation image and shares a WeChat mini-program card when the image is tapped. The
 * presenter's data lands in getDataSussess, which keeps the bean and loads its background image
 * into the view with Glide. Taps before that do nothing, and taps without WeChat installed only
 * show a toast. Sharing goes through the Umeng share SDK, so onActivityResult forwards results to
 * it and onDestroy releases it.
 */
package com.hd.user.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.hd.user.R;
import com.hd.user.component_base.base.mvp.BaseMvpAcitivity;
import com.hd.user.component_base.util.utilcode.util.AppUtils;
import com.hd.user.component_base.util.utilcode.util.ToastUtils;
import com.hd.user.dialog.CustomLoadingDialog;
import com.hd.user.mine.bean.InviteFriendBean;
import com.hd.user.mine.mvp.contract.InviteFriendContract;
import com.hd.user.mine.mvp.presenter.InviteFriendPresenter;
import com.hd.user.titlebar.widget.CommonTitleBar;
import com.umeng.socialize.Config;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

public class InviteFriendActivity extends BaseMvpAcitivity<InviteFriendContract.View, InviteFriendContract.Presenter> implements InviteFriendContract.View {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.iv_img)
    ImageView ivImg;

    /**
     * Null until getDataSussess runs. shareMINApp reads it without a null check and is reached
     * only through the tap handler's guard.
     */
    private InviteFriendBean friendBean;
    private CustomLoadingDialog loadingDialog;

    @Override
    protected void initWidget() {
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });

        // Created once here and shown on each share tap. onPause dismisses it once the share takes
        // the user away from this screen, the share listener when the share fails or is cancelled.
        loadingDialog = new CustomLoadingDialog(this, "加载中");
        mPresenter.getData();
        ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (friendBean == null) {
                    return;
                }
                if (!AppUtils.isAppInstalled("com.tencent.mm")) {
                    ToastUtils.showShort("本地需要安装微信客户端");
                    return;
                }
                loadingDialog.show();
                shareMINApp();
            }
        });
    }

    /**
     * Builds the card from the bean's thumbnail, title, description, mini-program path and
     * mini_ghid, plus a fixed URL passed to the UMMin constructor. It must be called only after
     * friendBean is set.
     */
    public void shareMINApp() {
        UMMin umMin = new UMMin("https://www.sample-tech.example/");
        umMin.setThumb(new UMImage(this, friendBean.getShare_img()));
        umMin.setTitle(friendBean.getTitle());
        umMin.setDescription(friendBean.getDescription());
        umMin.setPath(friendBean.getMini_path());
        umMin.setUserName(friendBean.getMini_ghid());

        // A mini_type of "1" switches the Umeng config to the test mini-program and "2" to
        // preview. Any other value, including null, leaves the config as it already was.
        if ("1".equals(friendBean.getMini_type())) {
            Config.setMiniTest();
        }

        if ("2".equals(friendBean.getMini_type())) {
            Config.setMiniPreView();
        }


        new ShareAction(this)
                .withMedia(umMin)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(shareListener)
                .share();

    }

    @Override
    public int getContentId() {
        return R.layout.activity_invite_friend;
    }

    @Override
    protected void processLogic() {

    }


    @Override
    public InviteFriendContract.Presenter createPresenter() {
        return new InviteFriendPresenter();
    }

    @Override
    public InviteFriendContract.View createView() {
        return this;
    }

    @Override
    public void getDataSussess(InviteFriendBean bean) {
        this.friendBean = bean;
        // The bean is stored before the image load starts, so taps work as soon as data arrives,
        // even before Glide has drawn the background.
        Glide.with(this).load(bean.getBackground()).into(ivImg);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The isShowing check keeps dismiss from running when no share is in progress, for example
        // on an ordinary pause.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            loadingDialog.dismiss();
            showToast("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            loadingDialog.dismiss();
            showToast("分享取消");

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // forward the result to the Umeng share SDK
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Releases the Umeng share API obtained for this activity, matching the UMShareAPI.get calls
     * used for result forwarding, as the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(this).release();
    }
}
