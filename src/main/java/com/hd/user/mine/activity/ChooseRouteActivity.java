/*
 * Every time the camera stops, the map centre is reverse-geocoded, and the resulting formatted
 * address is keyword-searched within its city. The first hit becomes the pick and fills both
 * address labels. A typed keyword runs the same search with isSearch set, and a hit then also
 * moves the camera, which starts the geocode-and-search chain again. locate runs at start and from
 * the location button and moves the camera to the device's position. Confirm refuses until a pick
 * exists.
 */
package com.hd.user.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.hd.user.R;
import com.hd.user.component_base.base.mvc.BaseMvcAcitivity;
import com.hd.user.component_base.util.utilcode.util.ToastUtils;
import com.hd.user.titlebar.widget.CommonTitleBar;

/**
 * Picks one end of a common route on the map: the place at the map's centre (moved by dragging,
 * by a keyword search or to the device's position) is answered with result 99 as local, address,
 * longitude and latitude.
 */
public class ChooseRouteActivity extends BaseMvcAcitivity implements PoiSearch.OnPoiSearchListener {
    /**
     * Its lifecycle calls are forwarded from this activity's onCreate, onResume, onPause and
     * onDestroy.
     */
    private MapView mapView;
    private AMap aMap;
    private TextView tvAddress;
    private TextView tvAddressInfo;
    /**
     * City from the last successful reverse-geocode, used to narrow searches; it is empty until
     * the first one succeeds.
     */
    private String cityName = "";
    private String local = "";
    private String address = "";
    /**
     * Null until a search produces a hit, and confirm checks it before answering.
     */
    private LatLng point;
    /** A typed search moves the map to its first hit; the search the move starts does not. */
    private boolean isSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mapView is assigned in initWidget, so this relies on super.onCreate having set up the
        // widgets first.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    protected void initWidget() {
        CommonTitleBar titleBar = findViewById(R.id.title_bar);
        // A type of "2" picks the unloading title; any other value, or no extra, picks the loading
        // one.
        titleBar.getCenterTextView().setText("2".equals(getIntent().getStringExtra("type")) ? "选择卸货地址" : "选择装货地址");
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        tvAddress = findViewById(R.id.tv_address);
        tvAddressInfo = findViewById(R.id.tv_address_info);
        mapView = findViewById(R.id.map_view);
        aMap = mapView.getMap();
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Only the end of a move triggers a lookup, so one drag costs one reverse-geocode.
                regeocode(cameraPosition.target);
            }
        });
        findViewById(R.id.tv_search).setOnClickListener(v -> {
            String keyword = ((EditText) findViewById(R.id.et_input)).getText().toString().trim();
            // Empty input is ignored without any message.
            if (!TextUtils.isEmpty(keyword)) {
                isSearch = true;
                search(keyword);
            }
        });
        findViewById(R.id.iv_location).setOnClickListener(v -> locate());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (point == null) {
                ToastUtils.showShort("请选择地址");
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("local", local);
            intent.putExtra("address", address);
            // The coordinates are sent back as strings, not doubles.
            intent.putExtra("longitude", String.valueOf(point.longitude));
            intent.putExtra("latitude", String.valueOf(point.latitude));
            setResult(99, intent);
            finish();
        });
    }

    @Override
    protected void processLogic() {
        locate();
    }

    private void locate() {
        // A new client is made on each call and destroyed in its own callback after the first fix
        // or failure, so each call gives one reading.
        AMapLocationClient client = new AMapLocationClient(this);
        client.setLocationListener(location -> {
            if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                // Zoom 15, tilt 0 and bearing 30.
                aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(location.getLatitude(), location.getLongitude()), 15f, 0, 30)));
            } else {
                ToastUtils.showShort("定位失败，请搜索地址");
            }
            client.onDestroy();
        });
        client.startLocation();
    }

    /** The centre's address, then the place found under it becomes the pick. */
    private void regeocode(LatLng target) {
        GeocodeSearch geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                // 1000 is the AMap search services' success code; any other code leaves the
                // current pick unchanged.
                if (rCode == 1000) {
                    cityName = result.getRegeocodeAddress().getCity();
                    // The formatted address is used as a keyword, so the pick is the first place
                    // that search returns, not the exact centre point.
                    search(result.getRegeocodeAddress().getFormatAddress());
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult result, int rCode) {
            }
        });
        // The search radius is 2000 metres, and the coordinates are given in AMap's own system.
        geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(new LatLonPoint(target.latitude, target.longitude), 2000, GeocodeSearch.AMAP));
    }

    private void search(String keyword) {
        // The type filter is empty, and the city is cityName, so a search made before any
        // reverse-geocode has no city limit.
        PoiSearch poiSearch = new PoiSearch(this, new PoiSearch.Query(keyword, "", cityName));
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // A failure or an empty result keeps the previous pick. Only a typed search shows a
        // message, and the flag is reset either way, so later camera-driven searches stay quiet.
        if (rCode != 1000 || result.getPois().isEmpty()) {
            if (isSearch) ToastUtils.showShort("没有找到相关地点");
            isSearch = false;
            return;
        }
        PoiItem poi = result.getPois().get(0);
        point = new LatLng(poi.getLatLonPoint().getLatitude(), poi.getLatLonPoint().getLongitude());
        local = poi.getTitle();
        // When the snippet is empty, the title fills both labels.
        address = TextUtils.isEmpty(poi.getSnippet()) ? poi.getTitle() : poi.getSnippet();
        tvAddress.setText(local);
        tvAddressInfo.setText(address);
        // The flag is cleared before moving so that the search started by this move leaves the
        // camera where it is.
        if (isSearch) {
            isSearch = false;
            aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(point, 15f, 0, 30)));
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public int getContentId() {
        return R.layout.activity_choose_route;
    }
}
