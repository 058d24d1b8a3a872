/*
 * Holds a truck's type, length and number, plus the values stored under truck_name and
 * truck_phone. Fastjson annotations bind each field to its snake_case key.
 */
package com.rennelia.app.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class TaxDriverBean {
    /**
     * Every value is a string, including the length, so the bean passes them on as received
     * without unit conversion or validation.
     */
    @JSONField(name = "truck_type")
    private String truckType;
    @JSONField(name = "truck_length")
    private String truckLength;
    @JSONField(name = "truck_no")
    private String truckNo;
    @JSONField(name = "truck_name")
    private String truckName;
    @JSONField(name = "truck_phone")
    private String truckPhone;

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

    public String getTruckNo() {
        return truckNo;
    }

    public void setTruckNo(String truckNo) {
        this.truckNo = truckNo;
    }

    public String getTruckName() {
        return truckName;
    }

    public void setTruckName(String truckName) {
        this.truckName = truckName;
    }

    public String getTruckPhone() {
        return truckPhone;
    }

    public void setTruckPhone(String truckPhone) {
        this.truckPhone = truckPhone;
    }
}
