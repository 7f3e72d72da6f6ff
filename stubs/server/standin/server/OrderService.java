// Part of the stand-in server: draft orders, their pricing, orders and the user's order list.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A draft (temporary_id) holds the vehicle, specs, both addresses and the distance, priced from the
 * vehicle's fees; submitting it makes an order (order_sn) that waits for payment (status 1). Later
 * statuses: 2 finding a driver, 3 driver on the way, 4 loading, 5 on the way, 6 unloading,
 * 7 done, -1 cancelled.
 */
public class OrderService {
    static final String[] STATUS = {"已取消", "", "待支付", "等待接单", "司机前往装货地", "装货中", "运输中", "卸货中", "已完成"};

    private final StandInServer server;
    public final Map<String, Map<String, Object>> drafts = new LinkedHashMap<>();
    public final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    private int nextDraft = 1;
    private int nextOrder = 1;

    OrderService(StandInServer server) {
        this.server = server;
        server.on("createTemporaryOrder", this::createDraft);
        server.on("submitOrder", this::submit);
        server.on("pay", this::pay);
        server.on("orderList", call -> {
            String uid = call.user().get("uid");
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> order : orders.values()) {
                if (order.get("uid").equals(uid) && inState(order, call.param("state"))) mine.add(0, row(order));
            }
            return MineService.page(mine, call);
        });
    }

    static String statusStr(int status) {
        return STATUS[status + 1];
    }

    private static boolean inState(Map<String, Object> order, String state) {
        int status = Integer.parseInt((String) order.get("status"));
        switch (state) {
            case "ongoing":
                return status >= 1 && status <= 6;
            case "done":
                return status == 7;
            case "cancelled":
                return status == -1;
            default:
                return true;
        }
    }

    private static Map<String, Object> row(Map<String, Object> order) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (String key : new String[]{"order_sn", "status", "status_str", "use_time", "car_title", "money"}) row.put(key, order.get(key));
        row.put("start_local", ((Map<?, ?>) order.get("start")).get("local"));
        row.put("end_local", ((Map<?, ?>) order.get("end")).get("local"));
        return row;
    }

    /** The fare: the vehicle's starting fee covers the first kilometres, each further one costs its rate. */
    static BigDecimal fare(String carId, double metres) {
        String[] car = Catalog.car(carId);
        double extraKm = Math.max(0, Math.ceil(metres / 1000 - Catalog.START_KM));
        return new BigDecimal(car[2]).add(new BigDecimal(car[3]).multiply(BigDecimal.valueOf(extraKm))).setScale(2, RoundingMode.HALF_UP);
    }

    private Object createDraft(StandInServer.Call call) {
        Map<String, String> user = call.user();
        if (Catalog.car(call.param("car_id")) == null) throw call.refuse("请选择车型");
        Map<String, String> start = address(call, "start", "请输入发货地址");
        Map<String, String> end = address(call, "end", "请输入卸货地址");
        if (call.param("distance").isEmpty()) throw call.refuse("正在计算距离，请稍后再试");
        double metres = Double.parseDouble(call.param("distance"));
        if (!call.param("unit_id").isEmpty() && server.saved.units.find(user.get("uid"), call.param("unit_id")) == null) {
            throw call.refuse("企业信息不存在");
        }
        Map<String, Object> draft = new LinkedHashMap<>();
        synchronized (this) {
            draft.put("temporary_id", String.valueOf(nextDraft++));
            draft.put("uid", user.get("uid"));
            draft.put("type", call.param("type"));
            draft.put("car_id", call.param("car_id"));
            draft.put("car_spec", new Gson().fromJson(call.param("car_spec"), new TypeToken<List<Map<String, String>>>() {
            }.getType()));
            draft.put("start", start);
            draft.put("end", end);
            draft.put("distance", String.valueOf(Math.round(metres)));
            draft.put("unit_id", call.param("unit_id"));
            drafts.put((String) draft.get("temporary_id"), draft);
        }
        return Map.of("temporary_id", draft.get("temporary_id"));
    }

    private static Map<String, String> address(StandInServer.Call call, String name, String missing) {
        Map<String, String> address = new Gson().fromJson(call.param(name), new TypeToken<Map<String, String>>() {
        }.getType());
        try {
            if (address == null || address.getOrDefault("local", "").isEmpty()) throw call.refuse(missing);
            lat(address);
            lng(address);
        } catch (NumberFormatException | NullPointerException e) {
            throw call.refuse(missing);
        }
        return address;
    }

    static double lat(Map<String, String> address) {
        return Double.parseDouble(address.get("latitude"));
    }

    static double lng(Map<String, String> address) {
        return Double.parseDouble(address.get("longitude"));
    }

    /** The user's draft of the call's temporary_id, or a refusal. */
    Map<String, Object> draft(StandInServer.Call call) {
        return draft(call, call.param("temporary_id"));
    }

    synchronized Map<String, Object> draft(StandInServer.Call call, String temporaryId) {
        Map<String, Object> draft = drafts.get(temporaryId);
        if (draft == null || !draft.get("uid").equals(call.user().get("uid"))) throw call.refuse("订单已失效，请重新下单");
        return draft;
    }

    /** The user's order of the call's order_sn, or a refusal. */
    public Map<String, Object> order(StandInServer.Call call) {
        return order(call, call.param("order_sn"));
    }

    synchronized Map<String, Object> order(StandInServer.Call call, String orderSn) {
        Map<String, Object> order = orders.get(orderSn);
        if (order == null || !order.get("uid").equals(call.user().get("uid"))) throw call.refuse("订单不存在");
        return order;
    }

    private Object submit(StandInServer.Call call) {
        Map<String, Object> draft = draft(call);
        if (call.param("mobile").isEmpty()) throw call.refuse("请输入联系电话");
        Map<String, Object> order = new LinkedHashMap<>(draft);
        synchronized (this) {
            order.put("order_sn", String.format("HD%08d", nextOrder++));
            order.put("status", "1");
            order.put("status_str", statusStr(1));
            order.put("use_time", call.param("use_time").isEmpty() ? "现在用车"
                    : new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong(call.param("use_time")) * 1000)));
            order.put("mobile", call.param("mobile"));
            order.put("follow_num", call.param("follow_num"));
            order.put("remark", call.param("remark"));
            order.put("car_title", Catalog.car((String) draft.get("car_id"))[1]);
            DraftService.Price price = server.confirm.price(draft);
            order.put("price", price);
            order.put("money", price.money.toPlainString());
            order.put("all_money", price.allMoney.toPlainString());
            order.put("coupon_money", price.discount.toPlainString());
            order.put("driver", call.param("driver"));
            if (price.discount.signum() > 0) server.wallet.useCoupon((String) order.get("uid"), (String) draft.get("coupon_log_id"), true);
            order.put("create_time", WalletService.now());
            orders.put((String) order.get("order_sn"), order);
            drafts.remove(draft.get("temporary_id"));
        }
        Map<String, String> answer = new LinkedHashMap<>();
        answer.put("order_sn", (String) order.get("order_sn"));
        answer.put("money", (String) order.get("money"));
        answer.put("str", order.get("car_title") + " " + ((Map<?, ?>) order.get("start")).get("local") + " → " + ((Map<?, ?>) order.get("end")).get("local"));
        return answer;
    }

    /** From the balance at once, or an order string for the Alipay app (paid when Alipay says so). */
    private Object pay(StandInServer.Call call) {
        Map<String, Object> order = order(call);
        if (!order.get("status").equals("1")) throw call.refuse("订单已支付");
        String money = (String) order.get("money");
        order.put("pay_type", call.param("pay_type"));
        if (call.param("pay_type").equals("alipay")) {
            return Map.of("paid", "0", "alipay_str", "out_trade_no=" + order.get("order_sn") + "&total_amount=" + money + "&subject=货运订单");
        }
        String uid = call.user().get("uid");
        synchronized (server.wallet) {
            if (new BigDecimal(server.wallet.balance(uid)).compareTo(new BigDecimal(money)) < 0) throw call.refuse("余额不足");
            server.wallet.credit(uid, "-" + money, "订单支付");
        }
        setStatus((String) order.get("order_sn"), 2);
        return Map.of("paid", "1");
    }

    /** Moves the order on (payment, the driver's steps, a cancel). */
    public synchronized void setStatus(String orderSn, int status) {
        orders.get(orderSn).put("status", String.valueOf(status));
        orders.get(orderSn).put("status_str", statusStr(status));
    }
}
