// Stand-in for the AMap search SDK (not served): reverse geocoding through the web service set in ServiceSettings.
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.ServiceSettings;

import org.json.JSONObject;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    public static final int CODE_SUCCESS = 1000;
    public static final int CODE_FAILED = 1804;

    private OnGeocodeSearchListener listener;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /** Asks GET /geo/regeocode for the nearest place; the listener set by then hears it on the main thread. */
    public void getFromLocationAsyn(RegeocodeQuery query) {
        LatLonPoint point = query.getPoint();
        // The query's radius and coordinate type are not sent, so unlike the real SDK the search
        // ignores them.
        ServiceSettings.getInstance().getJson("/geo/regeocode", new String[]{
                "latitude", String.valueOf(point.getLatitude()),
                "longitude", String.valueOf(point.getLongitude())}, new ServiceSettings.JsonCallback() {
            @Override
            public void onJson(JSONObject json) {
                if (listener == null) {
                    return;
                }
                if (json == null) {
                    listener.onRegeocodeSearched(new RegeocodeResult(null), CODE_FAILED);
                    return;
                }
                RegeocodeAddress address = new RegeocodeAddress(json.optString("city"),
                        json.optString("formatted_address"));
                listener.onRegeocodeSearched(new RegeocodeResult(address), CODE_SUCCESS);
            }
        });
    }
}
