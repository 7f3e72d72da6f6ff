/*
 * Sends values to Logcat under the tag "LogUtils" at debug or error level, with the varargs joined
 * into one message.
 */
package com.hd.user.component_base.util.utilcode.util;

import android.util.Log;

import java.util.Arrays;

/**
 * Logs any values, joined, under one tag.
 */
public final class LogUtils {
    private static final String TAG = "LogUtils";

    private LogUtils() {
    }

    public static void d(Object... contents) {
        Log.d(TAG, join(contents));
    }

    public static void e(Object... contents) {
        Log.e(TAG, join(contents));
    }

    private static String join(Object[] contents) {
        // One argument prints as itself ("x"), several as a bracketed list ("[a, b]"), and none as
        // "[]".
        return contents.length == 1 ? String.valueOf(contents[0]) : Arrays.toString(contents);
    }
}
