// Stand-in for UMeng share/sign-in (not served): no WeChat to share to, so a share fails unless the host says it went through; the media is kept for the host to read.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.SharedMedia;

public class ShareAction {

    /** Host setting: whether a share goes through (false by default). */
    private static volatile boolean shareResult;
    private static volatile SharedMedia lastShared;

    private SharedMedia media;
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
    }

    public static void setShareResult(boolean success) {
        shareResult = success;
    }

    /** The UMWeb or UMMin of the last share() call, or null. */
    public static SharedMedia getLastShared() {
        return lastShared;
    }

    public ShareAction withMedia(SharedMedia media) {
        this.media = media;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        lastShared = media;
        final SHARE_MEDIA target = platform;
        final UMShareListener listener = callback;
        final boolean success = shareResult;
        if (listener == null) {
            return;
        }
        listener.onStart(target);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    listener.onResult(target);
                } else {
                    listener.onError(target, new IllegalStateException("WeChat is not available"));
                }
            }
        });
    }
}
