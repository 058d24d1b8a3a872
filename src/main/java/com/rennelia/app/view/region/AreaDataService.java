/*
 * Reads province, city and county rows from a local SQLite database through DBManager and turns
 * each row into an Area, and also computes distances between coordinates. Each query method opens
 * the database into the shared db field, runs one query with bound arguments, and maps each row
 * with setCursor. It then closes the cursor, DBManager and database in finally, so no connection
 * stays open between calls. A failed query is only logged, and the method returns an empty list or
 * null. getSubList combines getOne and getList. The distance methods use the haversine formula in
 * kilometres, and the BigDecimal and String overloads first check the coordinate format and then
 * truncate to whole kilometres.
 */
package com.rennelia.app.view.region;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.rennelia.app.util.kit.RegExpKit;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Class name : AreaDataService.java
 * Description : [类描述] 省市区县的本地数据库操作类
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class AreaDataService {
    private static final String TAG = AreaDataService.class.getSimpleName();
    // Reassigned at the start of every query and closed at its end, so it holds no open connection
    // between calls.
    private SQLiteDatabase db;
    private DBManager dbm;

    /**
     * Create a new instance of AreaDataService.java
     *
     * @param context 上下文
     */
    public AreaDataService(Context context) {
        dbm = new DBManager(context);
    }

    /**
     * search 根据关键词查找
     *
     * @param kw 关键词
     * @return list
     */
    public ArrayList<Area> search(String kw) {
        db = dbm.getDatabase();
        ArrayList<Area> list = new ArrayList<>();

        Cursor cursor = null;

        try {
            String sql = "select * from area where name like ?";
            // The keyword is wrapped in % on both sides for a substring match and passed as a
            // bound argument; a null keyword becomes the text "%null%".
            cursor = db.rawQuery(sql, new String[]{"%" + kw + "%"});

            while (cursor.moveToNext()) {
                Area model = setCursor(cursor);
                list.add(model);
            }

        } catch (Exception e) {
            // On failure, rows read before the exception stay in the returned list.
            Log.e(TAG, e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            // DBManager and the database handle are both closed on every path, including after an
            // exception.
            dbm.closeDatabase();
            db.close();
        }

        return list;
    }

    /**
     * setCursor() 设置县市数据
     *
     * @param cursor Cursor数据
     * @return Area 实体
     */
    private Area setCursor(Cursor cursor) {
        // Expects the area table to have columns id, name, pid, geohash, lat, lng, ids, names and
        // level.
        String id = cursor.getString(cursor.getColumnIndex("id"));
        String name = cursor.getString(cursor.getColumnIndex("name"));
        String pid = cursor.getString(cursor.getColumnIndex("pid"));
        String geohash = cursor.getString(cursor.getColumnIndex("geohash"));
        double lat = cursor.getDouble(cursor.getColumnIndex("lat"));
        double lng = cursor.getDouble(cursor.getColumnIndex("lng"));
        String ids = cursor.getString(cursor.getColumnIndex("ids"));
        String names = cursor.getString(cursor.getColumnIndex("names"));
        int level = cursor.getInt(cursor.getColumnIndex("level"));

        Area model = new Area();

        model.setName(name);
        // The pipe is escaped because split takes a regex; "1|12|123" gives ["1", "12", "123"].
        model.setIds(ids.split("\\|"));
        model.setFullName(names);
        model.setId(id);
        model.setPid(pid);
        model.setLevel(level);

        model.setLat(lat);
        model.setLng(lng);
        model.setHash(geohash);

        return model;
    }

    /**
     * getOne  获取单条信息
     *
     * @param id I
     * @return Area
     */
    public Area getOne(String id) {
        // Returns null without opening the database.
        if (id == null) {
            return null;
        }

        db = dbm.getDatabase();
        Area model = null;
        Cursor cursor = null;

        try {
            String sql = "select * from area where id=? ";
            cursor = db.rawQuery(sql, new String[]{id});

            // Only the first matching row is mapped.
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                model = setCursor(cursor);
            }


        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            dbm.closeDatabase();
            db.close();
        }

        return model;
    }

    /**
     * getSubList 获取下级
     *
     * @param pid parent id
     * @return ArrayList:Area
     */
    public ArrayList<Area> getSubList(String pid, int level) {
        // Opens and closes the database twice, once for the parent row and once for its children.
        // If the parent row is missing (for example a null pid, which getList treats as "0"), the
        // children are returned as they are. If there are no children, the list is empty.
        // Otherwise the parent is put first; a city id at level 2 with three districts gives four
        // items, the first named "全市". Other levels keep the parent's own name.
        Area currentModel = getOne(pid);
        ArrayList<Area> list = getList(pid);
        ArrayList<Area> result = new ArrayList<>();
        if (currentModel == null) {
            return list;
        }

        // 如果为最后一级
        if (list.size() == 0) {
            return result;
        }
        // 省 model的name 是 '全省｜全市'
        if (level == 1) {
            // Renames only the Area object that getOne just created, not the database row.
            currentModel.setName("全省");
        }

        if (level == 2) {
            currentModel.setName("全市");
        }

        result.add(currentModel);
        result.addAll(list);
        return result;
    }

    /**
     * getList   获取列表
     *
     * @param pid 父iD
     * @return ArrayList:Area
     */
    public ArrayList<Area> getList(String pid) {
        if (pid == null) {
            // A null parent id is read as "0", so the query returns the rows whose pid is "0".
            pid = "0";
        }

        db = dbm.getDatabase();
        ArrayList<Area> list = new ArrayList<>();
        Cursor cursor = null;

        try {
            String sql = "select * from area where pid=?";
            cursor = db.rawQuery(sql, new String[]{pid});

            while (cursor.moveToNext()) {
                Area model = setCursor(cursor);

                list.add(model);
            }

        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            dbm.closeDatabase();
            db.close();
        }

        return list;
    }

    /**
     * getDistance 方式二 计算两个经纬度点之间的距离
     *
     * @param lng1 经度1
     * @param lat1 纬度1
     * @param lng2 经度2
     * @param lat2 纬度2
     * @return 距离
     */
    public double getDistance(double lng1, double lat1, double lng2, double lat2) {
        // Earth radius in kilometres, so the result is in kilometres.
        double radius = 6371.393D;
        // Degrees are converted to radians for the trigonometric functions.
        double radLat1 = (lat1 * Math.PI / 180.0D);
        double radLat2 = (lat2 * Math.PI / 180.0D);
        double a = radLat1 - radLat2;
        double b = (lng1 * Math.PI / 180.0D) - (lng2 * Math.PI / 180.0D);
        // Haversine central angle. Math.min caps rounding error above 1 so asin cannot return NaN.
        // Points one degree of latitude apart on the same meridian give about 0.017453 rad, which
        // times the radius is about 111.2 km.
        double s = 2.0D * Math.asin(Math.min(1.0D, Math.sqrt(Math.pow(Math.sin(a / 2.0D), 2.0D) + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2.0D), 2.0D))));
        s *= radius;
        return s;
    }

    /**
     * isZero 判断坐标是否无效
     *
     * @param n1 数字1
     * @return boolean
     */
    private boolean isZero(Object n1) {

        // True when RegExpKit.regExp finds no match for the pattern, which needs one to three
        // digits with no leading zero, a dot and at least one fractional digit; text like "116.40"
        // matches, while "0.5", "-33.8" and "116" do not.
        return !RegExpKit.regExp(n1, "^[1-9][0-9]{0,2}\\.\\d+$");
    }

    /**
     * getDistance 方式一
     *
     * @param lng1 经度1
     * @param lat1 纬度1
     * @param lng2 经度2
     * @param lat2 纬度2
     * @return 距离km
     */
    public long getDistance(BigDecimal lng1, BigDecimal lat1, BigDecimal lng2, BigDecimal lat2) {

        // Any coordinate that fails the format check gives 0 instead of a distance.
        if (isZero(lng1) || isZero(lng2) || isZero(lat1) || isZero(lat2)) {
            return 0;
        }

        // The cast truncates toward zero, so 111.2 km returns 111.
        return (long) getDistance(lng1.doubleValue(), lat1.doubleValue(), lng2.doubleValue(), lat2.doubleValue());
    }

    /**
     * getDistance 方式一
     *
     * @param lng1 经度1
     * @param lat1 纬度1
     * @param lng2 经度2
     * @param lat2 纬度2
     * @return 距离km
     */
    public long getDistance(String lng1, String lat1, String lng2, String lat2) {

        if (isZero(lng1) || isZero(lng2) || isZero(lat1) || isZero(lat2)) {
            return 0;
        }

        // Parsing runs only after all four strings have passed the format check.
        return (long) getDistance(Double.parseDouble(lng1), Double.parseDouble(lat1), Double.parseDouble(lng2), Double.parseDouble(lat2));
    }

    /**
     * getCityByHash   获取城市列表
     *
     * @return ArrayList:Area
     */
    public ArrayList<Area> getCityByHash(String hash) {

        db = dbm.getDatabase();
        ArrayList<Area> list = new ArrayList<>();
        Cursor cursor = null;

        try {
            String sql = "select * from area where geohash like ?";
            // Prefix match on the geohash column, so a shorter hash matches the same rows or more;
            // a null hash becomes the text "null%".
            cursor = db.rawQuery(sql, new String[]{hash + "%"});

            while (cursor.moveToNext()) {
                Area model = setCursor(cursor);

                list.add(model);
            }

        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            dbm.closeDatabase();
            db.close();
        }

        return list;
    }
}
