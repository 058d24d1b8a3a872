/*
 * Gathers the data of a route inquiry: who asks (user id, name, phone, company), the start and end
 * points (area name, code, latitude and longitude for each), the cargo weight and size, and a
 * price with its description. Every field is a String with a fastjson annotation giving its
 * snake_case key, except price, whose key is its own name. Nothing is validated or converted, so
 * numbers such as coordinates or weight travel as text exactly as set.
 */
package com.rennelia.app.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class RouteInqueryPo {
    /**
     * The user fields are independent strings, and the class does not check that they belong
     * together.
     */
    @JSONField(name = "user_id")
    private String userId;
    @JSONField(name = "user_name")
    private String userName;
    @JSONField(name = "user_phone")
    private String userPhone;
    @JSONField(name = "company_name")
    private String companyName;
    /**
     * Start and end each carry both a name and a code, and neither is derived from the other here,
     * so a caller that changes the area has to set both.
     */
    @JSONField(name = "start_area_name")
    private String startAreaName;
    @JSONField(name = "start_area_code")
    private String startAreaCode;
    /**
     * Coordinates are strings, so conversion adds or loses no precision. Fastjson leaves null
     * fields out of the JSON it writes unless configured otherwise, so an unset coordinate is
     * simply absent.
     */
    @JSONField(name = "start_latitude")
    private String startLatitude;
    @JSONField(name = "start_longitude")
    private String startLongitude;
    @JSONField(name = "end_area_name")
    private String endAreaName;
    @JSONField(name = "end_area_code")
    private String endAreaCode;
    @JSONField(name = "end_latitude")
    private String endLatitude;
    @JSONField(name = "end_longitude")
    private String endLongitude;
    /**
     * Weight and size are free text, and this class does not fix their units.
     */
    @JSONField(name = "cargo_weight")
    private String cargoWeight;
    @JSONField(name = "cargo_size")
    private String cargoSize;
    /**
     * price has no annotation, so its JSON key is simply price. price_intro holds the accompanying
     * text.
     */
    private String price;
    @JSONField(name = "price_intro")
    private String priceIntro;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPriceIntro() {
        return priceIntro;
    }

    public void setPriceIntro(String priceIntro) {
        this.priceIntro = priceIntro;
    }
}
