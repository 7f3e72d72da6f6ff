/*
 * Supplies the info window for AMap markers: each time the map asks for a marker's window, the
 * marker's position and snippet are read into fields, and a fresh layout_info_window view is
 * inflated with the snippet in tv_size.
 */
package com.hd.user.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.hd.user.R;
import com.hd.user.base.App;

/**
 * 自定义信息窗布局
 */
public class InfoWinAdapter implements AMap.InfoWindowAdapter {
    private LatLng latLng;
    private String snippet;
    private Double time = 0.0;

    @Override
    public View getInfoWindow(Marker marker) {
        // initData must run first, because initView reads the snippet field that it sets.
        initData(marker);
        return initView();
    }

    @Override
    public View getInfoContents(Marker marker) {
        // No content view is supplied here; the whole window comes from getInfoWindow.
        return null;
    }

    /**
     * 初始化信息布局
     */
    @NonNull
    private View initView() {
        //自定义布局
        View view = LayoutInflater.from(App.getInstance()).inflate(R.layout.layout_info_window, null);
        TextView tvSize = view.findViewById(R.id.tv_size);
        tvSize.setText(snippet);
        return view;
    }

    private void initData(Marker marker) {
        latLng = marker.getPosition();
        snippet = marker.getSnippet();
    }


}
