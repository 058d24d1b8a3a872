/*
 * Describes a route between a start and an end area, each given by a code and a name, together
 * with a truck type and length and an id. Fastjson maps all of these to snake_case JSON keys.
 */
package com.rennelia.app.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class RouteBean {
    /**
     * id is a boxed Long and stays null until it is set or decoded.
     */
    private Long id;
    /**
     * Area codes and names are separate fields. Nothing here keeps them consistent, so setting a
     * code does not update its name.
     */
    @JSONField(name = "start_area_code")
    private String startAreaCode;
    @JSONField(name = "end_area_code")
    private String endAreaCode;
    /**
     * Truck type and length are single strings here, whereas TaxRailwayPo keeps them as lists.
     */
    @JSONField(name = "truck_type")
    private String truckType;
    @JSONField(name = "truck_length")
    private String truckLength;
    @JSONField(name = "start_area_name")
    private String startAreaName;
    @JSONField(name = "end_area_name")
    private String endAreaName;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getStartAreaCode() {
        return startAreaCode;
    }

    public void setStartAreaCode(String startAreaCode) {
        this.startAreaCode = startAreaCode;
    }

    public String getEndAreaCode() {
        return endAreaCode;
    }

    public void setEndAreaCode(String endAreaCode) {
        this.endAreaCode = endAreaCode;
    }

    public String getTruckType() {
        return truckType;
    }

    public void setTruckType(String truckType) {
        this.truckType = truckType;
    }

    public String getTruckLength() {
        return truckLength;
    }

    public void setTruckLength(String truckLength) {
        this.truckLength = truckLength;
    }

    public String getStartAreaName() {
        return startAreaName;
    }

    public void setStartAreaName(String startAreaName) {
        this.startAreaName = startAreaName;
    }

    public String getEndAreaName() {
        return endAreaName;
    }

    public void setEndAreaName(String endAreaName) {
        this.endAreaName = endAreaName;
    }
}
