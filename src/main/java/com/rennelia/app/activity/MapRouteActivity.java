/*
 * Shows a cargo route from the MapBean in the "map" extra. Both ends get a marker and are joined
 * by a straight line in the theme colour. The camera is fitted to both points, and the
 * straight-line distance is shown in kilometres.
 */
package com.rennelia.app.activity;

import android.os.Bundle;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.MapBean;
import com.rennelia.app.databinding.ActivityMapRouteBinding;

/** 货源路线 */
public class MapRouteActivity extends MapActivity {
    private ActivityMapRouteBinding holder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        holder = ActivityMapRouteBinding.inflate(getLayoutInflater());
        createMap(holder.bmap, savedInstanceState);
        initView();
        setContentView(holder.getRoot());
    }

    private void initView() {
        setTopBar(holder.topbar, "货源路线");

        MapBean map = getIntent().getParcelableExtra("map");
        holder.startArea.setText(map.getStartArea());
        holder.endArea.setText(map.getEndArea());
        // Geo arrays are read as [latitude, longitude].
        LatLng start = new LatLng(map.getStartGeo()[0], map.getStartGeo()[1]);
        LatLng end = new LatLng(map.getEndGeo()[0], map.getEndGeo()[1]);
        AMap aMap = holder.bmap.getMap();
        aMap.addMarker(new MarkerOptions().position(start).title(map.getStartArea()));
        aMap.addMarker(new MarkerOptions().position(end).title(map.getEndArea()));
        aMap.addPolyline(new PolylineOptions().add(start, end).width(10).color(BaseConstant.THEME_COLOR));
        // Bounds built from the two points, padded by 100 px, keep both markers on screen at
        // whatever zoom fits.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(new LatLngBounds.Builder().include(start).include(end).build(), 100));
        // calculateLineDistance returns metres as a float; e.g. 152300 m shows as 152.3.
        holder.msg.setText(String.format("直线距离约%.1f公里", AMapUtils.calculateLineDistance(start, end) / 1000));
    }
}
