package com.rennelia.app.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Date;

/**
 * Cargo listing row read from JSON and also the base class of CargoDetailVo, so every field here
 * is inherited by the detail view. Each snake_case key is mapped onto a camelCase field. Boxed
 * Long ids stay null when absent, while primitive doubles and booleans fall back to 0.0 and false.
 * Money, bid count and update money come in as strings and are not parsed. update_time becomes a
 * Date.
 */
public class CargoSearchVo {
    /**
     * Long rather than long, so a missing id reads as null instead of 0.
     */
    private Long id;
    @JSONField(name = "user_id")
    private Long userId;
    @JSONField(name = "user_phone")
    private String userPhone;
    @JSONField(name = "user_name")
    private String userName;
    @JSONField(name = "user_avatar")
    private String userAvatar;
    @JSONField(name = "user_desc")
    private String userDesc;
    @JSONField(name = "start_area_name")
    private String startAreaName;
    @JSONField(name = "end_area_name")
    private String endAreaName;
    /**
     * A primitive double, so a missing value reads 0.0 and cannot be told apart from a real 0.0.
     */
    @JSONField(name = "end_latitude")
    private double endLatitude;
    @JSONField(name = "end_longitude")
    private double endLongitude;
    private String attr;
    private String intro;
    /**
     * Kept as the string sent, for example "1200.50"; no arithmetic or formatting is applied.
     */
    private String money;
    @JSONField(name = "hand_date")
    private String handDate;
    @JSONField(name = "update_time")
    private Date updateTime;
    @JSONField(name = "cargo_bid")
    private String cargoBid;
    /**
     * A string rather than an int, so "3" must be parsed before any counting.
     */
    @JSONField(name = "bid_count")
    private String bidCount;
    @JSONField(name = "update_money")
    private String updateMoney;
    /**
     * Has no annotation and matches the key owner; it defaults to false when absent.
     */
    private boolean owner;
    /**
     * Mapped from fav_status; a missing key leaves it false.
     */
    @JSONField(name = "fav_status")
    private boolean favStatus;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getUserDesc() {
        return userDesc;
    }

    public void setUserDesc(String userDesc) {
        this.userDesc = userDesc;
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

    public String getAttr() {
        return attr;
    }

    public void setAttr(String attr) {
        this.attr = attr;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getHandDate() {
        return handDate;
    }

    public void setHandDate(String handDate) {
        this.handDate = handDate;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public String getCargoBid() {
        return cargoBid;
    }

    public void setCargoBid(String cargoBid) {
        this.cargoBid = cargoBid;
    }

    public String getBidCount() {
        return bidCount;
    }

    public void setBidCount(String bidCount) {
        this.bidCount = bidCount;
    }

    public String getUpdateMoney() {
        return updateMoney;
    }

    public void setUpdateMoney(String updateMoney) {
        this.updateMoney = updateMoney;
    }

    public boolean isOwner() {
        return owner;
    }

    public void setOwner(boolean owner) {
        this.owner = owner;
    }

    public boolean isFavStatus() {
        return favStatus;
    }

    public void setFavStatus(boolean favStatus) {
        this.favStatus = favStatus;
    }
}
