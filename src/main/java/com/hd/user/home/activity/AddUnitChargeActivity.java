/*
 * Collects a company's details and a business licence image to add a new unit or edit an existing
 * one, and can return the unit id to the caller. initWidget prefills the form from a "bean" extra,
 * whose id and licence path switch it to edit mode. Tapping the image requests camera and storage
 * permissions, opens a single-image picker, previews the pick and uploads it; uploadSuccess stores
 * the returned path that toAdd requires. toAdd validates every field and asks the presenter to add
 * or edit, and addSuccess either returns the id with RESULT_OK or shows a toast and closes.
 */
package com.hd.user.home.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.hd.user.R;
import com.hd.user.bean.DanWeiListbean;
import com.hd.user.component_base.base.mvp.BaseMvpAcitivity;
import com.hd.user.component_base.util.UploadEntity;
import com.hd.user.component_base.util.utilcode.util.ToastUtils;
import com.hd.user.dialog.CustomLoadingDialog;
import com.hd.user.home.bean.AddUnitBean;
import com.hd.user.home.mvp.contract.AddUnitChargeContract;
import com.hd.user.home.mvp.presenter.AddUnitChargePresenter;
import com.hd.user.titlebar.widget.CommonTitleBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

@Route(path = "/home/AddUnitChargeActivity")
public class AddUnitChargeActivity extends BaseMvpAcitivity<AddUnitChargeContract.View, AddUnitChargeContract.Presenter> implements AddUnitChargeContract.View {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.et_unit_name)
    EditText et_unit_name;
    @BindView(R.id.et_person_name)
    EditText et_person_name;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.iv_photo)
    ImageView iv_photo;
    /**
     * Empty means a new unit is being added. It is set only from a loaded bean.
     */
    private String unit_id = "";
    /**
     * The licence path sent with the form. In edit mode it starts as the bean's existing licence,
     * and each successful upload replaces it. A picked file that has not finished uploading does
     * not set it.
     */
    private String path;
    /**
     * Shown before an upload starts and dismissed by either upload callback.
     */
    private CustomLoadingDialog loadingDialog;
    /**
     * When "1", addSuccess returns the unit id to the caller instead of only closing.
     */
    private String type = "";

    DanWeiListbean.DataBean bean;
    @Override
    protected void initWidget() {
        titleBar.setListener((v, action, content) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });

        loadingDialog = new CustomLoadingDialog(this, "上传中");

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("bean")) {
                bean = (DanWeiListbean.DataBean) getIntent().getExtras().getSerializable("bean");
                unit_id = bean.getId();
                path = bean.getLicense();

                et_unit_name.setText(bean.getCompany());
                et_person_name.setText(bean.getLegal_person());
                et_code.setText(bean.getCredit_code());
                et_name.setText(bean.getName());
                et_phone.setText(bean.getMobile());
                et_address.setText(bean.getAddress());
                // Preloading path lets an edit be saved without uploading a new licence.
                Glide.with(this).load(path).into(iv_photo);

            }
        }

        // Read outside the extras check. getStringExtra returns null when the extra is absent, and
        // addSuccess treats null like any type other than "1".
        type = getIntent().getStringExtra("type");
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public AddUnitChargeContract.View createView() {
        return this;
    }

    @Override
    public AddUnitChargeContract.Presenter createPresenter() {
        return new AddUnitChargePresenter();
    }

    @Override
    public int getContentId() {
        return R.layout.activity_unit_transport;
    }

    @OnClick({R.id.tv_confirm})
    public void toAdd() {
        String nameStr = et_unit_name.getText().toString().trim();
        String personNameStr = et_person_name.getText().toString().trim();
        String codeStr = et_code.getText().toString().trim();
        String nStr = et_name.getText().toString().trim();
        String phoneStr = et_phone.getText().toString().trim();
        String addressStr = et_address.getText().toString().trim();

        // Every field and the uploaded licence are required, checked in this order. The first
        // missing one shows its toast and stops submission.
        if (TextUtils.isEmpty(nameStr)) {
            ToastUtils.showShort("请输入公司名称");
            return;
        }
        if (TextUtils.isEmpty(personNameStr)) {
            ToastUtils.showShort("请输入法人名称");
            return;
        }

        if (TextUtils.isEmpty(codeStr)) {
            ToastUtils.showShort("统一社会信用代码");
            return;
        }

        if (TextUtils.isEmpty(nStr)) {
            ToastUtils.showShort("请输入联系人");
            return;
        }

        if (TextUtils.isEmpty(phoneStr)) {
            ToastUtils.showShort("请输入联系方式");
            return;
        }

        if (TextUtils.isEmpty(addressStr)) {
            ToastUtils.showShort("请输入通信地址");
            return;
        }

        if (TextUtils.isEmpty(path)) {
            ToastUtils.showShort("请上传营业执照扫描件");
            return;
        }
        if (TextUtils.isEmpty(unit_id)) {
            getPresenter().addUnitCharge(nameStr, personNameStr, codeStr, nStr, phoneStr, addressStr, path);
        }else{
            getPresenter().editUnitCharge(unit_id,nameStr, personNameStr, codeStr, nStr, phoneStr, addressStr, path);
        }
    }

    @Override
    public void addSuccess(AddUnitBean bean) {
        // In return mode the caller receives unit_id in the result intent. It comes from the
        // response for a new unit, or is the id already held when editing.
        if ("1".equals(type)) {
            Intent intent = new Intent();
            if (TextUtils.isEmpty(unit_id)) {
                intent.putExtra("unit_id", bean.getId());
            }else {
                intent.putExtra("unit_id",unit_id);
            }
            setResult(RESULT_OK, intent);
            finish();
        } else {
            if (TextUtils.isEmpty(unit_id)) {

                ToastUtils.showShort("添加成功");
            }else {
                ToastUtils.showShort("编辑成功");
            }
            finish();
        }
    }

    @Override
    public void uploadSuccess(UploadEntity entity) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Only the first entry of the upload list is kept, since a single file is uploaded per
        // pick.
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


    @OnClick(R.id.iv_photo)
    public void toSelectImg() {
        chooseImg();

    }

    /**
     * requestEachCombined emits one Permission covering all three, granted only if all are. The
     * rationale branch means some were denied but can be asked for again; the last branch means at
     * least one was denied permanently.
     */
    @SuppressLint("CheckResult")
    private void chooseImg() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEachCombined(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(@NonNull Permission permission) throws Exception {
                        if (permission.granted) { // 用户已经同意该权限
                            // The picker's result comes back in onActivityResult under request
                            // code 188.
                            PictureSelector.create(AddUnitChargeActivity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .imageFormat(".png")// 扩展名设置
                                    .maxSelectNum(1)// 最大图片选择数量
                                    .compress(true) // 是否压缩 true or false
                                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                                    .withAspectRatio(16, 9) // 裁剪比例
                                    .forResult(188);

                        } else if (permission.shouldShowRequestPermissionRationale) {
                            ToastUtils.showShort("请开启相机和读写手机存储权限");
                        } else {
                            ToastUtils.showShort("已拒绝相机和读写手机存储权限，请到设置页面开启权限");
                        }
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 188 is handled. Other results pass only
        // through the superclass call.
        if (resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            // An empty selection does nothing.
            if (list.size() > 0) {
                Log.e("aaaaaa", "路径--" + new File(list.get(0).getPath()));
                // This local path shadows the field, which is set only when the upload succeeds.
                String path = list.get(0).getPath();
                loadingDialog.show();
                // The preview loads the local file right away while the upload is still running.
                Glide.with(this).load(path).into(iv_photo);
                mPresenter.uploadImg(new File(path));
            }
        }
    }
}
