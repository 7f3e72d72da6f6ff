// Part of the stand-in server: a draft order's confirmation (vehicle, goods, services, coupon, invoice) and its price.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The fare (OrderService.fare) plus the chosen services is what a coupon must reach; a coupon that
 * reaches its minimum takes its money off, and an invoice adds its tax rate on what is left.
 * all_money is the price before the coupon, money what is paid.
 */
public class DraftService {
    /** id, title, price (yuan), what it is */
    static final String[][] SERVICES = {{"1", "搬运", "50", "司机帮忙搬上搬下"}, {"2", "回单", "10", "签收单据带回"}, {"3", "拍照", "5", "装卸货拍照留证"}};
    static final String[][] GOODS = {{"1", "家具"}, {"2", "家电"}, {"3", "建材"}, {"4", "日用百货"}, {"5", "食品"}, {"6", "其他"}};
    static final String[][] PACKS = {{"11", "纸箱"}, {"12", "木箱"}, {"13", "编织袋"}, {"14", "托盘"}, {"15", "散装"}};
    static final String INVOICE_PERCENT = "6";

    private final StandInServer server;

    DraftService(StandInServer server) {
        this.server = server;
        server.on("temporaryOrderInfo", this::info);
        server.on("temporaryCarList", this::cars);
        server.on("changeTemporaryCar", call -> {
            Map<String, Object> draft = server.orders.draft(call);
            String[] car = Catalog.car(call.param("car_id"));
            if (car == null) throw call.refuse("车型不存在");
            synchronized (server.orders) {
                draft.put("car_id", car[0]);
                draft.put("car_spec", new Gson().fromJson(call.param("car_spec"), new TypeToken<List<Map<String, String>>>() {
                }.getType()));
            }
            return null;
        });
        server.on("goodsType", call -> {
            Set<String> chosen = chosen(server.orders.draft(call), "goods");
            return Map.of("goods", choices(GOODS, chosen), "pack", choices(PACKS, chosen));
        });
        server.on("services", call -> {
            Set<String> chosen = chosen(server.orders.draft(call), "services");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (String[] service : SERVICES) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", service[0]);
                row.put("title", service[1]);
                row.put("desc", service[2] + "元，" + service[3]);
                row.put("checked", chosen.contains(service[0]) ? 1 : 0);
                rows.add(row);
            }
            return Map.of("data", rows);
        });
        server.on("saveGoodsType", call -> save(call, "goods"));
        server.on("saveServices", call -> save(call, "services"));
        server.on("orderCoupons", call -> {
            server.orders.draft(call);
            BigDecimal money = new BigDecimal(call.param("money"));
            List<Map<String, Object>> can = new ArrayList<>();
            List<Map<String, Object>> not = new ArrayList<>();
            for (Map<String, Object> coupon : server.wallet.coupons(call.user().get("uid"), "usable")) {
                Map<String, Object> row = new LinkedHashMap<>(coupon);
                row.put("coupon_log_id", coupon.get("id"));
                (reaches(coupon, money) ? can : not).add(row);
            }
            return Map.of("can", can, "not", not);
        });
        server.on("useCoupon", call -> {
            Map<String, Object> draft = server.orders.draft(call);
            String id = call.param("coupon_log_id");
            if (!id.equals("0")) {
                Map<String, Object> coupon = coupon(call.user().get("uid"), id);
                if (coupon == null || !reaches(coupon, price(draft).base)) throw call.refuse("该优惠券不可用");
            }
            synchronized (server.orders) {
                draft.put("coupon_log_id", id);
            }
            return null;
        });
        server.on("useInvoice", call -> {
            Map<String, Object> draft = server.orders.draft(call);
            boolean use = call.param("flag").equals("1");
            if (use && server.saved.invoices.find(call.user().get("uid"), call.param("invoice_title_id")) == null) throw call.refuse("请选择发票抬头");
            synchronized (server.orders) {
                draft.put("invoice_title_id", use ? call.param("invoice_title_id") : "");
            }
            return null;
        });
        server.on("feesDescription", call -> {
            Price price;
            if (call.param("type").equals("1")) {
                price = price(server.orders.draft(call, call.param("id")));
            } else {
                price = (Price) server.orders.order(call, call.param("id")).get("price");
            }
            return Map.of("money", price.money.toPlainString(), "detail", price.lines);
        });
    }

    /** The price of a draft line by line. */
    static final class Price {
        BigDecimal base;
        BigDecimal discount = BigDecimal.ZERO;
        BigDecimal invoice = BigDecimal.ZERO;
        /** What an invoice would add. */
        BigDecimal invoiceTax;
        BigDecimal allMoney;
        BigDecimal money;
        String couponTitle = "";
        final List<Map<String, String>> lines = new ArrayList<>();

        void line(String title, BigDecimal money, String desc) {
            Map<String, String> line = new LinkedHashMap<>();
            line.put("title", title);
            line.put("money", money.toPlainString());
            line.put("desc", desc);
            lines.add(line);
        }
    }

    Price price(Map<String, Object> draft) {
        synchronized (server.orders) {
            Price price = new Price();
            String[] car = Catalog.car((String) draft.get("car_id"));
            double km = Double.parseDouble((String) draft.get("distance")) / 1000;
            BigDecimal fare = OrderService.fare(car[0], km * 1000);
            price.line("起步价", new BigDecimal(car[2]).setScale(2), car[1] + "，含" + Catalog.START_KM + "公里");
            if (fare.compareTo(new BigDecimal(car[2])) > 0) {
                price.line("超里程费", fare.subtract(new BigDecimal(car[2])), String.format("全程%.1f公里，超出部分%s元/公里", km, car[3]));
            }
            price.base = fare;
            for (String[] service : SERVICES) {
                if (chosen(draft, "services").contains(service[0])) {
                    price.line(service[1], new BigDecimal(service[2]).setScale(2), service[3]);
                    price.base = price.base.add(new BigDecimal(service[2]));
                }
            }
            Map<String, Object> coupon = coupon((String) draft.get("uid"), (String) draft.getOrDefault("coupon_log_id", "0"));
            if (coupon != null && reaches(coupon, price.base)) {
                price.discount = new BigDecimal((String) coupon.get("coupon_money")).setScale(2);
                price.couponTitle = (String) coupon.get("title");
                price.line("优惠券", price.discount.negate(), price.couponTitle);
            }
            price.invoiceTax = price.base.subtract(price.discount).multiply(new BigDecimal(INVOICE_PERCENT))
                    .divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);
            if (!((String) draft.getOrDefault("invoice_title_id", "")).isEmpty()) {
                price.invoice = price.invoiceTax;
                price.line("发票税费", price.invoice, "税率" + INVOICE_PERCENT + "%");
            }
            price.allMoney = price.base.add(price.invoice).setScale(2);
            price.money = price.allMoney.subtract(price.discount);
            return price;
        }
    }

    private Map<String, Object> info(StandInServer.Call call) {
        Map<String, Object> draft = server.orders.draft(call);
        String uid = call.user().get("uid");
        Price price = price(draft);
        String[] car = Catalog.car((String) draft.get("car_id"));
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("car_id", car[0]);
        info.put("car_title", car[1]);
        info.put("car_img", server.home.image(car, 1));
        info.put("car_spec", draft.get("car_spec"));
        info.put("start", draft.get("start"));
        info.put("end", draft.get("end"));
        info.put("mobile", call.user().get("mobile"));
        info.put("is_extra", 1);
        info.put("is_goods", 1);
        info.put("collection_num", server.drivers.fitting(uid, car[0]));
        boolean couponOn = price.discount.signum() > 0;
        int usable = 0;
        for (Map<String, Object> coupon : server.wallet.coupons(uid, "usable")) if (reaches(coupon, price.base)) usable++;
        info.put("coupon_log_id", couponOn ? draft.get("coupon_log_id") : "0");
        info.put("coupon_title", couponOn ? price.couponTitle : usable > 0 ? usable + "张可用" : "暂无可用优惠券");
        info.put("coupon_request_money", price.base.toPlainString());
        info.put("invoice_title_num", server.saved.invoices.of(uid).size());
        info.put("is_invoice", price.invoice.signum() > 0 ? 1 : 0);
        info.put("invoice_money", price.invoiceTax.toPlainString());
        info.put("invoice_percent", INVOICE_PERCENT);
        info.put("money", price.money.toPlainString());
        info.put("all_money", price.allMoney.toPlainString());
        return info;
    }

    /** The vehicles of the draft's category, each priced for its distance. */
    private Map<String, Object> cars(StandInServer.Call call) {
        Map<String, Object> draft = server.orders.draft(call);
        String[] current = Catalog.car((String) draft.get("car_id"));
        Set<String> specs = new LinkedHashSet<>();
        for (Map<?, ?> spec : (List<Map<?, ?>>) draft.get("car_spec")) specs.add((String) spec.get("car_spec_id"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String[] car : Catalog.CARS) {
            if (!car[4].equals(current[4])) continue;
            boolean mine = car == current;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("car_id", car[0]);
            row.put("title", car[1]);
            row.put("img", server.home.image(car, 1));
            row.put("load", car[5]);
            row.put("lwh", car[6]);
            row.put("volume", car[7]);
            row.put("road_money", OrderService.fare(car[0], Double.parseDouble((String) draft.get("distance"))).toPlainString());
            row.put("checked", mine ? 1 : 0);
            List<Map<String, Object>> carSpecs = new ArrayList<>();
            for (Map<String, Object> spec : HomeService.specs(car)) {
                spec.put("checked", !mine || specs.contains(spec.get("car_spec_id")) ? 1 : 0);
                spec.remove("check");
                carSpecs.add(spec);
            }
            row.put("car_spec", carSpecs);
            rows.add(row);
        }
        return Map.of("data", rows);
    }

    private static List<Map<String, Object>> choices(String[][] all, Set<String> chosen) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String[] choice : all) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", choice[0]);
            row.put("title", choice[1]);
            row.put("checked", chosen.contains(choice[0]) ? 1 : 0);
            rows.add(row);
        }
        return rows;
    }

    @SuppressWarnings("unchecked")
    private static Set<String> chosen(Map<String, Object> draft, String kind) {
        return (Set<String>) draft.computeIfAbsent(kind, k -> new LinkedHashSet<String>());
    }

    private Object save(StandInServer.Call call, String kind) {
        Map<String, Object> draft = server.orders.draft(call);
        synchronized (server.orders) {
            Set<String> chosen = chosen(draft, kind);
            chosen.clear();
            for (String id : call.param("ids").split(",")) if (!id.isEmpty()) chosen.add(id);
        }
        return null;
    }

    private static boolean reaches(Map<String, Object> coupon, BigDecimal money) {
        return money.compareTo(new BigDecimal((String) coupon.get("min_money"))) >= 0;
    }

    /** The user's usable coupon of this id, or null. */
    private Map<String, Object> coupon(String uid, String id) {
        for (Map<String, Object> coupon : server.wallet.coupons(uid, "usable")) if (coupon.get("id").equals(id)) return coupon;
        return null;
    }
}
