package com.hd.user.component_base.util.utilcode.util;

import android.text.Html;

/**
 * Turns the server's HTML snippets into styled text.
 */
public final class EncodeUtils {
    private EncodeUtils() {
    }

    public static CharSequence htmlDecode(String html) {
        return Html.fromHtml(html == null ? "" : html);
    }
}
