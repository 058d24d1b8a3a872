/*
 * Shows where a vehicle is. It reads a MapBean from the "map" extra, marks the end point on the
 * map, and estimates the straight-line distance from the user's last stored position.
 */
package com.rennelia.app.activity;

import android.os.Bundle;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.MapBean;
import com.rennelia.app.databinding.ActivityDriverLocateBinding;

/** 司机位置 */
public class DriverLocateActivity extends MapActivity {
    private ActivityDriverLocateBinding holder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        holder = ActivityDriverLocateBinding.inflate(getLayoutInflater());
        // The map must be created before initView, which reads holder.bmap's map to add the
        // marker.
        createMap(holder.bmap, savedInstanceState);
        initView();
        setContentView(holder.getRoot());
    }

    private void initView() {
        setTopBar(holder.topbar, "车辆位置");
        holder.startAreaWrap.setVisibility(View.GONE);
        holder.startAreaLine.setVisibility(View.GONE);

        MapBean map = getIntent().getParcelableExtra("map");
        // Geo arrays are read as [latitude, longitude].
        LatLng end = new LatLng(map.getEndGeo()[0], map.getEndGeo()[1]);
        holder.locateText.setText(map.getEndArea());
        AMap aMap = holder.bmap.getMap();
        aMap.addMarker(new MarkerOptions().position(end).title(map.getEndArea()));
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(end, 14));

        if (BaseConstant.lastLocateArea == null) {
            holder.distanceText.setText("距离未知");
        } else {
            // The stored position is split as "longitude,latitude", so index 1 becomes the
            // latitude; e.g. "116.4,39.9" gives LatLng(39.9, 116.4).
            String[] me = BaseConstant.lastLocateArea.split(",");
            float meters = AMapUtils.calculateLineDistance(new LatLng(Double.parseDouble(me[1]), Double.parseDouble(me[0])), end);
            // Metres are turned into kilometres with one decimal; e.g. 8260 m shows as 8.3.
            holder.distanceText.setText(String.format("距您约%.1f公里", meters / 1000));
        }
    }
}
