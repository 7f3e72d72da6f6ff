/*
 * Puts text on the system clipboard as plain-text ClipData labelled "text", using the App
 * singleton's context so no Activity is needed.
 */
package com.hd.user.component_base.util.utilcode.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.hd.user.base.App;

/**
 * Copies text to the system clipboard.
 */
public final class ClipboardUtils {
    private ClipboardUtils() {
    }

    public static void copyText(CharSequence text) {
        ClipboardManager cm = (ClipboardManager) App.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
