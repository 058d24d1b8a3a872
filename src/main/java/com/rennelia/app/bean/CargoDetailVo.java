package com.rennelia.app.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * Adds detail fields to the CargoSearchVo fields, all filled from JSON through snake_case key
 * mappings. Route data comes as double arrays for start_geo_hash and end_geo_hash and as string
 * lists for start and end area codes. Validity is split into status, text and colour strings.
 */
public class CargoDetailVo extends CargoSearchVo {
    @JSONField(name = "user_info")
    private String userInfo;
    @JSONField(name = "enterprise_name")
    private String enterpriseName;
    @JSONField(name = "enterprise_title")
    private String enterpriseTitle;
    /**
     * Stays null if the key is absent, so callers must check before reading elements.
     */
    @JSONField(name = "start_geo_hash")
    private double[] startGeoHash;
    @JSONField(name = "end_geo_hash")
    private double[] endGeoHash;
    /**
     * Kept as the raw string; no unit conversion is done here.
     */
    private String distance;
    @JSONField(name = "truck_load")
    private String truckLoad;
    @JSONField(name = "gmt_bid")
    private String gmtBid;
    /**
     * valid_status, valid_text and valid_color are kept as raw strings and are not interpreted
     * here.
     */
    @JSONField(name = "valid_status")
    private String validStatus;
    @JSONField(name = "valid_text")
    private String validText;
    @JSONField(name = "valid_color")
    private String validColor;
    /**
     * A list of code strings; it stays null when the key is absent.
     */
    @JSONField(name = "start_area_code")
    private List<String> startAreaCode;
    @JSONField(name = "end_area_code")
    private List<String> endAreaCode;

    public List<String> getStartAreaCode() {
        return startAreaCode;
    }

    public void setStartAreaCode(List<String> startAreaCode) {
        this.startAreaCode = startAreaCode;
    }

    public List<String> getEndAreaCode() {
        return endAreaCode;
    }

    public void setEndAreaCode(List<String> endAreaCode) {
        this.endAreaCode = endAreaCode;
    }

    public String getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(String userInfo) {
        this.userInfo = userInfo;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public String getEnterpriseTitle() {
        return enterpriseTitle;
    }

    public void setEnterpriseTitle(String enterpriseTitle) {
        this.enterpriseTitle = enterpriseTitle;
    }

    public double[] getStartGeoHash() {
        return startGeoHash;
    }

    public void setStartGeoHash(double[] startGeoHash) {
        this.startGeoHash = startGeoHash;
    }

    public double[] getEndGeoHash() {
        return endGeoHash;
    }

    public void setEndGeoHash(double[] endGeoHash) {
        this.endGeoHash = endGeoHash;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getTruckLoad() {
        return truckLoad;
    }

    public void setTruckLoad(String truckLoad) {
        this.truckLoad = truckLoad;
    }

    public String getGmtBid() {
        return gmtBid;
    }

    public void setGmtBid(String gmtBid) {
        this.gmtBid = gmtBid;
    }

    public String getValidStatus() {
        return validStatus;
    }

    public void setValidStatus(String validStatus) {
        this.validStatus = validStatus;
    }

    public String getValidText() {
        return validText;
    }

    public void setValidText(String validText) {
        this.validText = validText;
    }

    public String getValidColor() {
        return validColor;
    }

    public void setValidColor(String validColor) {
        this.validColor = validColor;
    }
}
