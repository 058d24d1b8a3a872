/*
 * Hosts MainFragment as the root of the signed-in app and runs continuous location tracking. On a
 * fresh start it also triggers an XUpdate version check against the server. Tracking begins at
 * once if fine-location permission is already held, or else after the user grants it. Each
 * successful fix is uploaded by LocateUtil and resolved into an area with AreaDataService. The
 * client is stopped and destroyed in onDestroy.
 */
package com.rennelia.app.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.rennelia.app.R;
import com.rennelia.app.databinding.ActivityMainBinding;
import com.rennelia.app.fragment.MainFragment;
import com.rennelia.app.service.locate.LocateUtil;
import com.rennelia.app.service.upgrade.CustomUpdateParser;
import com.rennelia.app.util.kit.http.util.RetrofitFactory;
import com.rennelia.app.view.region.AreaDataService;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.utils.UpdateUtils;

/** 主界面；登录后定位，每次定位结果上报并换算成行政区域 */
public class MainActivity extends BaseActivity implements AMapLocationListener {
    /**
     * Request code that ties the permission callback to this activity's own request.
     */
    private static final int LOCATE_PERMISSION = 21;
    private ActivityMainBinding holder;
    private AMapLocationClient locationClient;
    private AreaDataService areaService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addActivity(this);
        holder = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(holder.getRoot());
        QMUIStatusBarHelper.translucent(this);
        setFrameLayout(holder.flContainer);
        // The root fragment and the update check run only on a fresh start; after recreation the
        // fragment stack is restored instead.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_container, MainFragment.newInstance());
            // The installed version code is appended as a query parameter; e.g. version 12 asks
            // for the base URL plus "/portal/app/version?version_code=12".
            XUpdate.newBuild(this).updateUrl(RetrofitFactory.getBaseUrl() + "/portal/app/version?version_code="
                    + UpdateUtils.getVersionCode(this)).updateParser(new CustomUpdateParser()).update();
        }
        areaService = new AreaDataService(this);
        // The AMap SDK expects privacy display and consent to be recorded before a location client
        // is built. Client construction can still throw, which startLocation catches.
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            startLocation();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATE_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result, fine location, decides; a denial or an empty result array leaves
        // tracking off.
        if (requestCode == LOCATE_PERMISSION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startLocation();
        }
    }

    private void startLocation() {
        try {
            // The application context keeps the long-lived client from holding on to this
            // activity.
            locationClient = new AMapLocationClient(getApplicationContext());
        } catch (Exception e) {
            Log.e("MainActivity", "定位启动失败", e);
            return;
        }
        locationClient.setLocationListener(this);
        locationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Null fixes and fixes that carry an error code are dropped without being uploaded.
        if (aMapLocation == null || aMapLocation.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
            return;
        }
        LocateUtil.saveLocateToRemote(aMapLocation);
        LocateUtil.getArea(aMapLocation, areaService, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // locationClient stays null if permission was never granted or construction failed.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        removeActivity(this);
    }
}
