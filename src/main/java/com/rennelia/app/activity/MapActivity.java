/*
 * Base for map screens. onCreate registers the screen in BaseActivity's list and sets a
 * translucent status bar with dark icons, and each later lifecycle call is forwarded to the
 * MapView stored by createMap. A subclass inflates its layout in onCreate, calls createMap with
 * the bundle it received, then sets the content view.
 */
package com.rennelia.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.amap.api.maps.MapView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.rennelia.app.R;
import com.rennelia.app.base.BaseApplication;
import com.rennelia.app.util.kit.StrKit;

/** A screen that shows an AMap MapView: it hands the activity's lifecycle on to the map. */
public abstract class MapActivity extends FragmentActivity {
    /**
     * Set only by createMap. It must be set before onResume, because onResume, onPause,
     * onSaveInstanceState and onDestroy all call it without a null check.
     */
    private MapView mapView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseActivity.addActivity(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
    }

    /** Creates the map with the activity's saved state; called from onCreate. */
    protected void createMap(MapView view, Bundle savedInstanceState) {
        mapView = view;
        // Pairs with onSaveInstanceState below, which writes the map's state into the bundle that
        // comes back here after recreation.
        view.onCreate(savedInstanceState);
    }

    /** Gives the top bar its bold title and a back button that closes the screen. */
    protected void setTopBar(QMUITopBar topbar, String title) {
        topbar.setTitle(title).getPaint().setFakeBoldText(true);
        // The back glyph is an icon-font string, so it needs the app typeface set below; 2 is the
        // view id given to the button.
        Button bt_back = topbar.addLeftTextButton(StrKit.getIconString(this, R.string.icon_back), 2);
        bt_back.setTextSize(20);
        bt_back.setTextColor(ContextCompat.getColor(this, R.color.gray3));
        bt_back.setTypeface(BaseApplication.getFont());
        bt_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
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
        // The map is destroyed after super, and the screen leaves the shared list last.
        mapView.onDestroy();
        BaseActivity.removeActivity(this);
    }
}
