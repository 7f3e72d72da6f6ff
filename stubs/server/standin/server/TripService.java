// Part of the stand-in server: following a paid order (its drivers' side, cancelling, rating).
package standin.server;

import java.awt.Color;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A paid order (status 2) is offered to the drivers whose vehicle fits (only the user's chosen
 * favourites, when there are any); one accepts it (3), arrives and loads (4), drives (5), arrives
 * and unloads (6) and finishes it (7). The drivers' app reports these steps and the driver's
 * position (here: accept, advance, position, for the start command and tests). Each end has
 * FREE_WAIT minutes of free waiting; beyond that the driver charges WAIT_PRICE yuan per 10 minutes,
 * settled between them. Until loading starts the user may cancel: free while no driver has taken
 * the order or within FREE_CANCEL minutes of it, else CANCEL_FEE_PERCENT of the amount paid is kept.
 * What was paid goes back to the balance, the coupon used to the user's coupons.
 */
public class TripService {
    static final int FREE_WAIT = 20;
    static final int WAIT_PRICE = 10;
    static final int FREE_CANCEL = 5;
    static final int CANCEL_FEE_PERCENT = 20;
    private static final String[] REASONS = {"计划有变，不需要用车了", "司机迟迟未到", "司机要求取消订单", "信息填写错误，重新下单", "其他原因"};

    private final StandInServer server;

    TripService(StandInServer server) {
        this.server = server;
        server.on("orderInfo", call -> info(server.orders.order(call)));
        server.on("orderStatus", call -> poll(server.orders.order(call)));
        server.on("cancelReasons", call -> {
            List<Map<String, String>> reasons = new ArrayList<>();
            for (int i = 0; i < REASONS.length; i++) {
                reasons.add(Map.of("id", String.valueOf(i + 1), "title", REASONS[i], "display_order", i == 0 ? "1" : "0"));
            }
            return Map.of("data", reasons);
        });
        server.on("cancelOrder", this::cancel);
        server.on("commentOrder", this::comment);
    }

    private static int status(Map<String, Object> order) {
        return Integer.parseInt((String) order.get("status"));
    }

    private static long seconds(Map<String, Object> order, String key) {
        return (long) order.getOrDefault(key, 0L);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** The drivers the order is offered to: the fitting favourites chosen, or every driver of its vehicle. */
    List<String> notified(Map<String, Object> order) {
        List<String> fit = server.drivers.ofCar((String) order.get("car_id"));
        String chosen = (String) order.getOrDefault("driver", "");
        if (!chosen.isEmpty()) fit.retainAll(List.of(chosen.split(",")));
        return fit;
    }

    private Map<String, Object> info(Map<String, Object> order) {
        synchronized (server.orders) {
            int status = status(order);
            Map<String, Object> info = new LinkedHashMap<>();
            for (String key : new String[]{"order_sn", "status", "status_str", "use_time", "car_title", "money", "all_money", "coupon_money", "start", "end"}) {
                info.put(key, order.get(key));
            }
            info.put("can_cancel", status >= 1 && status <= 3 ? "1" : "0");
            info.put("order_cancel_free_time", String.valueOf(FREE_CANCEL));
            info.put("push_num", String.valueOf(notified(order).size()));
            info.put("wait_free", FREE_WAIT + "分钟");
            info.put("arrive_start_time", String.valueOf(seconds(order, "arrive_start_time")));
            info.put("arrive_end_time", String.valueOf(seconds(order, "arrive_end_time")));
            info.put("can_evaluate", status == 7 && !order.containsKey("comment") ? "1" : "0");
            info.put("service_tel", "400-800-8888");
            info.put("order_imgs", order.getOrDefault("order_imgs", List.of()));
            List<Map<String, String>> detail = new ArrayList<>();
            detail.add(DriverService.row("下单时间", (String) order.get("create_time")));
            detail.add(DriverService.row("联系电话", (String) order.get("mobile")));
            detail.add(DriverService.row("跟车人数", order.get("follow_num") + "人"));
            if (!((String) order.get("remark")).isEmpty()) detail.add(DriverService.row("备注", (String) order.get("remark")));
            if (order.containsKey("cancel_reason")) detail.add(DriverService.row("取消原因", (String) order.get("cancel_reason")));
            info.put("detail", detail);
            String paidBy = "alipay".equals(order.get("pay_type")) ? "支付宝支付" : "余额支付";
            if (status == 1) {
                info.put("pay_str", "待支付");
                info.put("pay_desc", "订单未支付");
            } else if (status == -1 && order.containsKey("refund")) {
                info.put("pay_str", "已退款");
                info.put("pay_desc", "已退回余额¥" + order.get("refund") + (order.containsKey("cancel_fee") ? "，取消费¥" + order.get("cancel_fee") : ""));
            } else if (status == -1) {
                info.put("pay_str", "未支付");
                info.put("pay_desc", "订单已取消");
            } else {
                info.put("pay_str", "已支付");
                info.put("pay_desc", paidBy);
            }
            Map<String, String> driver = order.containsKey("driver_id") ? server.drivers.get((String) order.get("driver_id")) : null;
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("id", driver == null ? "0" : driver.get("driver_id"));
            card.put("real_name", driver == null ? "" : driver.get("name"));
            card.put("mobile", driver == null ? "" : driver.get("mobile"));
            card.put("star_mobile", driver == null ? "" : driver.get("mobile").replaceAll("(\\d{3})\\d{4}(\\d*)", "$1****$2"));
            card.put("avatar", driver == null ? "" : driver.get("avatar"));
            card.put("car_number", driver == null ? "" : driver.get("car_number"));
            card.put("score", driver == null ? "" : server.drivers.score(driver.get("driver_id")));
            card.put("latitude", driverAt(order, "latitude"));
            card.put("longitude", driverAt(order, "longitude"));
            info.put("driver", card);
            return info;
        }
    }

    /** Where the driver is; without a driver, the pick-up (the map centres there). */
    private static Object driverAt(Map<String, Object> order, String coordinate) {
        return order.getOrDefault("driver_" + coordinate, ((Map<?, ?>) order.get("start")).get(coordinate));
    }

    /** The poll: status, drivers notified, where the driver is, and the waiting so far. */
    private Map<String, Object> poll(Map<String, Object> order) {
        synchronized (server.orders) {
            Map<String, Object> change = new LinkedHashMap<>();
            change.put("status", order.get("status"));
            change.put("push_num", String.valueOf(notified(order).size()));
            change.put("latitude", driverAt(order, "latitude"));
            change.put("longitude", driverAt(order, "longitude"));
            // the rules once the driver waits at the pick-up; the time taken after loading and at the end
            String status = (String) order.get("status");
            boolean alert = List.of("4", "5", "7").contains(status) && !status.equals(order.get("alerted"));
            order.put("alerted", status);
            change.put("can_alert", alert ? 1 : 0);
            change.put("car_title", order.get("car_title"));
            long loading = waited(order, "arrive_start_time", "loaded_time");
            long unloading = waited(order, "arrive_end_time", "finish_time");
            long over = Math.max(0, loading - FREE_WAIT * 60) + Math.max(0, unloading - FREE_WAIT * 60);
            change.put("all_time", (loading + unloading) / 60 + "分钟");
            change.put("over_time", over == 0 ? "" : over / 60 + "分钟");
            change.put("wait_str", "超时等候费¥" + (over + 599) / 600 * WAIT_PRICE);
            change.put("limit_str", List.of("装货、卸货各免费等待" + FREE_WAIT + "分钟", "司机到达后开始计时", "超时等候费请与司机线下结算"));
            change.put("wait_free", FREE_WAIT + "分钟");
            change.put("wait_price", WAIT_PRICE + "元/10分钟");
            change.put("wait_price_desc", "不足10分钟按10分钟计");
            return change;
        }
    }

    /** Seconds the driver waited (or has waited so far) at one end. */
    private static long waited(Map<String, Object> order, String from, String to) {
        if (seconds(order, from) == 0) return 0;
        return (order.containsKey(to) ? seconds(order, to) : now()) - seconds(order, from);
    }

    private Object cancel(StandInServer.Call call) {
        synchronized (server.orders) {
            Map<String, Object> order = server.orders.order(call);
            int status = status(order);
            if (status < 1 || status > 3) throw call.refuse(status == -1 ? "订单已取消" : "司机已开始装货，无法取消订单");
            for (int i = 0; i < REASONS.length; i++) if (call.param("cancel_id").equals(String.valueOf(i + 1))) order.put("cancel_reason", REASONS[i]);
            if (status > 1) {
                BigDecimal paid = new BigDecimal((String) order.get("money"));
                BigDecimal fee = BigDecimal.ZERO;
                if (status == 3 && now() - seconds(order, "accept_time") > FREE_CANCEL * 60) {
                    fee = paid.multiply(BigDecimal.valueOf(CANCEL_FEE_PERCENT)).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
                    order.put("cancel_fee", fee.toPlainString());
                }
                order.put("refund", paid.subtract(fee).toPlainString());
                server.wallet.credit((String) order.get("uid"), paid.subtract(fee).toPlainString(), "订单取消退款");
            }
            if (new BigDecimal((String) order.get("coupon_money")).signum() > 0) server.wallet.useCoupon((String) order.get("uid"), (String) order.get("coupon_log_id"), false);
            server.orders.setStatus((String) order.get("order_sn"), -1);
            return null;
        }
    }

    private Object comment(StandInServer.Call call) {
        synchronized (server.orders) {
            Map<String, Object> order = server.orders.order(call);
            if (status(order) != 7) throw call.refuse("订单未完成，暂不能评价");
            if (order.containsKey("comment")) throw call.refuse("该订单已评价");
            int star;
            try {
                star = Integer.parseInt(call.param("star"));
            } catch (NumberFormatException e) {
                star = 0;
            }
            if (star < 1 || star > 5) throw call.refuse("请为司机评分");
            String content = call.param("tag").isEmpty() ? call.param("content") : call.param("tag") + (call.param("content").isEmpty() ? "" : "，" + call.param("content"));
            order.put("comment", content);
            server.drivers.rate((String) order.get("driver_id"), star, content);
            call.info = "评价成功";
            return null;
        }
    }

    /** The driver (registered, with the order's vehicle, among those it was offered to) takes the paid order at LAT,LNG. */
    public void accept(String orderSn, String driverId, String position) {
        synchronized (server.orders) {
            Map<String, Object> order = server.orders.orders.get(orderSn);
            if (order == null || status(order) != 2) throw new IllegalStateException("order " + orderSn + " is not waiting for a driver");
            if (!notified(order).contains(driverId)) throw new IllegalStateException("driver " + driverId + " was not offered order " + orderSn);
            order.put("driver_id", driverId);
            order.put("accept_time", now());
            server.orders.setStatus(orderSn, 3);
            position(orderSn, position);
            server.mine.notify((String) order.get("uid"), "司机已接单", "订单" + orderSn + "已由司机" + server.drivers.get(driverId).get("name") + "接单，正在前往装货地");
        }
    }

    /** The driver reports where they are. */
    public void position(String orderSn, String position) {
        String[] at = position.split(",");
        Double.parseDouble(at[0]);
        Double.parseDouble(at[1]);
        synchronized (server.orders) {
            server.orders.orders.get(orderSn).put("driver_latitude", at[0]);
            server.orders.orders.get(orderSn).put("driver_longitude", at[1]);
        }
    }

    /** The driver's next step: arrived at the pick-up, loaded (with a photo), arrived at the drop-off, done (with the receipt). */
    public void advance(String orderSn) {
        synchronized (server.orders) {
            Map<String, Object> order = server.orders.orders.get(orderSn);
            int status = order == null ? 0 : status(order);
            if (status < 3 || status > 6) throw new IllegalStateException("order " + orderSn + " has no driver on the way");
            String[] steps = {"arrive_start_time", "loaded_time", "arrive_end_time", "finish_time"};
            order.put(steps[status - 3], now());
            if (status == 3 || status == 5) {
                Map<?, ?> at = (Map<?, ?>) order.get(status == 3 ? "start" : "end");
                position(orderSn, at.get("latitude") + "," + at.get("longitude"));
            }
            if (status == 4 || status == 6) {
                List<String> photos = new ArrayList<>((List<String>) order.getOrDefault("order_imgs", List.of()));
                String name = status == 4 ? "装货" : "回单";
                photos.add(server.serve("/photo/" + orderSn + "_" + photos.size() + ".png",
                        StandInServer.png(300, 300, status == 4 ? Color.ORANGE : Color.LIGHT_GRAY, name + " " + new SimpleDateFormat("HH:mm").format(new Date(now() * 1000)))));
                order.put("order_imgs", photos);
            }
            if (status == 6) {
                Map<String, String> driver = server.drivers.get((String) order.get("driver_id"));
                driver.put("order_num", String.valueOf(Integer.parseInt(driver.get("order_num")) + 1));
                server.mine.notify((String) order.get("uid"), "订单已完成", "订单" + orderSn + "已完成，欢迎为司机评价");
            }
            server.orders.setStatus(orderSn, status + 1);
        }
    }
}
