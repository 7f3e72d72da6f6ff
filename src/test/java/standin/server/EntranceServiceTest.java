package standin.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class EntranceServiceTest {
    private final StandInServer server = new StandInServer("0123456789abcdef", "0123456789abcdef");

    @Before
    public void start() throws Exception {
        server.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    private JsonObject call(String service, String... keyValues) {
        JsonObject params = new JsonObject();
        params.addProperty("service", service);
        for (int i = 0; i < keyValues.length; i += 2) params.addProperty(keyValues[i], keyValues[i + 1]);
        return JsonParser.parseString(server.answer(params)).getAsJsonObject();
    }

    private String login(String mobile) {
        call("getCode", "mobile", mobile, "type", "1");
        return call("login", "mobile", mobile, "code", server.entrance.lastCode(mobile, 1))
                .getAsJsonObject("result_data").get("access_token").getAsString();
    }

    @Test
    public void aCodeWorksOnceAndANewLoginEndsTheOldToken() {
        String first = login("13900000001");
        JsonObject reused = call("login", "mobile", "13900000001", "code", "0000");
        assertEquals("2222", reused.get("result_code").getAsString());
        String second = login("13900000001");
        assertNotEquals(first, second);
        assertEquals("1111", call("bindJpush", "access_token", first, "registration_id", "r").get("result_code").getAsString());
        assertEquals("0000", call("bindJpush", "access_token", second, "registration_id", "r").get("result_code").getAsString());
    }

    @Test
    public void bindingCodesNeedTheCaptchaAndItIsUsedOnce() {
        assertEquals("3333", call("getCode", "mobile", "13900000002", "type", "2", "img_code", "2").get("result_code").getAsString());
        call("tuCode", "mobile", "13900000002");
        String captcha = server.entrance.lastCaptcha("13900000002");
        assertEquals("0000", call("getCode", "mobile", "13900000002", "type", "2", "img_code", captcha.toLowerCase()).get("result_code").getAsString());
        assertEquals("3333", call("getCode", "mobile", "13900000002", "type", "2", "img_code", captcha).get("result_code").getAsString());
        assertEquals("2222", call("getCode", "mobile", "1390000", "type", "1").get("result_code").getAsString());
    }

    @Test
    public void aBoundWechatIdentityLogsInDirectly() {
        JsonObject first = call("weLogin", "unionid", "u9", "nickname", "小王").getAsJsonObject("result_data");
        assertEquals("1", first.get("need_band").getAsString());
        call("tuCode", "mobile", "13900000003");
        call("getCode", "mobile", "13900000003", "type", "2", "img_code", server.entrance.lastCaptcha("13900000003"));
        JsonObject bound = call("bindPhone", "temporary_id", first.get("temporary_id").getAsString(), "mobile", "13900000003",
                "code", server.entrance.lastCode("13900000003", 2)).getAsJsonObject("result_data");
        JsonObject again = call("weLogin", "unionid", "u9").getAsJsonObject("result_data");
        assertEquals("0", again.get("need_band").getAsString());
        assertEquals(bound.get("uid").getAsString(), again.get("uid").getAsString());
    }

    @Test
    public void updateIsOfferedOnlyToOlderVersions() {
        assertEquals("1", call("appUpdate", "version", "1.0.9").getAsJsonObject("result_data").get("status").getAsString());
        assertEquals("0", call("appUpdate", "version", "1.1").getAsJsonObject("result_data").get("status").getAsString());
        assertEquals("0", call("appUpdate", "version", "1.10.0").getAsJsonObject("result_data").get("status").getAsString());
    }

    @Test
    public void feeStandardIsOnlyForServedCities() {
        assertEquals("2222", call("shouFei", "code", "999999", "car_id", "").get("result_code").getAsString());
        assertTrue(call("shouFei", "code", "110100", "car_id", "2").getAsJsonObject("result_data").has("url"));
    }
}
