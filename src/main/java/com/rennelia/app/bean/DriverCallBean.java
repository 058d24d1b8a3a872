package com.rennelia.app.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Date;

/**
 * Call record read from JSON, with each snake_case key mapped onto a camelCase field. cargo_id is
 * kept as a string, not a number. update_time is parsed into a Date; the other fields, including
 * cargo_status, stay as the raw strings sent.
 */
public class DriverCallBean {
    /**
     * A string id, so values are compared as text; "007" and "7" count as different ids.
     */
    @JSONField(name = "cargo_id")
    private String cargoId;
    @JSONField(name = "shipper_avatar")
    private String shipperAvatar;
    @JSONField(name = "start_area")
    private String startArea;
    @JSONField(name = "end_area")
    private String endArea;
    @JSONField(name = "cargo_desc")
    private String cargoDesc;
    @JSONField(name = "cargo_status")
    private String cargoStatus;
    /**
     * fastjson converts this into a Date; it stays null when the key is absent.
     */
    @JSONField(name = "update_time")
    private Date updateTime;

    public String getCargoId() {
        return cargoId;
    }

    public void setCargoId(String cargoId) {
        this.cargoId = cargoId;
    }

    public String getShipperAvatar() {
        return shipperAvatar;
    }

    public void setShipperAvatar(String shipperAvatar) {
        this.shipperAvatar = shipperAvatar;
    }

    public String getStartArea() {
        return startArea;
    }

    public void setStartArea(String startArea) {
        this.startArea = startArea;
    }

    public String getEndArea() {
        return endArea;
    }

    public void setEndArea(String endArea) {
        this.endArea = endArea;
    }

    public String getCargoDesc() {
        return cargoDesc;
    }

    public void setCargoDesc(String cargoDesc) {
        this.cargoDesc = cargoDesc;
    }

    public String getCargoStatus() {
        return cargoStatus;
    }

    public void setCargoStatus(String cargoStatus) {
        this.cargoStatus = cargoStatus;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }
}
