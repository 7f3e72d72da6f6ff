// Stand-in for the Alipay SDK's AuthTask (not served): signs in the Alipay account set for the run, or is cancelled.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * authV2 answers as the SDK does: resultStatus "9000" with result "…result_code=\"200\"&auth_code=\"…\"…"
 * for the account signed in on the device (host setting setSignedInAccount), else "6001" (cancelled).
 */
public class AuthTask {
    private static String signedInUserId;

    public AuthTask(Activity activity) {
    }

    /** The Alipay user signed in on this device, or null for none. */
    public static void setSignedInAccount(String userId) {
        signedInUserId = userId;
    }

    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> result = new HashMap<>();
        if (signedInUserId == null) {
            result.put("resultStatus", "6001");
            result.put("memo", "用户取消");
            result.put("result", "");
        } else {
            result.put("resultStatus", "9000");
            result.put("memo", "");
            result.put("result", "success=\"true\"&result_code=\"200\"&auth_code=\"auth_" + signedInUserId
                    + "\"&alipay_open_id=\"" + signedInUserId + "\"&user_id=\"" + signedInUserId + "\"");
        }
        return result;
    }
}
