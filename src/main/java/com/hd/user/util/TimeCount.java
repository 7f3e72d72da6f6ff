package com.hd.user.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * The verification-code countdown: the button is off and shows the seconds left, then offers to
 * send again.
 */
public class TimeCount extends CountDownTimer {
    private final TextView view;

    public TimeCount(Context context, long millisInFuture, long countDownInterval, TextView view) {
        super(millisInFuture, countDownInterval);
        this.view = view;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        view.setEnabled(false);
        view.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        view.setEnabled(true);
        view.setText("重新获取");
    }
}
