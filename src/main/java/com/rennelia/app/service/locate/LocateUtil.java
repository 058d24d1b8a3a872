/*
 * Handles a location fix from the AMap SDK in two separate ways. saveLocateToRemote posts the
 * fix's administrative names and codes, coordinates and address as JSON to a remote endpoint.
 * getArea resolves the fix to an Area from an AreaDataService: first by district code, then among
 * cities sharing a three-character geohash prefix. The chosen area is written to BaseConstant
 * statics and to preferences through RxSPTool, and then broadcast. The two methods share no state
 * and can be called in either order.
 */
package com.rennelia.app.service.locate;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.util.kit.GeoHashKit;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;
import com.rennelia.app.util.rxtools.RxSPTool;
import com.rennelia.app.view.region.Area;
import com.rennelia.app.view.region.AreaDataService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class LocateUtil {
    public static void saveLocateToRemote(AMapLocation aMapLocation) {
        Map<String, String> param = new HashMap<>();
        param.put("province_name", aMapLocation.getProvince());
        param.put("city_name", aMapLocation.getCity());
        param.put("county_name", aMapLocation.getDistrict());
        // A fix whose address lookup failed has no district code, so its province and city codes stay empty too.
        String adCode = aMapLocation.getAdCode();
        // Codes come from the six-character district code: the province keeps 2 characters padded
        // with "0000", the city keeps 4 padded with "00". For example "330106" gives province
        // "330000" and city "330100".
        param.put("province_code", adCode.isEmpty() ? adCode : adCode.substring(0, 2) + "0000");
        param.put("city_code", adCode.isEmpty() ? adCode : adCode.substring(0, 4) + "00");
        param.put("county_code", adCode);
        param.put("lat", String.valueOf(aMapLocation.getLatitude()));
        param.put("lng", String.valueOf(aMapLocation.getLongitude()));
        param.put("address", aMapLocation.getAddress());
        // The post runs through a callback. Its result is only logged, and the error handler has
        // an empty body.
        PostSubscribe.me().postJson("/bigdata/locate/create", param, new OnHttpSubscribe(new OnHttpListener() {

            @Override
            public void onComplete(String result) {
                Log.i("上传定位", result + new Random().nextInt());
            }

            @Override
            public void onError(String error) {
            }
        }));

    }

    public static void getArea(AMapLocation aMapLocation, AreaDataService service, Context context) {
        //查询当前位置的精准行政区域，需要拿adcode去数据库查。
        Area area = service.getOne(aMapLocation.getAdCode());
        if (area == null) {
            //adcode查不到时，用geohash前三位查询周边的市；
            //先按城市名匹配，匹配不到再按距离比较，最后退而求其次取第一个
            String hash = GeoHashKit.encode(aMapLocation.getLongitude(), aMapLocation.getLatitude());
            System.out.println(hash);
            List<Area> areaList = service.getCityByHash(hash.substring(0, 3));

            // old holds the smallest distance seen so far. Its starting 0 has no effect, because
            // the area == null test takes the first city unconditionally.
            double old = 0;
            // Only non-empty lists are searched. An empty list leaves area null, so nothing is
            // cached or broadcast.
            if (areaList.size() > 0) {
                for (int i = 0; i < areaList.size(); i++) {
                    // This is a substring match: the fix's city text must contain the Area's name.
                    // For example, "Hangzhou City" matches an area named "Hangzhou".
                    if (aMapLocation.getCity().contains(areaList.get(i).getName())) {
                        area = areaList.get(i);
                        break;
                    }
                }
                if (area == null) {
                    for (int i = 0; i < areaList.size(); i++) {
                        // getDistance is called with this point's longitude and latitude, then the
                        // candidate's longitude and latitude.
                        double next = service.getDistance(aMapLocation.getLongitude(), aMapLocation.getLatitude(), areaList.get(i).getLng(), areaList.get(i).getLat());
                        // Strict less-than keeps the earlier city when two distances tie.
                        if (area == null || next < old) {
                            area = areaList.get(i);
                            old = next;
                        }
                    }
                }

                if (area == null) {
                    area = areaList.get(0);
                }
            }
        }
        if (area != null) {
            Intent intent = new Intent();
            intent.setAction("com.rennelia.app.LOCATE_BROADCAST");
            intent.putExtra("area", area);
            intent.putExtra("address", aMapLocation.getAddress());
            intent.putExtra("lat", aMapLocation.getLatitude());
            intent.putExtra("lng", aMapLocation.getLongitude());
            // The string is stored as "lng,lat,address", with longitude first.
            BaseConstant.lastLocateArea = aMapLocation.getLongitude() + "," + aMapLocation.getLatitude() + "," + aMapLocation.getAddress();
            BaseConstant.lastLocateAreaCode = area.getId();
            //缓存到本地存储，方便快速查看
            RxSPTool.putString(context, "locate", JSONObject.toJSONString(area));
            RxSPTool.putString(context, "area_name", area.getFullName());
            RxSPTool.putString(context, "area_code", area.getId());
            RxSPTool.putString(context, "area_hash", area.getHash());
            // The broadcast is sent only after the statics and preferences above have been
            // updated.
            context.sendBroadcast(intent);
        }
    }
}
