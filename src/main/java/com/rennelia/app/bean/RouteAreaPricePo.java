/*
 * Holds one route end area with its list of RoutePricePo entries, a day count and end coordinates,
 * mapped to snake_case JSON keys. The ids are primitive longs, so a missing id or route_id reads
 * as 0 rather than null.
 */
package com.rennelia.app.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class RouteAreaPricePo {
    private long id;
    @JSONField(name = "route_id")
    private long routeId;
    @JSONField(name = "end_area")
    private int endArea;
    /**
     * Fastjson decodes the nested price entries into this list, which is null when the key is
     * absent.
     */
    private List<RoutePricePo> price;
    private int days;
    /**
     * Coordinates are kept as strings here, unlike the doubles in RouteAreaPo, so any numeric
     * conversion happens outside this class.
     */
    @JSONField(name = "end_latitude")
    private String endLatitude;
    @JSONField(name = "end_longitude")
    private String endLongitude;
    @JSONField(name = "end_address")
    private String endAddress;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getRouteId() {
        return routeId;
    }

    public void setRouteId(long routeId) {
        this.routeId = routeId;
    }

    public int getEndArea() {
        return endArea;
    }

    public void setEndArea(int endArea) {
        this.endArea = endArea;
    }

    public List<RoutePricePo> getPrice() {
        return price;
    }

    public void setPrice(List<RoutePricePo> price) {
        this.price = price;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public String getEndLatitude() {
        return endLatitude;
    }

    public void setEndLatitude(String endLatitude) {
        this.endLatitude = endLatitude;
    }

    public String getEndLongitude() {
        return endLongitude;
    }

    public void setEndLongitude(String endLongitude) {
        this.endLongitude = endLongitude;
    }

    public String getEndAddress() {
        return endAddress;
    }

    /**
     * The annotation binds end_address to this setter, whose name differs from the field's.
     */
    @JSONField(name = "end_address")
    public void setEndAdress(String endAddress) {
        this.endAddress = endAddress;
    }
}
