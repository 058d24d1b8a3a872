package com.rennelia.app.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.amap.api.maps.MapView;

/** A screen that shows an AMap MapView: it hands the activity's lifecycle on to the map. */
public abstract class MapActivity extends FragmentActivity {
    private MapView mapView;

    /** Creates the map with the activity's saved state; called from onCreate. */
    protected void createMap(MapView view, Bundle savedInstanceState) {
        mapView = view;
        view.onCreate(savedInstanceState);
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
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        BaseActivity.removeActivity(this);
    }
}
