// Part of the stand-in server: the profile, real name, session and account, feedback and help calls.
package standin.server;

import java.awt.Color;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The mine area's calls. Messages are kept per user, newest first; other areas post to them with
 * notify.
 */
public class MineService {
    private static final String ID_WEIGHTS = "7 9 10 5 8 4 2 1 6 3 7 9 10 5 8 4 2";
    private static final String ID_CHECKS = "10X98765432";

    private final StandInServer server;
    private final Map<String, List<Map<String, String>>> messages = new LinkedHashMap<>();
    /** Feedback as received: uid, type, content, path. */
    public final List<Map<String, String>> feedback = new ArrayList<>();

    MineService(StandInServer server) {
        this.server = server;
        server.on("userInfo", call -> profile(call.user()));
        server.on("updateInfo", call -> updateInfo(call));
        server.on("realName", call -> realName(call));
        server.on("logout", call -> {
            server.users.signOut(call.user());
            return null;
        });
        server.on("destroyAccount", call -> {
            server.users.remove(call.user());
            return null;
        });
        server.on("shareApp", call -> card(server.serve("/page/download.html", EntranceService.html("下载货运用户端", "<p>搬家拉货，一键叫车</p>")),
                "货运用户端", "搬家拉货，一键叫车", "/img/app.png"));
        server.on("feedback", call -> feedback(call));
        server.on("kefu", call -> {
            Map<String, String> kefu = new LinkedHashMap<>();
            kefu.put("tel", "400-800-8888");
            kefu.put("wechat", "hd_kefu01");
            kefu.put("work_time", "服务时间 09:00-21:00");
            return kefu;
        });
        server.on("messages", call -> {
            synchronized (this) {
                return page(messagesOf(call.user().get("uid")), call);
            }
        });
        server.on("recruit", call -> {
            Map<String, String> recruit = card(server.serve("/page/recruit.html", EntranceService.html("司机招募", "<p>有车就能来，多拉多得</p>")),
                    "司机招募", "有车就能来，多拉多得", "/img/recruit.png");
            recruit.put("content", "<h3>司机招募</h3><p>车型：面包车、小货车、中货车</p><p>要求：驾龄满一年，车辆手续齐全</p>");
            recruit.put("apk_url", server.serve("/apk/driver.apk", "driver app".getBytes()));
            return recruit;
        });
        server.on("invite", call -> {
            String uid = call.user().get("uid");
            Map<String, String> invite = new LinkedHashMap<>();
            invite.put("background", server.serve("/img/invite_" + uid + ".png", StandInServer.png(360, 640, Color.ORANGE, "INVITE " + uid)));
            invite.put("share_img", server.serve("/img/invite_card.png", StandInServer.png(300, 240, Color.ORANGE, "INVITE")));
            invite.put("title", "邀请好友，一起搬家拉货");
            invite.put("description", "好友首单立减");
            invite.put("mini_path", "pages/index/index?inviter=" + uid);
            invite.put("mini_ghid", "gh_hduser00001");
            invite.put("mini_type", "0");
            return invite;
        });
    }

    /** Posts a message to the user. */
    public synchronized void notify(String uid, String title, String content) {
        Map<String, String> message = new LinkedHashMap<>();
        message.put("id", String.valueOf(messages.values().stream().mapToInt(List::size).sum() + 1));
        message.put("title", title);
        message.put("content", content);
        message.put("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        messagesOf(uid).add(0, message);
    }

    private List<Map<String, String>> messagesOf(String uid) {
        List<Map<String, String>> list = messages.get(uid);
        if (list == null) {
            list = new ArrayList<>();
            messages.put(uid, list);
            notify(uid, "欢迎使用", "注册成功，欢迎使用货运用户端。");
        }
        return list;
    }

    /** The page of a list that the call's page and page_size ask for, as {"data": […]}. */
    static Map<String, Object> page(List<?> all, StandInServer.Call call) {
        int size = Integer.parseInt(call.param("page_size"));
        int from = Math.min(all.size(), (Integer.parseInt(call.param("page")) - 1) * size);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("data", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
        return page;
    }

    private Map<String, String> card(String url, String title, String description, String thumbPath) {
        Map<String, String> card = new LinkedHashMap<>();
        card.put("url", url);
        card.put("down_url", url);
        card.put("title", title);
        card.put("thumb", server.serve(thumbPath, StandInServer.png(120, 120, Color.ORANGE, "HD")));
        card.put("description", description);
        return card;
    }

    private Map<String, String> profile(Map<String, String> user) {
        Map<String, String> profile = new LinkedHashMap<>();
        for (String key : new String[]{"avatar", "nickname", "sex", "mobile", "real_name", "id_card"}) {
            profile.put(key, user.getOrDefault(key, ""));
        }
        profile.put("is_real", user.containsKey("real_name") ? "1" : "0");
        return profile;
    }

    private Object updateInfo(StandInServer.Call call) {
        Map<String, String> user = call.user();
        String key = call.param("key");
        String value = call.param("value").trim();
        if (key.equals("nickname") && value.isEmpty()) throw call.refuse("请输入您的昵称");
        if (key.equals("sex") && !value.matches("[12]")) throw call.refuse("请选择性别");
        if (!key.matches("nickname|sex|avatar")) throw call.refuse("不能修改此项");
        user.put(key, value);
        return null;
    }

    private Object realName(StandInServer.Call call) {
        Map<String, String> user = call.user();
        if (user.containsKey("real_name")) throw call.refuse("已实名认证");
        String name = call.param("name").trim();
        String idCard = call.param("id_card").toUpperCase();
        if (name.length() < 2) throw call.refuse("姓名格式错误");
        if (!validIdCard(idCard)) throw call.refuse("身份证号码不正确");
        user.put("real_name", name);
        user.put("id_card", idCard);
        return null;
    }

    /** 18 characters, the last one the checksum of the first 17 digits. */
    static boolean validIdCard(String id) {
        if (!id.matches("\\d{17}[\\dX]")) return false;
        String[] weights = ID_WEIGHTS.split(" ");
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * Integer.parseInt(weights[i]);
        return ID_CHECKS.charAt(sum % 11) == id.charAt(17);
    }

    private Object feedback(StandInServer.Call call) {
        Map<String, String> user = call.user();
        if (!call.param("type").matches("[123]")) throw call.refuse("请选择意见类型");
        if (call.param("content").trim().isEmpty()) throw call.refuse("请输入意见或建议");
        Map<String, String> entry = new LinkedHashMap<>();
        entry.put("uid", user.get("uid"));
        entry.put("type", call.param("type"));
        entry.put("content", call.param("content"));
        entry.put("path", call.param("path"));
        feedback.add(entry);
        return null;
    }
}
