/*
 * Gives a compact order summary: ids, truck number, route, cargo text, user contact, driver and
 * shipper names, money and status text, an update time and a list of ButtonsBean under
 * button_list. Each of the fifteen fields carries a JSONField name, so every JSON key is
 * snake_case, and fastjson binds the nested button array into ButtonsBean objects.
 */
package com.rennelia.app.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class OrderSimpleBean {
    /**
     * Ids are strings, under the same order_id, cargo_id and driver_id keys that OrderBean uses.
     */
    @JSONField(name = "order_id")
    private String orderId;
    @JSONField(name = "cargo_id")
    private String cargoId;
    @JSONField(name = "driver_id")
    private String driverId;
    @JSONField(name = "truck_no")
    private String truckNo;
    @JSONField(name = "start_area")
    private String startArea;
    @JSONField(name = "end_area")
    private String endArea;
    @JSONField(name = "cargo_text")
    private String cargoText;
    /**
     * user_name and user_phone give the user's contact, while the driver keeps only a name here.
     */
    @JSONField(name = "user_name")
    private String userName;
    @JSONField(name = "user_phone")
    private String userPhone;
    @JSONField(name = "driver_name")
    private String driverName;
    /**
     * shipper_name appears only in this summary among the order beans.
     */
    @JSONField(name = "shipper_name")
    private String shipperName;
    /**
     * money_text and status_text are strings received as they are; nothing here computes them.
     */
    @JSONField(name = "money_text")
    private String moneyText;
    @JSONField(name = "status_text")
    private String statusText;
    /**
     * update_time stays a string, so any sort on it needs parsing or a fixed text format.
     */
    @JSONField(name = "update_time")
    private String updateTime;
    /**
     * Null when button_list is absent from the JSON; an empty array yields an empty list.
     */
    @JSONField(name = "button_list")
    private List<ButtonsBean> buttonList;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCargoId() {
        return cargoId;
    }

    public void setCargoId(String cargoId) {
        this.cargoId = cargoId;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getTruckNo() {
        return truckNo;
    }

    public void setTruckNo(String truckNo) {
        this.truckNo = truckNo;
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

    public String getCargoText() {
        return cargoText;
    }

    public void setCargoText(String cargoText) {
        this.cargoText = cargoText;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getShipperName() {
        return shipperName;
    }

    public void setShipperName(String shipperName) {
        this.shipperName = shipperName;
    }

    public String getMoneyText() {
        return moneyText;
    }

    public void setMoneyText(String moneyText) {
        this.moneyText = moneyText;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Returns the field's own list, not a copy, so callers edit this bean's buttons in place.
     */
    public List<ButtonsBean> getButtonList() {
        return buttonList;
    }

    public void setButtonList(List<ButtonsBean> buttonList) {
        this.buttonList = buttonList;
    }
}
