/*
 * Holds the fields of a driver's license record that fastjson maps from snake_case keys, each kept
 * as an unparsed String. Unlike the order beans, it does not extend BasePO, and it has no logic
 * beyond getters and setters.
 */
package com.rennelia.app.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 驾驶证
 */
public class DriverLicenseBean {

    @JSONField(name = "driver_address")
    private String driverAddress;
    /**
     * Dates such as birthday, expiry and valid_period_from are stored as text, so their format is
     * whatever the JSON carries.
     */
    @JSONField(name = "driver_birthday")
    private String driverBirthday;
    @JSONField(name = "driver_expiry_date")
    private String driverExpiryDate;
    @JSONField(name = "driver_license_no")
    private String driverLicenseNo;
    @JSONField(name = "driver_level")
    private String driverLevel;
    /**
     * Uses a different key from driver_license_no above and has its own field; nothing links the
     * two values.
     */
    @JSONField(name = "driver_license")
    private String driverLicense;

    @JSONField(name = "driver_sex")
    private String driverSex;

    /**
     * Its key has no driver_ prefix, unlike the other fields, so the annotation must keep
     * "valid_period_from" exactly.
     */
    @JSONField(name = "valid_period_from")
    private String validPeriodFrom;

    public String getValidPeriodFrom() {
        return validPeriodFrom;
    }

    public void setValidPeriodFrom(String validPeriodFrom) {
        this.validPeriodFrom = validPeriodFrom;
    }

    public String getDriverSex() {
        return driverSex;
    }

    public void setDriverSex(String driverSex) {
        this.driverSex = driverSex;
    }

    public String getDriverAddress() {
        return driverAddress;
    }

    public void setDriverAddress(String driverAddress) {
        this.driverAddress = driverAddress;
    }

    public String getDriverBirthday() {
        return driverBirthday;
    }

    public void setDriverBirthday(String driverBirthday) {
        this.driverBirthday = driverBirthday;
    }

    public String getDriverExpiryDate() {
        return driverExpiryDate;
    }

    public void setDriverExpiryDate(String driverExpiryDate) {
        this.driverExpiryDate = driverExpiryDate;
    }

    public String getDriverLicenseNo() {
        return driverLicenseNo;
    }

    public void setDriverLicenseNo(String driverLicenseNo) {
        this.driverLicenseNo = driverLicenseNo;
    }

    public String getDriverLevel() {
        return driverLevel;
    }

    public void setDriverLevel(String driverLevel) {
        this.driverLevel = driverLevel;
    }

    public String getDriverLicense() {
        return driverLicense;
    }

    public void setDriverLicense(String driverLicense) {
        this.driverLicense = driverLicense;
    }
}
