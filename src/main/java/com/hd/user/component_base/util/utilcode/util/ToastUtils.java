/*
 * Shows a short toast with the application context, posting it to the main looper so that
 * background threads can call it.
 */
package com.hd.user.component_base.util.utilcode.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.hd.user.base.App;

/**
 * Short toasts from any thread; empty text shows nothing.
 */
public final class ToastUtils {
    private ToastUtils() {
    }

    public static void showShort(CharSequence text) {
        // TextUtils.isEmpty skips null as well as "".
        if (TextUtils.isEmpty(text)) return;
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(App.getInstance(), text, Toast.LENGTH_SHORT).show());
    }
}
