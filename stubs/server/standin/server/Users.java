// Part of the stand-in server: the accounts, their tokens and their linked WeChat identities.
package standin.server;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Accounts by phone; each is a map of its text fields (uid, mobile, nickname, access_token…).
 */
public class Users {
    private final Map<String, Map<String, String>> byMobile = new LinkedHashMap<>();
    private final Map<String, String> uidByToken = new HashMap<>();
    private final Map<String, String> uidByWechat = new HashMap<>();
    private int nextUid = 10001;

    public synchronized Map<String, String> byUid(String uid) {
        for (Map<String, String> user : byMobile.values()) {
            if (user.get("uid").equals(uid)) return user;
        }
        return null;
    }

    public synchronized Map<String, String> byToken(String token) {
        return token.isEmpty() ? null : byUid(uidByToken.get(token));
    }

    synchronized Map<String, String> byWechat(String identity) {
        return byUid(uidByWechat.get(identity));
    }

    /** The account of this phone, opened on first use. */
    public synchronized Map<String, String> ofMobile(String mobile) {
        return byMobile.computeIfAbsent(mobile, m -> {
            Map<String, String> user = new LinkedHashMap<>();
            user.put("uid", String.valueOf(nextUid++));
            user.put("mobile", m);
            user.put("nickname", "用户" + m.substring(m.length() - 4));
            return user;
        });
    }

    synchronized void linkWechat(String identity, Map<String, String> user) {
        uidByWechat.put(identity, user.get("uid"));
    }

    /** A new access_token for the user; the one before stops working. */
    public synchronized Map<String, String> signIn(Map<String, String> user) {
        uidByToken.remove(user.get("access_token"));
        String token = UUID.randomUUID().toString().replace("-", "");
        user.put("access_token", token);
        uidByToken.put(token, user.get("uid"));
        Map<String, String> login = new LinkedHashMap<>();
        login.put("need_band", "0");
        login.put("access_token", token);
        login.put("uid", user.get("uid"));
        return login;
    }

    /** The token stops working and the push id is dropped. */
    synchronized void signOut(Map<String, String> user) {
        uidByToken.remove(user.remove("access_token"));
        user.remove("registration_id");
    }

    /** The account, its token and its WeChat links are gone; the phone may sign up anew. */
    synchronized void remove(Map<String, String> user) {
        signOut(user);
        byMobile.remove(user.get("mobile"));
        uidByWechat.values().removeIf(uid -> uid.equals(user.get("uid")));
    }
}
