/*
 * Carries a freight-price inquiry between two places for fastjson: area names and codes for each
 * end, street addresses, coordinates, geohash strings, area titles, the distance, and the cargo
 * name, weight and size. setStart and setEnd fill one end's name and code lists from an ordered
 * list of Area objects, while the other setters store values as given. Distance, weight and size
 * are text, and no field is derived from another here; the geohash strings are not computed from
 * the coordinates.
 */
package com.rennelia.app.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.rennelia.app.view.region.Area;

import java.util.ArrayList;
import java.util.List;

/**
 * 运价询价操作 的实体类
 */
public class TransPriceInqueryBean {

    /**
     * 起点区域名称
     */
    @JSONField(name = "start_area_name")
    private List<String> startAreaName;
    /**
     * 起点区域编码
     */
    @JSONField(name = "start_area_code")
    private List<String> startAreaCode;
    /**
     * 起点的详细地址
     */
    @JSONField(name = "start_address")
    private String startAddress;
    /**
     * 终点区域名称
     */
    @JSONField(name = "end_area_name")
    private List<String> endAreaName;
    /**
     * 终点区域编码
     */
    @JSONField(name = "end_area_code")
    private List<String> endAreaCode;
    /**
     * 终点的详细地址
     */
    @JSONField(name = "end_address")
    private String endAddress;
    /**
     * 两地之间的间距
     */
    @JSONField(name = "distance")
    private String distance;
    /**
     * 货品名
     */
    @JSONField(name = "cargo_name")
    private String cargoName;
    /**
     * 重量
     */
    @JSONField(name = "cargo_weight")
    private String cargoWeight;
    /**
     * 体积
     */
    @JSONField(name = "cargo_size")
    private String cargoSize;
    /**
     * 起点纬度
     */
    @JSONField(name = "start_latitude")
    private double startLatitude;
    /**
     * 起点经度
     */
    @JSONField(name = "start_longitude")
    private double startLongitude;
    /**
     * 终点纬度
     */
    @JSONField(name = "end_latitude")
    private double endLatitude;
    /**
     * 终点经度
     */
    @JSONField(name = "end_longitude")
    private double endLongitude;
    /**
     * 起点区域描述
     */
    @JSONField(name = "start_area_title")
    private String startAreaTitle;
    /**
     * 终点区域描述
     */
    @JSONField(name = "end_area_title")
    private String endAreaTitle;
    /**
     * 起点经纬度的geoHash
     */
    @JSONField(name = "start_geo_hash")
    private String startGeoHash;
    /**
     * 终点经纬度的geoHash
     */
    @JSONField(name = "end_geo_hash")
    private String endGeoHash;

    /**
     * Weight and size are text with no unit or numeric check, and nothing in this bean parses
     * them.
     */
    public String getCargoWeight() {
        return cargoWeight;
    }

    public void setCargoWeight(String cargoWeight) {
        this.cargoWeight = cargoWeight;
    }

    public String getCargoSize() {
        return cargoSize;
    }

    public void setCargoSize(String cargoSize) {
        this.cargoSize = cargoSize;
    }

    /**
     * Coordinates are primitive doubles, so an unset point reads as 0.0, 0.0 and cannot be told
     * apart from a real point at that spot.
     */
    public double getEndLatitude() {
        return endLatitude;
    }

    public void setEndLatitude(double endLatitude) {
        this.endLatitude = endLatitude;
    }

    public double getEndLongitude() {
        return endLongitude;
    }

    public void setEndLongitude(double endLongitude) {
        this.endLongitude = endLongitude;
    }

    public double getStartLatitude() {
        return startLatitude;
    }

    public void setStartLatitude(double startLatitude) {
        this.startLatitude = startLatitude;
    }

    public double getStartLongitude() {
        return startLongitude;
    }

    public void setStartLongitude(double startLongitude) {
        this.startLongitude = startLongitude;
    }

    /**
     * Wraps one string in a new, mutable, single-element list; it reads and writes no field of the
     * bean.
     */
    public List<String> add(String str) {
        List<String> list = new ArrayList<>();
        list.add(str);
        return list;
    }

    /**
     * Replaces both start lists with new ones. For areas [A, B, C], startAreaCode becomes [C's id]
     * and startAreaName becomes [A's, B's and C's names], in that order.
     */
    public void setStart(List<Area> areas) {
        List<String> name = new ArrayList<>();
        List<String> code = new ArrayList<>();
        // Only the last area's id is kept. An empty list fails here with
        // IndexOutOfBoundsException, and a null list fails with NullPointerException, before
        // either field is set.
        code.add(areas.get(areas.size() - 1).getId());
        for (Area area : areas) {
            name.add(area.getName());
        }
        // Both fields are assigned only after both lists are built, so a failure above leaves the
        // old values in place.
        setStartAreaCode(code);
        setStartAreaName(name);
    }

    /**
     * Mirrors setStart for the end fields, with the same last-id rule and the same failure on an
     * empty list.
     */
    public void setEnd(List<Area> areas) {
        List<String> name = new ArrayList<>();
        List<String> code = new ArrayList<>();
        code.add(areas.get(areas.size() - 1).getId());
        for (Area area : areas) {
            name.add(area.getName());
        }
        setEndAreaCode(code);
        setEndAreaName(name);
    }


    public List<String> getEndAreaName() {
        return endAreaName;
    }

    public void setEndAreaName(List<String> endAreaName) {
        this.endAreaName = endAreaName;
    }

    public List<String> getEndAreaCode() {
        return endAreaCode;
    }

    public void setEndAreaCode(List<String> endAreaCode) {
        this.endAreaCode = endAreaCode;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public String getEndAreaTitle() {
        return endAreaTitle;
    }

    public void setEndAreaTitle(String endAreaTitle) {
        this.endAreaTitle = endAreaTitle;
    }

    /**
     * Geohash and title strings are stored exactly as given; nothing here checks them against the
     * coordinates or the area lists.
     */
    public String getEndGeoHash() {
        return endGeoHash;
    }

    public void setEndGeoHash(String endGeoHash) {
        this.endGeoHash = endGeoHash;
    }

    public String getStartAreaTitle() {
        return startAreaTitle;
    }

    public void setStartAreaTitle(String startAreaTitle) {
        this.startAreaTitle = startAreaTitle;
    }

    public String getStartGeoHash() {
        return startGeoHash;
    }

    public void setStartGeoHash(String startGeoHash) {
        this.startGeoHash = startGeoHash;
    }

    public String getCargoName() {
        return cargoName;
    }

    public void setCargoName(String cargoName) {
        this.cargoName = cargoName;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    /**
     * Code and name lists set directly through these setters need not follow the one-code,
     * many-names shape that setStart produces.
     */
    public List<String> getStartAreaCode() {
        return startAreaCode;
    }

    public void setStartAreaCode(List<String> startAreaCode) {
        this.startAreaCode = startAreaCode;
    }

    public List<String> getStartAreaName() {
        return startAreaName;
    }

    public void setStartAreaName(List<String> startAreaName) {
        this.startAreaName = startAreaName;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

}
