// Stand-in for the AMap search SDK (not served): keyword place search through the web service set in ServiceSettings.
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.ServiceSettings;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

public class PoiSearch {
    public static final int CODE_SUCCESS = 1000;
    public static final int CODE_FAILED = 1804;

    private final Query query;
    private OnPoiSearchListener listener;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String query;
        private final String category;
        private final String city;
        private int pageSize = 20;
        /** From 0, the first page. */
        private int pageNum;

        public Query(String query, String ctgr, String city) {
            this.query = query;
            this.category = ctgr;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /** Asks GET /geo/poi for one page of places; the listener set by then hears it on the main thread. */
    public void searchPOIAsyn() {
        // The category given to Query is not sent, so results are not filtered by place type as
        // the real SDK filters them.
        ServiceSettings.getInstance().getJson("/geo/poi", new String[]{
                "keywords", query.query,
                "city", query.city,
                "page", String.valueOf(query.pageNum + 1),
                "size", String.valueOf(query.pageSize)}, new ServiceSettings.JsonCallback() {
            @Override
            public void onJson(JSONObject json) {
                if (listener == null) {
                    return;
                }
                ArrayList<PoiItem> pois = new ArrayList<>();
                JSONArray array = json == null ? null : json.optJSONArray("pois");
                if (array == null) {
                    listener.onPoiSearched(new PoiResult(pois), CODE_FAILED);
                    return;
                }
                for (int i = 0; i < array.length(); i++) {
                    JSONObject poi = array.optJSONObject(i);
                    if (poi != null) {
                        LatLonPoint point = new LatLonPoint(poi.optDouble("latitude"), poi.optDouble("longitude"));
                        pois.add(new PoiItem(poi.optString("id"), point, poi.optString("title"), poi.optString("snippet")));
                    }
                }
                listener.onPoiSearched(new PoiResult(pois), CODE_SUCCESS);
            }
        });
    }
}
