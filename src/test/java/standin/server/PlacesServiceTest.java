package standin.server;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.List;
import java.util.Map;

public class PlacesServiceTest {

    @Test
    public void aPointIsTheNearestPlace() {
        assertEquals("北京南站", PlacesService.regeocode(39.866, 116.379).get("name"));
        assertEquals("上海", PlacesService.regeocode(31.23, 121.47).get("city"));
    }

    @SuppressWarnings("unchecked")
    @Test
    public void keywordsMatchNameOrAddressWithinTheCityAndArePaged() {
        List<Map<String, Object>> south = (List<Map<String, Object>>) PlacesService.search("南站", "北京", 1, 20).get("pois");
        assertEquals(1, south.size());
        assertEquals("北京南站", south.get(0).get("title"));
        assertEquals(2, ((List<?>) PlacesService.search("南站", "", 1, 20).get("pois")).size());
        assertEquals(1, ((List<?>) PlacesService.search("北京市", "110100", 3, 2).get("pois")).size());
        assertEquals(0, ((List<?>) PlacesService.search("南站", "深圳市", 1, 20).get("pois")).size());
    }
}
