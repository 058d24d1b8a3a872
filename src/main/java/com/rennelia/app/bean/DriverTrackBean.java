package com.rennelia.app.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Track point read from JSON: province and city names, address and create_time. Unlike the Date
 * fields elsewhere, create_time stays a raw string.
 */
public class DriverTrackBean {
    @JSONField(name = "province_name")
    private String provinceName;
    @JSONField(name = "city_name")
    private String cityName;
    private String address;
    /**
     * Not parsed, so any date format or ordering has to be handled by the caller.
     */
    @JSONField(name = "create_time")
    private String createTime;

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
