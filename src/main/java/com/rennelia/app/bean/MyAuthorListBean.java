/*
 * Represents one entry of a list bound from JSON: a long id plus 24 string fields covering the
 * parties, the start and end points, truck requirements, cargo details and hand-over timing.
 * fastjson fills it through the default constructor and setters, using each JSONField name as the
 * JSON key, so every renamed field follows the pattern of snake_case key to camelCase field. Only
 * id is numeric; every other value, including coordinates and weights, stays text.
 */
package com.rennelia.app.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class MyAuthorListBean {
    /**
     * Primitive long, so a missing id reads as 0 rather than null; the getter and setter use long
     * as well.
     */
    private long id;
    /**
     * These two ids are strings, unlike the long id, so compare them with equals, not ==.
     */
    @JSONField(name = "company_user_id")
    private String companyUserId;
    @JSONField(name = "responder_id")
    private String responderId;
    /**
     * status and price carry no annotation because their JSON keys already equal the field names.
     */
    private String status;
    private String price;
    @JSONField(name = "company_name")
    private String companyName;
    @JSONField(name = "user_name")
    private String userName;
    @JSONField(name = "user_phone")
    private String userPhone;
    /**
     * Start point: area name, area code and coordinates; the end-point group below mirrors it key
     * for key.
     */
    @JSONField(name = "start_area_name")
    private String startAreaName;
    @JSONField(name = "start_area_code")
    private String startAreaCode;
    /**
     * Latitude and longitude stay strings; converting with Double.parseDouble before any distance
     * or map work throws on empty or non-numeric text.
     */
    @JSONField(name = "start_latitude")
    private String startLatitude;
    @JSONField(name = "start_longitude")
    private String startLongitude;
    /**
     * End point, with the same four fields and key pattern as the start group.
     */
    @JSONField(name = "end_area_name")
    private String endAreaName;
    /**
     * end_area_code is held apart from end_area_name, so a code and a name may disagree and
     * nothing here checks them against each other.
     */
    @JSONField(name = "end_area_code")
    private String endAreaCode;
    @JSONField(name = "end_latitude")
    private String endLatitude;
    @JSONField(name = "end_longitude")
    private String endLongitude;
    /**
     * Truck requirements as text, so units or ranges arrive exactly as the JSON spells them.
     */
    @JSONField(name = "truck_load")
    private String truckLoad;
    @JSONField(name = "truck_length")
    private String truckLength;
    @JSONField(name = "truck_type")
    private String truckType;
    /**
     * Cargo name, weight and size, again unparsed strings.
     */
    @JSONField(name = "cargo_name")
    private String cargoName;
    @JSONField(name = "cargo_weight")
    private String cargoWeight;
    @JSONField(name = "cargo_size")
    private String cargoSize;
    /**
     * Hand-over date and time are independent strings; nothing here combines them into one
     * timestamp.
     */
    @JSONField(name = "hand_date")
    private String handDate;
    @JSONField(name = "hand_time")
    private String handTime;
    /**
     * hand_type sits with hand_date and hand_time but is not checked against any fixed set of
     * values.
     */
    @JSONField(name = "hand_type")
    private String handType;

    /**
     * Returns the primitive id, 0 when the JSON had none.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCompanyUserId() {
        return companyUserId;
    }

    public void setCompanyUserId(String companyUserId) {
        this.companyUserId = companyUserId;
    }

    public String getResponderId() {
        return responderId;
    }

    public void setResponderId(String responderId) {
        this.responderId = responderId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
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

    public String getStartAreaName() {
        return startAreaName;
    }

    public void setStartAreaName(String startAreaName) {
        this.startAreaName = startAreaName;
    }

    public String getStartAreaCode() {
        return startAreaCode;
    }

    public void setStartAreaCode(String startAreaCode) {
        this.startAreaCode = startAreaCode;
    }

    public String getStartLatitude() {
        return startLatitude;
    }

    public void setStartLatitude(String startLatitude) {
        this.startLatitude = startLatitude;
    }

    public String getStartLongitude() {
        return startLongitude;
    }

    public void setStartLongitude(String startLongitude) {
        this.startLongitude = startLongitude;
    }

    public String getEndAreaName() {
        return endAreaName;
    }

    public void setEndAreaName(String endAreaName) {
        this.endAreaName = endAreaName;
    }

    public String getEndAreaCode() {
        return endAreaCode;
    }

    public void setEndAreaCode(String endAreaCode) {
        this.endAreaCode = endAreaCode;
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

    public String getTruckLoad() {
        return truckLoad;
    }

    public void setTruckLoad(String truckLoad) {
        this.truckLoad = truckLoad;
    }

    public String getTruckLength() {
        return truckLength;
    }

    public void setTruckLength(String truckLength) {
        this.truckLength = truckLength;
    }

    public String getTruckType() {
        return truckType;
    }

    public void setTruckType(String truckType) {
        this.truckType = truckType;
    }

    public String getCargoName() {
        return cargoName;
    }

    public void setCargoName(String cargoName) {
        this.cargoName = cargoName;
    }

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

    public String getHandDate() {
        return handDate;
    }

    public void setHandDate(String handDate) {
        this.handDate = handDate;
    }

    public String getHandTime() {
        return handTime;
    }

    public void setHandTime(String handTime) {
        this.handTime = handTime;
    }

    public String getHandType() {
        return handType;
    }

    public void setHandType(String handType) {
        this.handType = handType;
    }
}
