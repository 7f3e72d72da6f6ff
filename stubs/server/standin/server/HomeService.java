// Part of the stand-in server: the home tab (info, promotion, vehicles), the city of a position and the mine tab.
package standin.server;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The promotion's pack (two coupons) can be received once per user; the mine tab's entries are
 * the same for everyone, its header only when signed in.
 */
public class HomeService {
    static final String[][] MINE_FAST = {{"1", "钱包"}, {"2", "优惠券"}, {"3", "常用路线"}, {"4", "我的地址"}};
    static final String[][] MINE_OTHER = {{"5", "收藏司机"}, {"6", "邀请好友"}, {"7", "发票抬头"}, {"8", "联系客服"},
            {"9", "司机招募"}, {"10", "企业信息"}, {"11", "意见反馈"}, {"12", "消息"}, {"13", "设置"}};

    private final StandInServer server;
    private final Set<String> packReceived = new HashSet<>();

    HomeService(StandInServer server) {
        this.server = server;
        server.on("homeInfo", call -> {
            Map<String, String> user = call.signedIn();
            Map<String, Object> activity = new LinkedHashMap<>();
            activity.put("id", "1");
            activity.put("img", server.serve("/img/pack.png", StandInServer.png(300, 400, Color.RED, "PACK")));
            activity.put("alert", user == null || received(user) ? "0" : "1");
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("tel", "400-800-8888");
            info.put("unit", user == null || server.saved.units.of(user.get("uid")).isEmpty() ? "0" : "1");
            info.put("activity", activity);
            return info;
        });
        server.on("receivePack", call -> {
            Map<String, String> user = call.user();
            synchronized (this) {
                if (!packReceived.add(user.get("uid"))) throw call.refuse("已领取");
            }
            server.wallet.grantCoupon(user.get("uid"), "10", "50", "新人券", "2099-12-31");
            server.wallet.grantCoupon(user.get("uid"), "20", "150", "满减券", "2099-12-31");
            return null;
        });
        server.on("carTypeList", call -> {
            List<Map<String, Object>> cars = new ArrayList<>();
            if (call.param("city_id").isEmpty() || Catalog.city(call.param("city_id")) != null) {
                for (String[] car : Catalog.CARS) if (car[4].equals(call.param("type"))) cars.add(card(car));
            }
            return Map.of("data", cars);
        });
        server.on("carInfo", call -> {
            String[] car = Catalog.car(call.param("car_id"));
            if (car == null) throw call.refuse("车型不存在");
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("title", car[1]);
            info.put("images", List.of(image(car, 1), image(car, 2)));
            info.put("content", List.of(row("载重", car[5]), row("长宽高", car[6]), row("体积", car[7])));
            info.put("consult", List.of(row("适用", car[4].equals("1") ? "搬家、家电、建材运输" : car[4].equals("2") ? "大宗货物、长途运输" : "装卸、搬运"),
                    row("收费", car[2] + "元起步（" + Catalog.START_KM + "公里内），超出" + car[3] + "元/公里")));
            return info;
        });
        server.on("cityList", call -> {
            List<Map<String, String>> cities = new ArrayList<>();
            for (String[] city : Catalog.CITIES) cities.add(Map.of("id", city[0], "title", city[1], "letter", city[2]));
            return Map.of("data", cities);
        });
        server.on("cityCode", call -> {
            String[] city = Catalog.cityAt(Double.parseDouble(call.param("latitude")), Double.parseDouble(call.param("longitude")));
            if (city == null) throw call.fail("当前位置暂未开通服务");
            return Map.of("city", city[1], "city_id", city[0]);
        });
        server.on("mineInfo", call -> {
            Map<String, String> user = call.signedIn();
            Map<String, Object> mine = new LinkedHashMap<>();
            mine.put("avatar", user == null ? "" : user.getOrDefault("avatar", ""));
            mine.put("nickname", user == null ? "" : user.get("nickname"));
            mine.put("mobile", user == null ? "" : user.get("mobile"));
            mine.put("money", user == null ? "0.00" : server.wallet.balance(user.get("uid")));
            mine.put("need_login", user == null ? "1" : "0");
            mine.put("fast", entries(MINE_FAST));
            mine.put("other", entries(MINE_OTHER));
            return mine;
        });
    }

    private synchronized boolean received(Map<String, String> user) {
        return packReceived.contains(user.get("uid"));
    }

    private Map<String, Object> card(String[] car) {
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("car_id", car[0]);
        card.put("title", car[1]);
        card.put("img", image(car, 1));
        card.put("load", car[5]);
        card.put("lwh", car[6]);
        card.put("volume", car[7]);
        card.put("car_spec", specs(car));
        return card;
    }

    /** The vehicle's compartment specs, all chosen. */
    static List<Map<String, Object>> specs(String[] car) {
        List<Map<String, Object>> specs = new ArrayList<>();
        String[] titles = car[8].isEmpty() ? new String[0] : car[8].split(",");
        for (int i = 0; i < titles.length; i++) {
            Map<String, Object> spec = new LinkedHashMap<>();
            spec.put("car_spec_id", car[0] + "0" + (i + 1));
            spec.put("car_spec_title", titles[i]);
            spec.put("check", true);
            specs.add(spec);
        }
        return specs;
    }

    String image(String[] car, int n) {
        return server.serve("/img/car_" + car[0] + "_" + n + ".png", StandInServer.png(320, 200, Color.LIGHT_GRAY, "CAR " + car[0]));
    }

    private List<Map<String, String>> entries(String[][] entries) {
        List<Map<String, String>> list = new ArrayList<>();
        for (String[] entry : entries) {
            Map<String, String> row = new LinkedHashMap<>();
            row.put("type", entry[0]);
            row.put("title", entry[1]);
            row.put("link_url", "");
            row.put("icon", server.serve("/img/mine_" + entry[0] + ".png", StandInServer.png(48, 48, Color.ORANGE, entry[0])));
            list.add(row);
        }
        return list;
    }

    private static Map<String, String> row(String title, String desc) {
        Map<String, String> row = new LinkedHashMap<>();
        row.put("title", title);
        row.put("desc", desc);
        return row;
    }
}
