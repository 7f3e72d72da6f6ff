// The stand-in server (the app's backend can't be had): HTTP on loopback with in-memory state.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Answers the app's service calls: a POST of {"service": name, "uid", "access_token", params…}
 * gets {"body": sealed envelope}; GET serves the pages, pictures and files the answers point at,
 * and under /geo/ the map's web service (PlacesService).
 * Each area's calls live in a class of their own that registers them with on(…).
 */
public class StandInServer {
    /** One service call: its parameters and the signed-in user. */
    public interface Handler {
        Object handle(Call call);
    }

    /** A refused call: the envelope's result_code and result_info. */
    public static class Refusal extends RuntimeException {
        final String code;

        public Refusal(String code, String info) {
            super(info);
            this.code = code;
        }
    }

    public class Call {
        private final JsonObject params;
        /** result_info of a successful answer. */
        public String info = "成功";
        /** An uploaded file and its name, or null. */
        byte[] file;
        String fileName;

        Call(JsonObject params) {
            this.params = params;
        }

        /** A parameter as text; "" when absent or null. */
        public String param(String name) {
            JsonElement e = params.get(name);
            return e == null || e.isJsonNull() ? "" : e.getAsString();
        }

        /** The signed-in user; a call without a valid token is answered "1111". */
        public Map<String, String> user() {
            Map<String, String> user = users.byToken(param("access_token"));
            if (user == null) throw new Refusal("1111", "请先登录");
            return user;
        }

        /** The signed-in user, or null for a call made signed out. */
        public Map<String, String> signedIn() {
            return users.byToken(param("access_token"));
        }

        /** Refuses the call with a message for the user (result_code "2222"). */
        public Refusal refuse(String info) {
            return new Refusal("2222", info);
        }

        /** Refuses the call so that the app reacts (result_code "3333"). */
        public Refusal fail(String info) {
            return new Refusal("3333", info);
        }
    }

    private final Envelope envelope;
    private final Map<String, Handler> services = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private HttpServer http;
    public final Users users = new Users();
    public final EntranceService entrance;
    public final MineService mine;
    public final WalletService wallet;
    public final SavedService saved;
    public final DriverService drivers;
    public final OrderService orders;
    public final HomeService home;
    public final DraftService confirm;
    public final TripService trips;

    public StandInServer(String key, String iv) {
        envelope = new Envelope(key, iv);
        entrance = new EntranceService(this);
        mine = new MineService(this);
        wallet = new WalletService(this);
        saved = new SavedService(this);
        drivers = new DriverService(this);
        orders = new OrderService(this);
        home = new HomeService(this);
        confirm = new DraftService(this);
        trips = new TripService(this);
        on("upload", call -> {
            call.user();
            if (call.file == null || call.file.length == 0) throw call.refuse("请选择文件");
            String extension = call.fileName.contains(".") ? call.fileName.substring(call.fileName.lastIndexOf('.')) : "";
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("upload_list", List.of(serve("/upload/" + UUID.randomUUID() + extension, call.file)));
            return data;
        });
    }

    public StandInServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::exchange);
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** The address the app's HttpApi.BASEURL is pointed at. */
    public String apiUrl() {
        return url("/api/Index/index/");
    }

    public String url(String path) {
        return "http://127.0.0.1:" + http.getAddress().getPort() + path;
    }

    /**
     * What happens outside the app, for the start command: credit:PHONE:AMOUNT:TITLE (a refund or
     * reward), coupon:PHONE:MONEY:MIN:YYYY-MM-DD:TITLE, invite:PHONE:FRIEND_PHONE (a friend signs up
     * through the user's invite), driver:NAME:PHONE:CAR_ID:PLATE (a driver signs up with a vehicle;
     * the driver_id is told), accept:ORDER_SN:DRIVER_ID:LAT,LNG, position:ORDER_SN:LAT,LNG and
     * advance:ORDER_SN (the driver takes the order, reports where they are, takes the next step).
     */
    public void operate(String command) {
        String[] a = command.split(":");
        if (a[0].equals("driver")) {
            tell("driver " + a[1] + " registered as driver_id " + drivers.register(a[1], a[2], a[3], a[4]));
            return;
        }
        if (a[0].equals("accept")) {
            trips.accept(a[1], a[2], a[3]);
            return;
        }
        if (a[0].equals("position")) {
            trips.position(a[1], a[2]);
            return;
        }
        if (a[0].equals("advance")) {
            trips.advance(a[1]);
            return;
        }
        if (a[0].equals("release")) {
            entrance.release(a[1], a[2]);
            return;
        }
        String uid = users.ofMobile(a[1]).get("uid");
        switch (a[0]) {
            case "credit":
                wallet.credit(uid, a[2], a[3]);
                break;
            case "coupon":
                wallet.grantCoupon(uid, a[2], a[3], a[5], a[4]);
                break;
            case "invite":
                wallet.inviteSignUp(uid, a[2]);
                break;
            default:
                throw new IllegalArgumentException("unknown operation " + a[0]);
        }
    }

    void on(String service, Handler handler) {
        services.put(service, handler);
    }

    /** Serves content at path by GET; returns its address. */
    synchronized String serve(String path, byte[] content) {
        files.put(path, content);
        return url(path);
    }

    /** A picture of the given size and colour with the text drawn on it. */
    public static byte[] png(int width, int height, Color background, String text) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(background);
        g.fillRect(0, 0, width, height);
        g.setColor(Color.DARK_GRAY);
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, Math.min(30, height * 2 / 3)));
        g.drawString(text, width / 6, height * 3 / 4);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return png.toByteArray();
    }

    /** What a phone or a screen outside the app shows the user (codes sent by SMS, say). */
    void tell(String message) {
        System.out.println("[server] " + message);
    }

    private void exchange(HttpExchange ex) throws IOException {
        byte[] out;
        String type = "application/json; charset=utf-8";
        int status = 200;
        if ("POST".equals(ex.getRequestMethod()) && ex.getRequestURI().getPath().startsWith("/Upload/")) {
            out = upload(ex.getRequestHeaders().getFirst("Content-Type"), ex.getRequestBody().readAllBytes()).getBytes(StandardCharsets.UTF_8);
        } else if ("POST".equals(ex.getRequestMethod())) {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            out = envelope.seal(answer(JsonParser.parseString(body).getAsJsonObject())).getBytes(StandardCharsets.UTF_8);
        } else if (ex.getRequestURI().getPath().startsWith("/geo/")) {
            out = new Gson().toJson(geo(ex.getRequestURI().getPath(), query(ex.getRequestURI().getRawQuery()))).getBytes(StandardCharsets.UTF_8);
        } else {
            synchronized (this) {
                out = files.get(ex.getRequestURI().getPath());
            }
            type = ex.getRequestURI().getPath().endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream";
            if (out == null) {
                out = new byte[0];
                status = 404;
            }
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return query;
    }

    private static Object geo(String path, Map<String, String> q) {
        if (path.equals("/geo/regeocode")) {
            return PlacesService.regeocode(Double.parseDouble(q.get("latitude")), Double.parseDouble(q.get("longitude")));
        }
        return PlacesService.search(q.getOrDefault("keywords", ""), q.getOrDefault("city", ""),
                Integer.parseInt(q.getOrDefault("page", "1")), Integer.parseInt(q.getOrDefault("size", "20")));
    }

    /**
     * A multipart upload (uid, access_token, file): the file is kept and served; the answer is a
     * plain envelope whose result_data lists its URL.
     */
    private String upload(String contentType, byte[] body) {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
        JsonObject params = new JsonObject();
        params.addProperty("service", "upload");
        byte[] file = null;
        String fileName = "";
        // ISO-8859-1 keeps one char per byte, so the file's bytes come back unchanged
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String value = part.substring(split + 4, part.length() - 2);
            String name = head.replaceAll("(?s).*name=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=\"")) {
                file = value.getBytes(StandardCharsets.ISO_8859_1);
                fileName = head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
            } else {
                params.addProperty(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return answer(params, file, fileName);
    }

    /** Answers one service call as a JSON envelope (the host side calls it directly too). */
    public synchronized String answer(JsonObject params) {
        return answer(params, null, "");
    }

    private synchronized String answer(JsonObject params, byte[] file, String fileName) {
        Map<String, Object> reply = new LinkedHashMap<>();
        Handler handler = services.get(params.has("service") ? params.get("service").getAsString() : "");
        try {
            if (handler == null) throw new Refusal("4444", "no such service");
            Call call = new Call(params);
            call.file = file;
            call.fileName = fileName;
            Object data = handler.handle(call);
            reply.put("result_code", "0000");
            reply.put("result_info", call.info);
            reply.put("result_data", data);
        } catch (Refusal r) {
            reply.put("result_code", r.code);
            reply.put("result_info", r.getMessage());
        }
        return new Gson().toJson(reply);
    }
}
