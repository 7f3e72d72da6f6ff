package standin.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.util.Map;

public class MineServiceTest {
    private final StandInServer server = new StandInServer("0123456789abcdef", "0123456789abcdef");

    private String code(String service, String token, String... keyValues) {
        JsonObject params = new JsonObject();
        params.addProperty("service", service);
        params.addProperty("access_token", token);
        for (int i = 0; i < keyValues.length; i += 2) params.addProperty(keyValues[i], keyValues[i + 1]);
        return JsonParser.parseString(server.answer(params)).getAsJsonObject().get("result_code").getAsString();
    }

    @Test
    public void logoutAndDeletionEndTheToken() {
        String token = server.users.signIn(server.users.ofMobile("13700000001")).get("access_token");
        assertEquals("0000", code("logout", token));
        assertEquals("1111", code("userInfo", token));

        Map<String, String> user = server.users.ofMobile("13700000002");
        String other = server.users.signIn(user).get("access_token");
        assertEquals("0000", code("destroyAccount", other));
        assertEquals("1111", code("userInfo", other));
        assertNull(server.users.byUid(user.get("uid")));
        assertFalse(user.get("uid").equals(server.users.ofMobile("13700000002").get("uid")));
    }

    @Test
    public void realNameNeedsAValidIdAndIsStoredOnce() {
        String token = server.users.signIn(server.users.ofMobile("13700000003")).get("access_token");
        assertTrue(MineService.validIdCard("11010519491231002X"));
        assertFalse(MineService.validIdCard("110105194912310021"));
        assertEquals("2222", code("realName", token, "name", "张三", "id_card", "110105194912310021"));
        assertEquals("0000", code("realName", token, "name", "张三", "id_card", "11010519491231002x"));
        assertEquals("2222", code("realName", token, "name", "李四", "id_card", "11010519491231002X"));
    }
}
