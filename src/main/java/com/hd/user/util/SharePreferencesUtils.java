/*
 * Writes one value per call to the private "share_data" preferences, picking the typed putter by
 * the value's runtime class.
 */
package com.hd.user.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.hd.user.base.App;

/**
 * Values of any simple type in the "share_data" preferences.
 */
public final class SharePreferencesUtils {
    private SharePreferencesUtils() {
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = App.getInstance().getSharedPreferences("share_data", Context.MODE_PRIVATE).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Every other type, Double and null included, is stored as its String.valueOf text:
            // 2.5d becomes "2.5" and null becomes "null".
            editor.putString(key, String.valueOf(value));
        }
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background.
        editor.apply();
    }
}
