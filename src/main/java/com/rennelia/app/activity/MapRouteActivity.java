package com.rennelia.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.rennelia.app.R;
import com.rennelia.app.base.BaseApplication;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.MapBean;
import com.rennelia.app.databinding.ActivityMapRouteBinding;
import com.rennelia.app.util.kit.StrKit;

/** 货源路线 */
public class MapRouteActivity extends MapActivity {
    private ActivityMapRouteBinding holder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseActivity.addActivity(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        holder = ActivityMapRouteBinding.inflate(getLayoutInflater());
        createMap(holder.bmap, savedInstanceState);
        initView();
        setContentView(holder.getRoot());
    }

    private void initView() {
        holder.topbar.setTitle("货源路线").getPaint().setFakeBoldText(true);
        Button bt_back = holder.topbar.addLeftTextButton(StrKit.getIconString(this, R.string.icon_back), 2);
        bt_back.setTextSize(20);
        bt_back.setTextColor(ContextCompat.getColor(this, R.color.gray3));
        bt_back.setTypeface(BaseApplication.getFont());
        bt_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        MapBean map = getIntent().getParcelableExtra("map");
        holder.startArea.setText(map.getStartArea());
        holder.endArea.setText(map.getEndArea());
        LatLng start = new LatLng(map.getStartGeo()[0], map.getStartGeo()[1]);
        LatLng end = new LatLng(map.getEndGeo()[0], map.getEndGeo()[1]);
        AMap aMap = holder.bmap.getMap();
        aMap.addMarker(new MarkerOptions().position(start).title(map.getStartArea()));
        aMap.addMarker(new MarkerOptions().position(end).title(map.getEndArea()));
        aMap.addPolyline(new PolylineOptions().add(start, end).width(10).color(BaseConstant.THEME_COLOR));
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(new LatLngBounds.Builder().include(start).include(end).build(), 100));
        holder.msg.setText(String.format("直线距离约%.1f公里", AMapUtils.calculateLineDistance(start, end) / 1000));
    }
}
