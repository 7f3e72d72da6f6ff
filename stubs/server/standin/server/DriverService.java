// Part of the stand-in server: the drivers (registered by the drivers' side), their ratings and users' favourites.
package standin.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Drivers sign up with a vehicle through their own app (here: register, for the start command and
 * tests); users rate them after orders and keep favourites.
 */
public class DriverService {
    private final Map<String, Map<String, String>> drivers = new LinkedHashMap<>();
    private final Map<String, List<Map<String, String>>> ratings = new LinkedHashMap<>();
    private final Map<String, Set<String>> favourites = new LinkedHashMap<>();
    private int nextId = 501;

    DriverService(StandInServer server) {
        server.on("collectDrivers", call -> {
            Set<String> chosen = Set.of(call.param("choose").split(","));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (String id : favouritesOf(call.user().get("uid"))) {
                Map<String, String> driver = drivers.get(id);
                if (!call.param("car_id").isEmpty() && !driver.get("car_id").equals(call.param("car_id"))) continue;
                Map<String, Object> row = new LinkedHashMap<>(card(driver));
                row.put("check", chosen.contains(id));
                rows.add(row);
            }
            return Map.of("data", rows);
        });
        server.on("driverInfo", call -> {
            Map<String, String> driver = driver(call);
            Map<String, Object> info = new LinkedHashMap<>(card(driver));
            info.put("is_collect", favouritesOf(call.user().get("uid")).contains(driver.get("driver_id")) ? "1" : "0");
            info.put("info", List.of(row("车型", driver.get("car_title")), row("车牌号", driver.get("car_number")),
                    row("服务单数", driver.get("order_num")), row("评分", score(driver.get("driver_id")))));
            return info;
        });
        server.on("driverComments", call -> Map.of("data", ratingsOf(driver(call).get("driver_id"))));
        server.on("collectDriver", call -> {
            favouritesOf(call.user().get("uid")).add(driver(call).get("driver_id"));
            return null;
        });
        server.on("cancelCollect", call -> {
            favouritesOf(call.user().get("uid")).remove(driver(call).get("driver_id"));
            return null;
        });
    }

    /** A driver signs up with a vehicle type (Catalog.CARS id) and its plate; returns the driver_id. */
    public synchronized String register(String name, String mobile, String carId, String plate) {
        Map<String, String> driver = new LinkedHashMap<>();
        String id = String.valueOf(nextId++);
        driver.put("driver_id", id);
        driver.put("name", name);
        driver.put("mobile", mobile);
        driver.put("avatar", "");
        driver.put("car_id", carId);
        driver.put("car_title", Catalog.car(carId)[1]);
        driver.put("car_number", plate);
        driver.put("order_num", "0");
        drivers.put(id, driver);
        return id;
    }

    /** How many of the user's favourite drivers drive this vehicle. */
    synchronized int fitting(String uid, String carId) {
        int fit = 0;
        for (String id : favouritesOf(uid)) if (drivers.get(id).get("car_id").equals(carId)) fit++;
        return fit;
    }

    /** The drivers whose vehicle is of this type. */
    synchronized List<String> ofCar(String carId) {
        List<String> ids = new ArrayList<>();
        for (Map<String, String> driver : drivers.values()) if (driver.get("car_id").equals(carId)) ids.add(driver.get("driver_id"));
        return ids;
    }

    public synchronized Map<String, String> get(String driverId) {
        return drivers.get(driverId);
    }

    /** A user's rating of the driver after an order: 1 to 5 stars and a comment. */
    public synchronized void rate(String driverId, int star, String content) {
        Map<String, String> rating = new LinkedHashMap<>();
        rating.put("star", String.valueOf(star));
        rating.put("content", content);
        rating.put("create_time", WalletService.now());
        ratingsOf(driverId).add(0, rating);
    }

    /** The mean of the driver's stars to one decimal, 5.0 before any rating. */
    synchronized String score(String driverId) {
        List<Map<String, String>> all = ratingsOf(driverId);
        double sum = 0;
        for (Map<String, String> r : all) sum += Integer.parseInt(r.get("star"));
        return String.format("%.1f", all.isEmpty() ? 5.0 : sum / all.size());
    }

    private synchronized List<Map<String, String>> ratingsOf(String driverId) {
        return ratings.computeIfAbsent(driverId, d -> new ArrayList<>());
    }

    private synchronized Set<String> favouritesOf(String uid) {
        return favourites.computeIfAbsent(uid, u -> new LinkedHashSet<>());
    }

    private synchronized Map<String, String> driver(StandInServer.Call call) {
        Map<String, String> driver = drivers.get(call.param("driver_id"));
        if (driver == null) throw call.refuse("司机不存在");
        return driver;
    }

    private Map<String, String> card(Map<String, String> driver) {
        Map<String, String> card = new LinkedHashMap<>();
        for (String key : new String[]{"driver_id", "avatar", "name", "car_title", "car_number", "order_num"}) card.put(key, driver.get(key));
        card.put("score", score(driver.get("driver_id")));
        return card;
    }

    static Map<String, String> row(String title, String desc) {
        Map<String, String> row = new LinkedHashMap<>();
        row.put("title", title);
        row.put("desc", desc);
        return row;
    }
}
