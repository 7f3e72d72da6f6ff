// Part of the stand-in server: configuration, update check, fee standard, login and binding calls.
package standin.server;

import java.awt.Color;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The entrance area's calls. Codes "sent by SMS" and captcha answers are told on the server's
 * output (as the phone would show them) and can be read with lastCode/lastCaptcha.
 */
public class EntranceService {
    private static final String[][] PAGES = {
            {"user_treaty", "用户协议"}, {"privacy_policy", "隐私政策"}, {"consignment_agreement", "货物托运协议"},
            {"cancel_rule", "订单取消规则"}, {"about_us", "关于我们"}, {"user_withdraw", "用户提现说明"},
            {"driver_withdraw", "司机提现说明"}, {"service_terms", "服务条款"}, {"coupon_reader", "优惠券使用说明"},
            {"extra_expense_description", "额外费用说明"}};

    private final StandInServer server;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> captchas = new HashMap<>();
    private final Map<String, Map<String, String>> pendingWechat = new HashMap<>();
    /** The newest release: version name, version code, notes; the app's own until another is published. */
    private String[] release = {"1.0.0", "1", ""};

    EntranceService(StandInServer server) {
        this.server = server;
        server.on("globalConfig", call -> config());
        server.on("appUpdate", call -> update(call.param("version")));
        server.on("shouFei", call -> feePage(call, call.param("code"), call.param("car_id")));
        server.on("getCode", call -> sendCode(call));
        server.on("tuCode", call -> captcha(call.param("mobile")));
        server.on("login", call -> {
            checkCode(call, "1", call.param("mobile"), call.param("code"));
            return server.users.signIn(server.users.ofMobile(call.param("mobile")));
        });
        server.on("weLogin", call -> weLogin(call));
        server.on("bindPhone", call -> bindPhone(call));
        server.on("bindJpush", call -> {
            if (!call.param("registration_id").isEmpty()) call.user().put("registration_id", call.param("registration_id"));
            return null;
        });
    }

    /** The last code sent to this phone for this purpose (1 login, 2 binding), as its owner reads it. */
    public synchronized String lastCode(String mobile, int type) {
        return codes.get(type + ":" + mobile);
    }

    /** The text on the last captcha picture issued for this phone. */
    public synchronized String lastCaptcha(String mobile) {
        return captchas.get(mobile);
    }

    private Map<String, String> config() {
        Map<String, String> config = new LinkedHashMap<>();
        config.put("tel", "400-800-8888");
        for (String[] page : PAGES) {
            config.put(page[0], server.serve("/page/" + page[0] + ".html", html(page[1], "<p>" + page[1] + "</p>")));
        }
        config.put("can_destroy", "1");
        config.put("android_check", "0");
        return config;
    }

    /** Publishes a release newer than the last, with these notes (HTML). */
    public synchronized void release(String version, String notes) {
        release = new String[]{version, String.valueOf(Integer.parseInt(release[1]) + 1), notes};
    }

    private synchronized Map<String, String> update(String version) {
        String[] release = this.release;
        Map<String, String> answer = new LinkedHashMap<>();
        boolean newer = compareVersions(release[0], version) > 0;
        answer.put("status", newer ? "1" : "0");
        if (newer) {
            answer.put("code", release[1]);
            answer.put("desc", release[2]);
            answer.put("version", release[0]);
            answer.put("url", server.serve("/apk/user-" + release[0] + ".apk", ("release " + release[0]).getBytes(StandardCharsets.UTF_8)));
        }
        return answer;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.isEmpty() ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.parseInt(i < x.length ? x[i] : "0") - Integer.parseInt(i < y.length ? y[i] : "0");
            if (d != 0) return d;
        }
        return 0;
    }

    private Map<String, String> feePage(StandInServer.Call call, String cityId, String carId) {
        String[] city = Catalog.city(cityId);
        if (city == null) throw call.refuse("该城市暂未开通服务");
        StringBuilder rows = new StringBuilder("<table><tr><th>车型</th><th>起步价(" + Catalog.START_KM + "公里)</th><th>超里程费</th></tr>");
        for (String[] car : Catalog.CARS) {
            if (carId.isEmpty() || car[0].equals(carId)) {
                rows.append("<tr><td>").append(car[1]).append("</td><td>").append(car[2]).append("元</td><td>")
                        .append(car[3]).append("元/公里</td></tr>");
            }
        }
        Map<String, String> answer = new LinkedHashMap<>();
        answer.put("url", server.serve("/page/fee_" + cityId + "_" + carId + ".html", html(city[1] + "收费标准",
                rows + "</table><p><a href=\"javascript:android.getCity('" + carId + "')\">切换城市</a></p>")));
        return answer;
    }

    private Object sendCode(StandInServer.Call call) {
        String mobile = call.param("mobile");
        String type = call.param("type");
        if (!mobile.matches("1\\d{10}")) throw call.refuse("请输入正确的手机号");
        if ("2".equals(type)) {
            String answer = captchas.get(mobile);
            if (answer == null || !answer.equalsIgnoreCase(call.param("img_code"))) throw call.fail("请输入正确的图形验证码");
            captchas.remove(mobile);
        }
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(type + ":" + mobile, code);
        server.tell("SMS to " + mobile + ": 验证码 " + code);
        call.info = "验证码已发送";
        return null;
    }

    private void checkCode(StandInServer.Call call, String type, String mobile, String code) {
        if (code.isEmpty() || !code.equals(codes.get(type + ":" + mobile))) throw call.refuse("验证码错误");
        codes.remove(type + ":" + mobile);
    }

    private Map<String, String> captcha(String mobile) {
        String answer = Integer.toString(4096 + random.nextInt(61440), 16).toUpperCase();
        captchas.put(mobile, answer);
        server.tell("captcha for " + mobile + " shows " + answer);
        Map<String, String> answerData = new LinkedHashMap<>();
        answerData.put("img_url", server.serve("/captcha/" + mobile + ".png", StandInServer.png(120, 48, Color.WHITE, answer)));
        return answerData;
    }

    private Map<String, String> weLogin(StandInServer.Call call) {
        String identity = call.param("unionid").isEmpty() ? call.param("openid") : call.param("unionid");
        if (identity.isEmpty()) throw call.refuse("微信授权失败");
        Map<String, String> user = server.users.byWechat(identity);
        if (user != null) return server.users.signIn(user);
        Map<String, String> profile = new LinkedHashMap<>();
        profile.put("identity", identity);
        profile.put("nickname", call.param("nickname"));
        profile.put("avatar", call.param("headimgurl"));
        String temporaryId = Long.toHexString(random.nextLong());
        pendingWechat.put(temporaryId, profile);
        Map<String, String> answer = new LinkedHashMap<>();
        answer.put("need_band", "1");
        answer.put("temporary_id", temporaryId);
        return answer;
    }

    private Map<String, String> bindPhone(StandInServer.Call call) {
        String mobile = call.param("mobile");
        checkCode(call, "2", mobile, call.param("code"));
        Map<String, String> user = server.users.ofMobile(mobile);
        Map<String, String> profile = pendingWechat.remove(call.param("temporary_id"));
        if (profile != null) {
            server.users.linkWechat(profile.get("identity"), user);
            if (!profile.get("nickname").isEmpty()) user.put("nickname", profile.get("nickname"));
            if (!profile.get("avatar").isEmpty()) user.put("avatar", profile.get("avatar"));
        }
        return server.users.signIn(user);
    }

    static byte[] html(String title, String body) {
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                + "</h3>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
    }
}
