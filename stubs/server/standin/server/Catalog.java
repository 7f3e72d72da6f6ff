// Part of the stand-in server: the service cities and vehicle types with their fees.
package standin.server;

/**
 * Fixed reference data of the service: where it runs and what it charges.
 */
public final class Catalog {
    private Catalog() {
    }

    /** id, name, index letter, latitude, longitude */
    public static final String[][] CITIES = {
            {"110100", "北京", "B", "39.9042", "116.4074"},
            {"310100", "上海", "S", "31.2304", "121.4737"},
            {"440100", "广州", "G", "23.1291", "113.2644"},
            {"440300", "深圳", "S", "22.5431", "114.0579"},
            {"330100", "杭州", "H", "30.2741", "120.1551"},
            {"510100", "成都", "C", "30.5728", "104.0668"},
    };

    /** id, name, starting fee (yuan) covering START_KM, fee per further km */
    public static final String[][] CARS = {
            {"1", "小面包车", "30", "4"},
            {"2", "中面包车", "45", "5"},
            {"3", "小货车", "60", "6"},
            {"4", "中货车", "120", "8"},
    };
    public static final int START_KM = 5;

    static String[] city(String id) {
        for (String[] c : CITIES) if (c[0].equals(id)) return c;
        return null;
    }

    static String[] car(String id) {
        for (String[] c : CARS) if (c[0].equals(id)) return c;
        return null;
    }
}
