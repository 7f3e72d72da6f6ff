package com.hd.user.util;

/**
 * Lets one click through per second: isFastClick() is true when the click may go ahead.
 */
public final class ClickUtils {
    private static final long MIN_INTERVAL = 1000;
    private static long lastClickTime;

    private ClickUtils() {
    }

    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_INTERVAL) return false;
        lastClickTime = now;
        return true;
    }
}
