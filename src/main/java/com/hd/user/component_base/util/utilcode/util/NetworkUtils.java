/*
 * Reports whether ConnectivityManager has an active network that is connected, using the App
 * singleton's context.
 */
package com.hd.user.component_base.util.utilcode.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.hd.user.base.App;

/**
 * Whether the device has a connected network.
 */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    public static boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // With no active network the info is null, so the null check must come first and gives
        // false.
        return info != null && info.isConnected();
    }
}
