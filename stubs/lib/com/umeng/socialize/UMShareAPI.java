// Stand-in for UMeng share/sign-in (not served): WeChat sign-in answered from the account the host says is signed in on this device (none by default).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    /** Host setting: the WeChat profile signed in on this device, or null for none. */
    private static volatile Map<String, String> signedInAccount;

    /**
     * Sets the WeChat account signed in on this device (keys as WeChat gives them: openid,
     * unionid, nickname, sex, headimgurl, optionally access_token), or null for none.
     */
    public static void setSignedInAccount(Map<String, String> profile) {
        signedInAccount = profile == null ? null : new HashMap<>(profile);
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** Results come back through posted callbacks here, so there is nothing to forward. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** No per-activity state is held. */
    public void release() {
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, final UMAuthListener listener) {
        final Map<String, String> profile = signedInAccount;
        Map<String, String> auth = null;
        if (profile != null) {
            auth = new HashMap<>();
            auth.put("openid", profile.get("openid"));
            auth.put("unionid", profile.get("unionid"));
            String token = profile.get("access_token");
            auth.put("access_token", token != null ? token : UUID.randomUUID().toString().replace("-", ""));
        }
        deliver(platform, 0, auth, listener);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, final UMAuthListener listener) {
        final Map<String, String> profile = signedInAccount;
        Map<String, String> info = null;
        if (profile != null) {
            info = new HashMap<>(profile);
            fill(info, "name", info.get("nickname"));
            fill(info, "nickname", info.get("name"));
            fill(info, "iconurl", info.get("headimgurl"));
            fill(info, "headimgurl", info.get("iconurl"));
            String sex = info.get("sex");
            fill(info, "gender", "1".equals(sex) ? "男" : "2".equals(sex) ? "女" : sex);
            String gender = info.get("gender");
            fill(info, "sex", "男".equals(gender) ? "1" : "女".equals(gender) ? "2" : gender);
        }
        deliver(platform, 2, info, listener);
    }

    private static void fill(Map<String, String> map, String key, String value) {
        if (map.get(key) == null && value != null) {
            map.put(key, value);
        }
    }

    /** onStart now, then onComplete with the data (or onCancel when null) on the main thread. */
    private static void deliver(final SHARE_MEDIA platform, final int action, final Map<String, String> data,
                                final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (data != null) {
                    listener.onComplete(platform, action, data);
                } else {
                    listener.onCancel(platform, action);
                }
            }
        });
    }
}
