package standin.server;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.util.Map;

public class WalletServiceTest {
    private final StandInServer server = new StandInServer("0123456789abcdef", "0123456789abcdef");
    private final Map<String, String> user = server.users.ofMobile("13600000001");
    private final String token = server.users.signIn(user).get("access_token");

    private JsonObject call(String service, String... keyValues) {
        JsonObject params = new JsonObject();
        params.addProperty("service", service);
        params.addProperty("access_token", token);
        for (int i = 0; i < keyValues.length; i += 2) params.addProperty(keyValues[i], keyValues[i + 1]);
        return JsonParser.parseString(server.answer(params)).getAsJsonObject();
    }

    @Test
    public void withdrawalsStayWithinTheBalanceAndNeedABoundAccount() {
        server.wallet.credit(user.get("uid"), "50", "订单退款");
        assertEquals("请先绑定支付宝", call("cash", "money", "10", "type", "2").get("result_info").getAsString());
        call("bindAli", "auth_code", "auth_2088");
        for (String bad : new String[]{"50.01", "0", "-5", "1.234", "abc"}) {
            assertEquals(bad, "2222", call("cash", "money", bad, "type", "2").get("result_code").getAsString());
        }
        assertEquals("0000", call("cash", "money", "50", "type", "2").get("result_code").getAsString());
        assertEquals("0.00", server.wallet.balance(user.get("uid")));
        assertEquals("2222", call("cash", "money", "0.01", "type", "2").get("result_code").getAsString());
    }

    @Test
    public void couponsSplitByUseAndEndDate() {
        String uid = user.get("uid");
        server.wallet.grantCoupon(uid, "10", "50", "a", "2099-01-01");
        server.wallet.useCoupon(uid, server.wallet.grantCoupon(uid, "10", "50", "b", "2000-01-01"));
        server.wallet.grantCoupon(uid, "10", "50", "c", "2000-01-01");
        assertEquals("a", server.wallet.coupons(uid, "usable").get(0).get("title"));
        assertEquals("b", server.wallet.coupons(uid, "used").get(0).get("title"));
        assertEquals("c", server.wallet.coupons(uid, "expired").get(0).get("title"));
        JsonObject invalid = call("invalidCoupons").getAsJsonObject("result_data");
        assertEquals("1", invalid.get("used_num").getAsString());
        assertEquals("1", invalid.get("over_num").getAsString());
    }
}
