/*
 * All parsing happens in the constructor, and the getters only read the stored fields. A null map
 * leaves every field null, and an empty result string leaves result_code, auth_code and
 * alipay_open_id null.
 */
package com.hd.user.util;

import android.text.TextUtils;

import java.util.Map;

/**
 * The result of an Alipay sign-in (authV2): resultStatus, memo and the fields packed in result
 * ("a=b&c=d"); "9000" with result_code "200" means the user granted it.
 */
public class AuthResult {
    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;
    private String authCode;
    private String alipayOpenId;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) return;
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
        if (TextUtils.isEmpty(result)) return;
        // Each pair splits at its first '=', so a value may itself contain '=': "auth_code=ab=c"
        // gives authCode "ab=c". Pairs without '=' are skipped, unknown keys are ignored, and a
        // repeated key keeps its last value.
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            String value = pair.substring(eq + 1);
            // With removeBrackets, a value wrapped in double quotes loses them, so "200" with its
            // quotes becomes 200; the length check stops a lone quote character from being cut
            // into an invalid substring.
            if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            switch (pair.substring(0, eq)) {
                case "result_code":
                    resultCode = value;
                    break;
                case "auth_code":
                    authCode = value;
                    break;
                case "alipay_open_id":
                    alipayOpenId = value;
                    break;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "};alipay_open_id={" + alipayOpenId + "}";
    }
}
