// Part of the stand-in server: the user's saved addresses, common routes, invoice headers and companies.
package standin.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Each kind of saved thing is a list of records per user; a record is its fields plus an id.
 */
public class SavedService {
    static final String[] ADDRESS = {"local", "address", "floor", "longitude", "latitude", "contact_man", "contact_mobile"};
    static final String[] ROUTE = {"title", "start_local", "start_address", "start_longitude", "start_latitude",
            "end_local", "end_address", "end_longitude", "end_latitude"};
    static final String[] INVOICE = {"type", "title", "identity_number", "license_number", "address", "mobile", "bank_name", "bank_card", "email"};
    static final String[] UNIT = {"company", "legal_person", "credit_code", "name", "mobile", "address", "license"};

    /** The records of one kind, per user. */
    public static class Records {
        private final Map<String, List<Map<String, String>>> byUser = new LinkedHashMap<>();
        private int nextId = 1;

        public synchronized List<Map<String, String>> of(String uid) {
            return byUser.computeIfAbsent(uid, u -> new ArrayList<>());
        }

        public synchronized Map<String, String> find(String uid, String id) {
            for (Map<String, String> record : of(uid)) if (record.get("id").equals(id)) return record;
            return null;
        }

        /** Adds (id "") or replaces the record; returns its id. */
        synchronized String save(String uid, String id, StandInServer.Call call, String[] fields) {
            Map<String, String> record = id.isEmpty() ? new LinkedHashMap<>() : find(uid, id);
            if (record == null) throw call.refuse("记录不存在");
            if (id.isEmpty()) {
                record.put("id", String.valueOf(nextId++));
                of(uid).add(0, record);
            }
            for (String field : fields) record.put(field, call.param(field));
            return record.get("id");
        }

        synchronized void delete(String uid, String id) {
            of(uid).removeIf(record -> record.get("id").equals(id));
        }
    }

    public final Records addresses = new Records();
    public final Records routes = new Records();
    public final Records invoices = new Records();
    public final Records units = new Records();

    SavedService(StandInServer server) {
        kind(server, "address", addresses, ADDRESS, new String[]{"local", "longitude", "latitude"});
        kind(server, "route", routes, ROUTE, new String[]{"title", "start_local", "end_local", "start_longitude", "end_longitude"});
        kind(server, "invoice", invoices, INVOICE, new String[]{"title", "identity_number", "email"});
        kind(server, "unit", units, UNIT, UNIT);
    }

    /** Registers KIND List, add KIND, edit KIND and delete KIND, refusing a save that lacks a required field. */
    private static void kind(StandInServer server, String kind, Records records, String[] fields, String[] required) {
        String name = Character.toUpperCase(kind.charAt(0)) + kind.substring(1);
        server.on(kind + "List", call -> Map.of("data", records.of(call.user().get("uid"))));
        StandInServer.Handler save = call -> {
            String uid = call.user().get("uid");
            for (String field : required) if (call.param(field).trim().isEmpty()) throw call.refuse("请填写完整信息");
            return Map.of("id", records.save(uid, call.param("id"), call, fields));
        };
        server.on("add" + name, save);
        server.on("edit" + name, save);
        server.on("delete" + name, call -> {
            records.delete(call.user().get("uid"), call.param("id"));
            return null;
        });
    }
}
