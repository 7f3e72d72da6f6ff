// Part of the stand-in server: the map's web service (reverse geocoding and keyword search) over the known places.
package standin.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * GET /geo/regeocode?latitude=&longitude= gives the nearest place; GET /geo/poi?keywords=&city=&page=&size=
 * lists the places whose name or address holds the keywords, in that city (name or id) when given.
 */
public class PlacesService {

    /** The nearest place's city, address and name. */
    public static Map<String, Object> regeocode(double latitude, double longitude) {
        String[] nearest = null;
        for (String[] place : Catalog.PLACES) {
            if (nearest == null || distance(place, latitude, longitude) < distance(nearest, latitude, longitude)) nearest = place;
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("city", Catalog.city(nearest[0])[1]);
        answer.put("formatted_address", nearest[2]);
        answer.put("name", nearest[1]);
        return answer;
    }

    /** Places matching the keywords, by name, one page. */
    public static Map<String, Object> search(String keywords, String city, int page, int size) {
        List<String[]> found = new ArrayList<>();
        for (String[] place : Catalog.PLACES) {
            boolean inCity = city.isEmpty() || place[0].equals(city) || Catalog.city(place[0])[1].equals(city.replace("市", ""));
            if (inCity && (place[1].contains(keywords) || place[2].contains(keywords))) found.add(place);
        }
        found.sort(Comparator.comparing(p -> p[1]));
        List<Map<String, Object>> pois = new ArrayList<>();
        for (String[] place : found.subList(Math.min(found.size(), (page - 1) * size), Math.min(found.size(), page * size))) {
            Map<String, Object> poi = new LinkedHashMap<>();
            poi.put("title", place[1]);
            poi.put("snippet", place[2]);
            poi.put("latitude", Double.parseDouble(place[3]));
            poi.put("longitude", Double.parseDouble(place[4]));
            pois.add(poi);
        }
        return Map.of("pois", pois);
    }

    private static double distance(String[] place, double latitude, double longitude) {
        return Catalog.metres(latitude, longitude, Double.parseDouble(place[3]), Double.parseDouble(place[4]));
    }
}
