package com.hd.user.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.hd.user.R;

/**
 * The waiting spinner with a message ("加载中", "上传中"); it stays until dismissed.
 */
public class CustomLoadingDialog extends Dialog {

    public CustomLoadingDialog(Context context, String message) {
        super(context, R.style.LoadingDialog);
        setContentView(R.layout.dialog_loading);
        ((TextView) findViewById(R.id.tv_loading_msg)).setText(message);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
