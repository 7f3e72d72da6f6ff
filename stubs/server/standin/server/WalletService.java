// Part of the stand-in server: the wallet (balance, bills, withdrawals, payout accounts), invites and coupons.
package standin.server;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Money and coupons per user. What puts money in or hands out coupons outside the app (a refund,
 * a friend signing up through an invite, an operator's grant) is done by the host methods credit,
 * inviteSignUp and grantCoupon.
 */
public class WalletService {
    static final String INVITE_REWARD = "10.00";

    private final StandInServer server;
    private final Map<String, BigDecimal> balances = new LinkedHashMap<>();
    private final Map<String, List<Map<String, String>>> bills = new LinkedHashMap<>();
    private final Map<String, List<Map<String, String>>> withdrawals = new LinkedHashMap<>();
    private final Map<String, List<Map<String, String>>> invited = new LinkedHashMap<>();
    private final Map<String, List<Map<String, Object>>> coupons = new LinkedHashMap<>();
    private int nextCoupon = 1;

    WalletService(StandInServer server) {
        this.server = server;
        server.on("wallet", call -> Map.of("money", balance(uid(call))));
        server.on("cashInfo", call -> {
            Map<String, String> user = call.user();
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("money", balance(user.get("uid")));
            info.put("wechat_status", user.containsKey("payout_wechat") ? "1" : "0");
            info.put("alipay_status", user.containsKey("payout_alipay") ? "1" : "0");
            return info;
        });
        server.on("cash", call -> cash(call));
        server.on("bindWx", call -> {
            if (call.param("openid").isEmpty()) throw call.refuse("微信授权失败");
            call.user().put("payout_wechat", call.param("openid"));
            return null;
        });
        server.on("bindAliInfo", call -> Map.of("alipay_auth_info",
                "apiname=com.alipay.account.auth&app_id=2021000000000001&method=alipay.open.auth.sdk.code.get&scope=kuaijie&target_id=" + uid(call)));
        server.on("bindAli", call -> {
            String code = call.param("auth_code");
            if (!code.startsWith("auth_")) throw call.refuse("支付宝授权失败");
            call.user().put("payout_alipay", code.substring(5));
            return null;
        });
        server.on("billDetail", call -> MineService.page(list(bills, uid(call)), call));
        server.on("cashDetail", call -> MineService.page(list(withdrawals, uid(call)), call));
        server.on("invitedUsers", call -> MineService.page(list(invited, uid(call)), call));
        server.on("coupons", call -> Map.of("data", coupons(uid(call), "usable")));
        server.on("invalidCoupons", call -> {
            List<Map<String, Object>> used = coupons(uid(call), "used");
            List<Map<String, Object>> expired = coupons(uid(call), "expired");
            List<Map<String, Object>> data = new ArrayList<>(used);
            data.addAll(expired);
            Map<String, Object> invalid = new LinkedHashMap<>();
            invalid.put("used_num", String.valueOf(used.size()));
            invalid.put("over_num", String.valueOf(expired.size()));
            invalid.put("data", data);
            return invalid;
        });
    }

    private static String uid(StandInServer.Call call) {
        return call.user().get("uid");
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    private static <T> List<T> list(Map<String, List<T>> lists, String uid) {
        return lists.computeIfAbsent(uid, u -> new ArrayList<>());
    }

    public synchronized String balance(String uid) {
        return balances.getOrDefault(uid, BigDecimal.ZERO).setScale(2).toPlainString();
    }

    /** Money into (or, negative, out of) the balance, with its line in the bills; money in is told in the messages. */
    public synchronized void credit(String uid, String money, String title) {
        BigDecimal amount = new BigDecimal(money);
        balances.put(uid, balances.getOrDefault(uid, BigDecimal.ZERO).add(amount));
        Map<String, String> bill = new LinkedHashMap<>();
        bill.put("title", title);
        bill.put("money", (amount.signum() > 0 ? "+" : "") + amount.setScale(2).toPlainString());
        bill.put("create_time", now());
        list(bills, uid).add(0, bill);
        if (amount.signum() > 0) server.mine.notify(uid, title, "¥" + amount.setScale(2).toPlainString() + "已存入余额");
    }

    /** A friend signs up through the inviter's share: the friend's account opens, the inviter is rewarded. */
    public synchronized Map<String, String> inviteSignUp(String inviterUid, String mobile) {
        Map<String, String> friend = server.users.ofMobile(mobile);
        Map<String, String> row = new LinkedHashMap<>();
        row.put("avatar", friend.getOrDefault("avatar", ""));
        row.put("nickname", friend.get("nickname"));
        row.put("mobile", mobile.substring(0, 3) + "****" + mobile.substring(7));
        row.put("create_time", now());
        list(invited, inviterUid).add(0, row);
        credit(inviterUid, INVITE_REWARD, "邀请奖励");
        return friend;
    }

    /** Gives the user a coupon of money off an order of at least min, valid until the given day, and tells it in the messages. */
    public synchronized String grantCoupon(String uid, String money, String min, String title, String endDate) {
        Map<String, Object> coupon = new LinkedHashMap<>();
        coupon.put("id", String.valueOf(nextCoupon++));
        coupon.put("coupon_money", money);
        coupon.put("min_money", min);
        coupon.put("title", title);
        coupon.put("end_time", endDate);
        coupon.put("used", false);
        list(coupons, uid).add(coupon);
        server.mine.notify(uid, "获得优惠券", title + "：满" + min + "减" + money + "，" + endDate + "前有效");
        return (String) coupon.get("id");
    }

    /** Marks the coupon used (by an order), or not used (the order cancelled). */
    public synchronized void useCoupon(String uid, String id, boolean used) {
        for (Map<String, Object> coupon : list(coupons, uid)) if (coupon.get("id").equals(id)) coupon.put("used", used);
    }

    /** The user's coupons in one state: usable, used (type 1) or expired (type 2). */
    synchronized List<Map<String, Object>> coupons(String uid, String state) {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> coupon : list(coupons, uid)) {
            boolean used = (Boolean) coupon.get("used");
            boolean expired = !used && ((String) coupon.get("end_time")).compareTo(today) < 0;
            String s = used ? "used" : expired ? "expired" : "usable";
            if (!s.equals(state)) continue;
            Map<String, Object> row = new LinkedHashMap<>(coupon);
            row.remove("used");
            row.put("type", used ? "1" : "2");
            out.add(row);
        }
        return out;
    }

    private synchronized Object cash(StandInServer.Call call) {
        Map<String, String> user = call.user();
        String type = call.param("type");
        BigDecimal money;
        try {
            money = new BigDecimal(call.param("money").trim());
        } catch (NumberFormatException e) {
            throw call.refuse("请输入正确的提现金额");
        }
        if (money.signum() <= 0 || money.scale() > 2) throw call.refuse("请输入正确的提现金额");
        if (money.compareTo(new BigDecimal(balance(user.get("uid")))) > 0) throw call.refuse("提现金额超过可提现余额");
        String account = user.get("1".equals(type) ? "payout_wechat" : "payout_alipay");
        if (account == null) throw call.refuse("1".equals(type) ? "请先绑定微信" : "请先绑定支付宝");
        credit(user.get("uid"), money.negate().toPlainString(), "提现");
        Map<String, String> withdrawal = new LinkedHashMap<>();
        withdrawal.put("money", money.setScale(2).toPlainString());
        withdrawal.put("type", type);
        withdrawal.put("title", "1".equals(type) ? "提现到微信" : "提现到支付宝");
        withdrawal.put("status_str", "审核中");
        withdrawal.put("create_time", now());
        list(withdrawals, user.get("uid")).add(0, withdrawal);
        return null;
    }
}
