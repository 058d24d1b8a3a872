package com.rennelia.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.rennelia.app.R;
import com.rennelia.app.base.BaseApplication;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.MapBean;
import com.rennelia.app.databinding.ActivityDriverLocateBinding;
import com.rennelia.app.util.kit.StrKit;

/** 司机位置 */
public class DriverLocateActivity extends MapActivity {
    private ActivityDriverLocateBinding holder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseActivity.addActivity(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        holder = ActivityDriverLocateBinding.inflate(getLayoutInflater());
        createMap(holder.bmap, savedInstanceState);
        initView();
        setContentView(holder.getRoot());
    }

    private void initView() {
        holder.topbar.setTitle("车辆位置").getPaint().setFakeBoldText(true);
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
        holder.startAreaWrap.setVisibility(View.GONE);
        holder.startAreaLine.setVisibility(View.GONE);

        MapBean map = getIntent().getParcelableExtra("map");
        LatLng end = new LatLng(map.getEndGeo()[0], map.getEndGeo()[1]);
        holder.locateText.setText(map.getEndArea());
        AMap aMap = holder.bmap.getMap();
        aMap.addMarker(new MarkerOptions().position(end).title(map.getEndArea()));
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(end, 14));

        if (BaseConstant.lastLocateArea == null) {
            holder.distanceText.setText("距离未知");
        } else {
            String[] me = BaseConstant.lastLocateArea.split(",");
            float meters = AMapUtils.calculateLineDistance(new LatLng(Double.parseDouble(me[1]), Double.parseDouble(me[0])), end);
            holder.distanceText.setText(String.format("距您约%.1f公里", meters / 1000));
        }
    }
}
