// Stand-in for the Alipay SDK's PayTask (not served): no Alipay can take money here, so a payment
// comes back unpaid ("6001", cancelled) unless a cashier is installed, which only tests do.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile Cashier cashier;

    /** What answers payV2 in place of the Alipay app. */
    public interface Cashier {
        Map<String, String> pay(String orderInfo);
    }

    public PayTask(Activity activity) {
    }

    public static void setCashier(Cashier answer) {
        cashier = answer;
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Cashier answer = cashier;
        if (answer != null) {
            return answer.pay(orderInfo);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户中途取消");
        result.put("result", "");
        return result;
    }
}
