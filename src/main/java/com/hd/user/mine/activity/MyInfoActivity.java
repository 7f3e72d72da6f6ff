/*
 * Shows and edits the user's profile. onResume asks the presenter for it, and getDataSussess keeps
 * it in info and fills the avatar, nickname, sex and verification status. Each edit goes out
 * through upDataMess as a field name and value. The nickname comes back from EditNameActivity in
 * onActivityResult, and sex comes from a dialog. The avatar is picked, sent with uploadImg, then
 * saved through updataImgSuccess. Row clicks do nothing until the first load has filled info.
 */
package com.hd.user.mine.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.hd.user.R;
import com.hd.user.alertview.AlertView;
import com.hd.user.bean.MyInfoBean;
import com.hd.user.component_base.base.mvp.BaseMvpAcitivity;
import com.hd.user.component_base.util.utilcode.util.ToastUtils;
import com.hd.user.component_base.widget.CircleImageView.CircleImageView;
import com.hd.user.mine.mvp.contract.MyInfoContract;
import com.hd.user.mine.mvp.presenter.MyInfoPresenter;
import com.hd.user.titlebar.widget.CommonTitleBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

import java.io.File;

/**
 * The profile: avatar (picked, uploaded), nickname (EditNameActivity), sex and real name. It is
 * reloaded on every return to the screen.
 */
public class MyInfoActivity extends BaseMvpAcitivity<MyInfoContract.View, MyInfoContract.Presenter> implements MyInfoContract.View {
    /**
     * Request codes that tell onActivityResult which screen returned. They only need to differ
     * from each other.
     */
    private static final int REQUEST_NAME = 1;
    private static final int REQUEST_HEAD = 2;

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.ll_nick_name)
    LinearLayout llNickName;
    @BindView(R.id.ll_sex)
    LinearLayout llSex;
    @BindView(R.id.ll_real_name)
    LinearLayout llRealName;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_shiming)
    TextView tv_shiming;

    /**
     * Latest profile from the server. It is null until the first load, and onViewClicked checks
     * for that.
     */
    private MyInfoBean info;

    @Override
    protected void initWidget() {
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so changes made elsewhere, such as on
        // RealNameActivity, show up.
        mPresenter.getData();
    }

    @Override
    public void getDataSussess(MyInfoBean bean) {
        info = bean;
        Glide.with(this).load(bean.getAvatar()).into(civHead);
        tv_name.setText(bean.getNickname());
        // Sex is a string code. "1" shows 男, "2" shows 女, and anything else, including null, shows
        // 未设置.
        tv_sex.setText("1".equals(bean.getSex()) ? "男" : "2".equals(bean.getSex()) ? "女" : "未设置");
        // Only "1" counts as verified.
        tv_shiming.setText("1".equals(bean.getIs_real()) ? "已认证" : "未认证");
    }

    public void onViewClicked(View view) {
        // Without a loaded profile there is no nickname or id data to pass on, so taps are
        // ignored.
        if (info == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_nick_name:
                // Starts the editor with the current name and expects a result under REQUEST_NAME.
                ARouter.getInstance().build("/mine/EditNameActivity").withString("name", info.getNickname()).navigation(this, REQUEST_NAME);
                break;
            case R.id.ll_sex:
                // 男 is button 0 and 女 button 1, stored as "1" and "2"; cancel is -1.
                new AlertView("选择性别", null, "取消", null, new String[]{"男", "女"}, this, AlertView.Style.Alert, (o, position) -> {
                    if (position >= 0) {
                        mPresenter.upDataMess("sex", String.valueOf(position + 1));
                    }
                }).show();
                break;
            case R.id.ll_real_name:
                // Verified users get a toast instead of the form. Others open it filled in with
                // the stored real name and id number.
                if ("1".equals(info.getIs_real())) {
                    ToastUtils.showShort("已实名认证");
                } else {
                    ARouter.getInstance().build("/mine/RealNameActivity").withString("name", info.getReal_name()).withString("num", info.getId_card()).navigation();
                }
                break;
        }
    }

    @SuppressLint("CheckResult")
    public void toSelectImg() {
        // Asks for the camera and both storage permissions together. RxPermissions emits one
        // boolean, which is true only when all of them were granted.
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        // Limits the pick to one image, compressed, with a 1:1 crop ratio. The
                        // result returns to onActivityResult under REQUEST_HEAD.
                        PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).maxSelectNum(1).compress(true).withAspectRatio(1, 1).forResult(REQUEST_HEAD);
                    } else {
                        ToastUtils.showShort("请开启相机和读写手机存储权限");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen returns here with no usable data, so the code below assumes
        // RESULT_OK.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_NAME) {
            mPresenter.upDataMess("nickname", data.getStringExtra("name"));
        } else if (requestCode == REQUEST_HEAD && !PictureSelector.obtainMultipleResult(data).isEmpty()) {
            mPresenter.uploadImg(new File(PictureSelector.obtainMultipleResult(data).get(0).getPath()));
        }
    }

    @Override
    public void updataImgSuccess(String img) {
        // The upload yields an image string, which is then saved as the "avatar" field.
        mPresenter.upDataMess("avatar", img);
    }

    @Override
    public MyInfoContract.Presenter createPresenter() {
        return new MyInfoPresenter();
    }

    @Override
    public MyInfoContract.View createView() {
        return this;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_my_info;
    }
}
