/*
 * Lets the user edit a nickname. The current name comes in as the "name" intent extra and fills
 * the input, and saving returns the trimmed text with RESULT_OK. The back button finishes without
 * setting a result, which the caller receives as RESULT_CANCELED.
 */
package com.hd.user.mine.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hd.user.R;
import com.hd.user.component_base.base.mvp.BaseMvpAcitivity;
import com.hd.user.component_base.util.utilcode.util.ToastUtils;
import com.hd.user.mine.mvp.contract.EditNameContract;
import com.hd.user.titlebar.widget.CommonTitleBar;

@Route(path = "/mine/EditNameActivity")
public class EditNameActivity extends BaseMvpAcitivity<EditNameContract.View, EditNameContract.Presenter> implements EditNameContract.View {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.et_input)
    EditText etInput;

    /**
     * Replaced in initWidget by the extra, which is null when the caller passed none; setText then
     * shows an empty field.
     */
    private String name = "";

    @Override
    protected void initWidget() {
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        name = getIntent().getStringExtra("name");
        etInput.setText(name);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_edit_name;
    }

    @Override
    protected void processLogic() {

    }


    @OnClick(R.id.tv_save)
    public void toSave() {
        String content = etInput.getText().toString().trim();
        // Whitespace-only input trims to empty and is rejected with a toast, leaving the screen
        // open so the user can retry.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort("请输入您的昵称");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("name", content);
        // The caller reads the new name from the "name" extra.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public EditNameContract.Presenter createPresenter() {
        return null;
    }

    @Override
    public EditNameContract.View createView() {
        return this;
    }

    @Override
    public void getDataSussess() {

    }
}
