/*
 * Runs a feedback form: the user picks one of three categories, types text, may attach one image
 * or video, and then submits through the presenter. The chosen category is kept in type as 0 for
 * none or 1 to 3, and the click handler keeps the choice exclusive. An attachment can be picked
 * once camera and storage permissions are granted, and the presenter uploads it at once.
 * uploadSuccess stores the server path in path, and submit sends the type, the text and whatever
 * path holds at that moment. The loading dialog opens when an upload starts and closes in either
 * upload callback.
 */
package com.hd.user.mine.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.hd.user.R;
import com.hd.user.component_base.base.mvp.BaseMvpAcitivity;
import com.hd.user.component_base.util.UploadEntity;
import com.hd.user.component_base.util.utilcode.util.ToastUtils;
import com.hd.user.dialog.CustomLoadingDialog;
import com.hd.user.mine.mvp.contract.YiJianContract;
import com.hd.user.mine.mvp.presenter.YiJianPresenter;
import com.hd.user.titlebar.widget.CommonTitleBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * 意见反馈
 */

@Route(path = "/mine/YiJianActivity")
public class YiJianActivity extends BaseMvpAcitivity<YiJianContract.View, YiJianContract.Presenter> implements YiJianContract.View {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.cb_box01)
    CheckBox cbBox01;
    @BindView(R.id.cb_box02)
    CheckBox cbBox02;
    @BindView(R.id.cb_box03)
    CheckBox cbBox03;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_text)
    TextView tvText;

    /**
     * 0 means no category is chosen, and submit refuses to send while it is 0. Values 1, 2 and 3
     * match cb_box01 to cb_box03.
     */
    private int type = 0;
    /**
     * Server path of the uploaded attachment. It stays empty until an upload succeeds and is
     * overwritten by each later successful upload.
     */
    private String path = "";
    /**
     * Created in initWidget; the upload callbacks and onActivityResult use it, so they rely on
     * initWidget having run.
     */
    private CustomLoadingDialog loadingDialog;

    @Override
    protected void processLogic() {

    }

    @Override
    protected void initWidget() {
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only the left title bar button acts, and it closes the form.
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    finish();
                }
            }
        });

        loadingDialog = new CustomLoadingDialog(this, "上传中");

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = etInput.getText().toString();
                // The category is checked before the text, so with both missing only the category
                // prompt appears.
                if (type == 0) {
                    ToastUtils.showShort("请选择意见类型");
                    return;
                }
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showShort("请输入意见或建议");
                    return;
                }
                // The presenter reports success through getDataSussess, which shows a toast and
                // closes the form.
                mPresenter.getData(type, content, path);
            }
        });
    }

    @Override
    public YiJianContract.Presenter createPresenter() {
        return new YiJianPresenter();
    }

    @Override
    public YiJianContract.View createView() {
        return this;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_yi_jian;
    }

    @Override
    public void getDataSussess() {
        ToastUtils.showShort("提交成功");
        finish();
    }

    @Override
    public void uploadSuccess(UploadEntity entity) {
        // The dialog is dismissed only if it is showing, so a callback that arrives after it has
        // closed does nothing extra.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Only the first entry of the returned upload list is kept, since the picker allows at
        // most one file.
        path = entity.getUpload_list().get(0);
        ToastUtils.showShort("上传成功");
    }

    @Override
    public void uploadError() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        ToastUtils.showShort("上传失败");
    }

    @SuppressLint("CheckResult")
    private void chooseImg() {
        // requestEachCombined emits a single Permission for all three, granted only when all three
        // are granted. Otherwise the rationale flag separates a plain denial from one where the
        // user chose not to be asked again.
        new RxPermissions(this)
                .requestEachCombined(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(@NonNull Permission permission) throws Exception {
                        if (permission.granted) {
                            // 用户已经同意该权限
                            PictureSelector.create(YiJianActivity.this)
                                    .openGallery(PictureMimeType.ofAll())// 全部
                                    .imageFormat(".png")// 拍照保存图片格式后缀
                                    .maxSelectNum(1)// 最大图片选择数量 int
                                    .compress(true)// 是否压缩 true or false
                                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                                    .withAspectRatio(16, 9)
                                    .forResult(188);//结果回调onActivityResult code
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // 用户拒绝了该权限，没有选中『不再询问』,那么下次再次启动时仍旧会弹出权限申请对话框
                            ToastUtils.showShort("请开启相机和读写手机存储权限");
                        } else {
                            // 用户拒绝了该权限，并且选中『不再询问』
                            ToastUtils.showShort("已拒绝相机和读写手机存储权限，请到设置页面开启权限");
                        }
                    }
                });
    }

    /**
     * The three checkboxes act like radio buttons: checking one clears the other two and sets type
     * to its number, and unchecking the current one resets type to 0. For example, with box 1
     * checked, tapping box 2 gives type 2 and unchecks box 1, and tapping box 2 again gives type
     * 0.
     */
    @OnClick({R.id.cb_box01, R.id.cb_box02, R.id.cb_box03, R.id.tv_text, R.id.iv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_box01:
                if (cbBox01.isChecked()) {
                    type = 1;
                    // setChecked called from code does not trigger this click handler, so clearing
                    // the other boxes causes no nested call.
                    cbBox02.setChecked(false);
                    cbBox03.setChecked(false);
                } else {
                    type = 0;
                }
                break;
            case R.id.cb_box02:
                if (cbBox02.isChecked()) {
                    cbBox01.setChecked(false);
                    cbBox03.setChecked(false);
                    type = 2;
                } else {
                    type = 0;
                }
                break;
            case R.id.cb_box03:
                if (cbBox03.isChecked()) {
                    cbBox02.setChecked(false);
                    cbBox01.setChecked(false);
                    type = 3;
                } else {
                    type = 0;
                }
                break;
            case R.id.iv_add:
                chooseImg();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the picker with request code 188 is handled; a cancelled
        // pick leaves path and the preview as they were.
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {

                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // An empty selection is ignored.
                if (selectList.size() > 0) {
                    Log.e("aaaaaa", "路径--" + new File(selectList.get(0).getPath()));
                    String img = selectList.get(0).getPath();
                    // The media type comes from the file extension. For example, a path ending in
                    // .mp4 gives extension mp4 and type video/mp4, which contains "video" and
                    // takes the video branch. An unknown extension gives null, which falls to the
                    // image branch.
                    String extension = MimeTypeMap.getFileExtensionFromUrl(img);
                    String mediaType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                    if (mediaType != null && mediaType.contains("video")) {
                        loadingDialog.show();
                        // The upload starts first; a frame is then read from the local file to
                        // serve as the preview, and the retriever is released once the bitmap is
                        // obtained.
                        mPresenter.uploadVideo(new File(img));
                        //获取第一帧图像
                        MediaMetadataRetriever media = new MediaMetadataRetriever();
                        media.setDataSource(img);
                        Bitmap bitmap = media.getFrameAtTime();
                        // release() is declared to throw IOException, so it is caught here; the
                        // bitmap was already taken before this point.
                        try {
                            media.release();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        ivAdd.setImageBitmap(bitmap);
                    } else {
                        loadingDialog.show();
                        // The image is previewed from its local path with Glide while the
                        // presenter uploads the same file.
                        Glide.with(this).load(img).into(ivAdd);
                        mPresenter.uploadImg(new File(img));
                    }

                }
            }
        }
    }


}
