/*
 * Collects a real name and an ID number and submits them through RealNamePresenter. Values passed
 * in the launch intent under name and num prefill the two input fields. toSave runs on the save
 * button, checks the input in a fixed order and stops at the first failure with a toast.
 * submitSuccess closes the screen once the presenter reports success.
 */
package com.hd.user.mine.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.hd.user.R;
import com.hd.user.component_base.base.mvp.BaseMvpAcitivity;
import com.hd.user.component_base.util.utilcode.util.ToastUtils;
import com.hd.user.mine.mvp.contract.RealNameContract;
import com.hd.user.mine.mvp.presenter.RealNamePresenter;
import com.hd.user.titlebar.widget.CommonTitleBar;
import com.hd.user.util.IDCard;

@Route(path = "/mine/RealNameActivity")
public class RealNameActivity extends BaseMvpAcitivity<RealNameContract.View, RealNameContract.Presenter> implements RealNameContract.View {
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_id)
    EditText etId;
    @Autowired
    String num;
    @Autowired
    String name;

    @Override
    public int getContentId() {
        return R.layout.activity_real_name;
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void initWidget() {
        titleBar.setListener((view, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        // The cursor is moved to the end of the prefilled name so that typing appends to it.
        if (!TextUtils.isEmpty(name)) {
            etName.setText(name);
            etName.setSelection(name.length());
        }
        if (!TextUtils.isEmpty(num)) {
            etId.setText(num);
        }
    }

    @Override
    public RealNameContract.Presenter createPresenter() {
        return new RealNamePresenter();
    }

    @Override
    public RealNameContract.View createView() {
        return this;
    }

    @OnClick(R.id.tv_save)
    public void toSave() {
        // The name is not trimmed, so surrounding spaces count toward its length, while the ID is
        // trimmed.
        String realName = etName.getText().toString();
        String idCard = etId.getText().toString().trim();
        if (TextUtils.isEmpty(realName)) {
            ToastUtils.showShort("请输入真实姓名");
            return;
        }
        // For example, a one-character name stops here, while a two-character name moves on to the
        // format check.
        if (realName.length() < 2) {
            ToastUtils.showShort("真实姓名至少为两位");
            return;
        }
        // The name is rejected when IDCard.isLetterDigit returns true for it.
        if (IDCard.isLetterDigit(realName)) {
            ToastUtils.showShort("姓名格式错误");
            return;
        }
        // The ID number is only checked for being empty before it is submitted.
        if (TextUtils.isEmpty(idCard)) {
            ToastUtils.showShort("请输入身份证号码");
            return;
        }
        getPresenter().submitShiMing(realName, idCard);
    }

    /**
     * Called by the presenter on success, and it simply closes the screen.
     */
    @Override
    public void submitSuccess() {
        finish();
    }
}
