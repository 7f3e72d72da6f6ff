/*
 * Wraps one SharedPreferences file per instance, "spUtils" by default; each getInstance call
 * builds a new wrapper over the named file, and put saves through apply.
 */
package com.hd.user.component_base.util.utilcode.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.hd.user.base.App;

/**
 * String settings kept in a named preferences file; a missing key reads as "".
 */
public final class SPUtils {
    private final SharedPreferences sp;

    private SPUtils(String spName) {
        sp = App.getInstance().getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance() {
        return getInstance("spUtils");
    }

    public static SPUtils getInstance(String spName) {
        return new SPUtils(spName);
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        // An absent key gives "" rather than null, so a stored empty string and a missing key read
        // the same.
        return sp.getString(key, "");
    }
}
