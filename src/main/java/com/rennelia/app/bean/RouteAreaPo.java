/*
 * Describes one end area attached to a route, with three price strings, the route id, an integer
 * area value, end coordinates and an address, mapped to snake_case JSON keys by fastjson
 * annotations. Coordinates are doubles here, so they read as 0.0 when their keys are absent.
 */
package com.rennelia.app.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class RouteAreaPo {
    private String price1;
    private String price2;
    private String price3;
    /**
     * The Long stays null if route_id is missing, unlike the int and double fields, which default
     * to zero.
     */
    @JSONField(name = "route_id")
    private Long routeId;
    @JSONField(name = "end_area")
    private int endArea;
    @JSONField(name = "end_latitude")
    private double endLatitude;
    @JSONField(name = "end_longitude")
    private double endLongitude;
    @JSONField(name = "end_address")
    private String endAddress;

    public String getPrice1() {
        return price1;
    }

    public void setPrice1(String price1) {
        this.price1 = price1;
    }

    public String getPrice2() {
        return price2;
    }

    public void setPrice2(String price2) {
        this.price2 = price2;
    }

    public String getPrice3() {
        return price3;
    }

    public void setPrice3(String price3) {
        this.price3 = price3;
    }

    public Long getRouteId() {
        return routeId;
    }

    public void setRouteId(Long routeId) {
        this.routeId = routeId;
    }

    public int getEndArea() {
        return endArea;
    }

    public void setEndArea(int endArea) {
        this.endArea = endArea;
    }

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

    public String getEndAddress() {
        return endAddress;
    }

    /**
     * The setter name does not match the field name, so this annotation is what binds the
     * end_address key to it during deserialization. Keep it if the method is renamed.
     */
    @JSONField(name = "end_address")
    public void setEndAdress(String endAddress) {
        this.endAddress = endAddress;
    }
}
