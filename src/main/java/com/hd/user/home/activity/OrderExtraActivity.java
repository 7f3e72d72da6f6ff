/*
 * Lets the user edit a free-text note and hands it back to the caller as the "extra" result. The
 * injected extra pre-fills the edit box, confirm returns the box's current text with RESULT_OK,
 * and the title bar's left button closes without calling setResult.
 */
package com.hd.user.home.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.hd.user.R;
import com.hd.user.component_base.base.mvc.BaseMvcAcitivity;
import com.hd.user.titlebar.widget.CommonTitleBar;

@Route(path = "/home/OrderExtraActivity")
public class OrderExtraActivity extends BaseMvcAcitivity {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @Autowired
    String extra;
    @BindView(R.id.et_extra)
    EditText etExtra;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    @Override
    protected void initWidget() {
        titleBar.setListener((v, action, extra1) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        // Only a non-empty injected note is copied in, so a first visit starts with a blank box.
        if (!TextUtils.isEmpty(extra)){
            etExtra.setText(extra);
        }
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shadows the field; the caller gets whatever is in the box now, possibly an empty
                // string.
                String extra = etExtra.getText().toString();
                Intent intent = new Intent();
                intent.putExtra("extra",extra);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public int getContentId() {
        return R.layout.activity_order_extra;
    }
}
