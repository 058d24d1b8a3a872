/*
 * Describes one truck entry: its number and an attribute string, the user's name, phone and
 * avatar, the start and end areas, a location text, and a latitude and longitude pair. Every value
 * except id is a string bound to a snake_case key by fastjson, and lat and lng use their own names
 * as keys.
 */
package com.rennelia.app.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class TruckListBean {
    private Long id;
    @JSONField(name = "truck_no")
    private String truckNo;
    /**
     * truck_attr is one string, not split into type and length as in RouteBean, and nothing here
     * parses it.
     */
    @JSONField(name = "truck_attr")
    private String truckAttr;
    @JSONField(name = "user_name")
    private String userName;
    @JSONField(name = "user_phone")
    private String userPhone;
    @JSONField(name = "user_avatar")
    private String userAvatar;
    /**
     * Start and end areas are plain strings here, not the int area values used in RouteAreaPo and
     * TaxRailwayPo.
     */
    @JSONField(name = "start_area")
    private String startArea;
    @JSONField(name = "end_area")
    private String endArea;
    @JSONField(name = "locate_text")
    private String locateText;
    /**
     * Latitude and longitude stay as text. Code that converts them to numbers must handle null or
     * unparsable values, since nothing here checks them.
     */
    private String lat;
    private String lng;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTruckNo() {
        return truckNo;
    }

    public void setTruckNo(String truckNo) {
        this.truckNo = truckNo;
    }

    public String getTruckAttr() {
        return truckAttr;
    }

    public void setTruckAttr(String truckAttr) {
        this.truckAttr = truckAttr;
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

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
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

    public String getLocateText() {
        return locateText;
    }

    public void setLocateText(String locateText) {
        this.locateText = locateText;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
