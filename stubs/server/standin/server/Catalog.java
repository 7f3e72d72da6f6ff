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

    /** city id, name, address, latitude, longitude: the places search and reverse geocoding know */
    public static final String[][] PLACES = {
            {"110100", "北京西站", "北京市丰台区莲花池东路118号", "39.8946", "116.3219"},
            {"110100", "国贸商城", "北京市朝阳区建国门外大街1号", "39.9087", "116.4599"},
            {"110100", "望京SOHO", "北京市朝阳区望京街10号", "39.9963", "116.4810"},
            {"110100", "中关村广场", "北京市海淀区中关村大街15号", "39.9837", "116.3163"},
            {"110100", "北京南站", "北京市丰台区永外大街车站路12号", "39.8652", "116.3786"},
            {"310100", "上海虹桥站", "上海市闵行区申贵路1500号", "31.1942", "121.3201"},
            {"310100", "陆家嘴中心", "上海市浦东新区陆家嘴环路1000号", "31.2367", "121.5026"},
            {"310100", "人民广场", "上海市黄浦区人民大道120号", "31.2317", "121.4737"},
            {"310100", "五角场万达广场", "上海市杨浦区邯郸路600号", "31.3002", "121.5144"},
            {"440100", "广州南站", "广州市番禺区石壁街道南站北路", "22.9886", "113.2690"},
            {"440100", "天河城", "广州市天河区天河路208号", "23.1325", "113.3256"},
            {"440100", "北京路步行街", "广州市越秀区北京路", "23.1253", "113.2690"},
            {"440300", "深圳北站", "深圳市龙华区民治街道致远中路", "22.6094", "114.0292"},
            {"440300", "华强北", "深圳市福田区华强北路", "22.5442", "114.0858"},
            {"440300", "科技园", "深圳市南山区科技园中区", "22.5405", "113.9534"},
            {"330100", "杭州东站", "杭州市上城区天城路1号", "30.2906", "120.2127"},
            {"330100", "西湖银泰", "杭州市上城区延安路98号", "30.2509", "120.1643"},
            {"330100", "滨江星光大道", "杭州市滨江区江南大道228号", "30.2085", "120.2120"},
            {"510100", "成都东站", "成都市成华区邛崃山路333号", "30.6298", "104.1415"},
            {"510100", "春熙路", "成都市锦江区春熙路", "30.6557", "104.0801"},
            {"510100", "天府软件园", "成都市高新区天府大道中段1268号", "30.5440", "104.0663"},
    };

    /**
     * id, name, starting fee (yuan) covering START_KM, fee per further km, category (1 truck,
     * 2 trailer, 3 forklift), load, length×width×height, volume, compartment specs
     */
    public static final String[][] CARS = {
            {"1", "小面包车", "30", "4", "1", "0.6吨", "1.8×1.2×1.1米", "2.4方", ""},
            {"2", "中面包车", "45", "5", "1", "1吨", "2.7×1.4×1.2米", "4.5方", ""},
            {"3", "小货车", "60", "6", "1", "1.5吨", "2.7×1.5×1.7米", "6.9方", "厢式,平板,高栏"},
            {"4", "中货车", "120", "8", "1", "2吨", "4.2×1.8×1.8米", "13.6方", "厢式,平板,高栏"},
            {"5", "4.2米厢货", "150", "9", "1", "3吨", "4.2×2.0×2.0米", "16.8方", "厢式,高栏"},
            {"6", "6.8米厢货", "260", "12", "1", "8吨", "6.8×2.4×2.4米", "39.2方", "厢式,高栏"},
            {"7", "7.6米厢货", "320", "14", "1", "10吨", "7.6×2.4×2.5米", "45.6方", "厢式,平板"},
            {"8", "9.6米挂车", "450", "16", "2", "18吨", "9.6×2.4×2.6米", "59.9方", "平板,高栏"},
            {"9", "13米挂车", "600", "20", "2", "30吨", "13×2.4×2.7米", "84.2方", "平板,高栏"},
            {"10", "3吨叉车", "200", "10", "3", "3吨", "3.7×1.2×2.1米", "", ""},
            {"11", "5吨叉车", "300", "12", "3", "5吨", "4.3×1.4×2.3米", "", ""},
    };
    public static final int START_KM = 5;

    /** Great-circle distance in metres. */
    public static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The served city within 100 km of the point, nearest first; null outside service. */
    static String[] cityAt(double latitude, double longitude) {
        String[] best = null;
        double bestMetres = 100_000;
        for (String[] c : CITIES) {
            double m = metres(latitude, longitude, Double.parseDouble(c[3]), Double.parseDouble(c[4]));
            if (m < bestMetres) {
                best = c;
                bestMetres = m;
            }
        }
        return best;
    }

    static String[] city(String id) {
        for (String[] c : CITIES) if (c[0].equals(id)) return c;
        return null;
    }

    static String[] car(String id) {
        for (String[] c : CARS) if (c[0].equals(id)) return c;
        return null;
    }
}
