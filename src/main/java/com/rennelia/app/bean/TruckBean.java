/*
 * Holds one truck record as it moves to and from JSON through fastjson, with each @JSONField
 * annotation mapping a snake_case key onto a camelCase field. The class does no work of its own:
 * every getter returns the field as stored, and every setter overwrites it without checks, so
 * null, empty or odd text is kept exactly as given. Only id and userId are int, so they alone fall
 * back to 0 when their keys are absent. The measurements length, volume and weight are strings,
 * and the three gmt fields are java.util.Date.
 */
package com.rennelia.app.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Date;

/**
 * fastjson matches JSON keys through the annotation names, not the field names, so renaming a Java
 * field keeps the JSON format, while editing a name string changes which key fills the field.
 */
public class TruckBean {

    @JSONField(name = "brand")
    private String brand;
    /**
     * The image fields are plain strings; the bean stores whatever text the JSON carries and never
     * loads, fetches or checks an image.
     */
    @JSONField(name = "cert_image")
    private String certImage;
    @JSONField(name = "driver_cert_image")
    private String driverCertImage;
    @JSONField(name = "driver_cert_inner_image")
    private String driverCertInnerImage;
    /**
     * The driver and contact strings carry no format rules here, so a phone or number with spaces
     * or letters is stored unchanged.
     */
    @JSONField(name = "driver_name")
    private String driverName;
    @JSONField(name = "driver_no")
    private String driverNo;
    @JSONField(name = "driver_no_back_image")
    private String driverNoBackImage;
    @JSONField(name = "driver_no_image")
    private String driverNoImage;
    /**
     * end_code and start_code are single strings here, while TruckSearchPO maps the same JSON keys
     * to lists of strings, so one payload shape cannot fill both classes for these keys.
     */
    @JSONField(name = "end_code")
    private String endCode;
    /**
     * The hash strings are stored as received; nothing in this class computes or compares them.
     */
    @JSONField(name = "end_hash")
    private String endHash;
    /**
     * fastjson turns these keys into Date objects by its own date rules, so the accepted text or
     * number formats are decided there, not here.
     */
    @JSONField(name = "gmt_create")
    private Date gmtCreate;
    @JSONField(name = "gmt_locate")
    private Date gmtLocate;
    @JSONField(name = "gmt_update")
    private Date gmtUpdate;
    /**
     * A missing id leaves the Java default 0, which cannot be told apart from an id sent as 0.
     */
    @JSONField(name = "id")
    private int id;
    @JSONField(name = "intro")
    private String intro;
    /**
     * length stays a string, like volume and weight below, so callers that compare or add these
     * values must parse them first and handle non-numeric text such as an empty string.
     */
    @JSONField(name = "length")
    private String length;
    @JSONField(name = "locate_address")
    private String locateAddress;
    /**
     * locateGeo is one opaque string; no coordinate structure or range is checked, and it is kept
     * separate from locateAddress.
     */
    @JSONField(name = "locate_geo")
    private String locateGeo;
    @JSONField(name = "no")
    private String no;
    @JSONField(name = "phone")
    private String phone;
    @JSONField(name = "remark")
    private String remark;
    /**
     * remarkError is held apart from remark, so setting one never changes the other.
     */
    @JSONField(name = "remark_error")
    private String remarkError;
    @JSONField(name = "start_code")
    private String startCode;
    @JSONField(name = "start_hash")
    private String startHash;
    /**
     * status is free text; the bean accepts any value and enforces no fixed set of states.
     */
    @JSONField(name = "status")
    private String status;
    @JSONField(name = "thumb")
    private String thumb;
    @JSONField(name = "transport_license_image")
    private String transportLicenseImage;
    @JSONField(name = "transport_sub_license_image")
    private String transportSubLicenseImage;
    @JSONField(name = "truck_cert_image")
    private String truckCertImage;
    @JSONField(name = "truck_sub_cert_image")
    private String truckSubCertImage;
    @JSONField(name = "type")
    private String type;
    /**
     * userId also defaults to 0 when the key is absent, as id does.
     */
    @JSONField(name = "user_id")
    private int userId;
    @JSONField(name = "user_name")
    private String userName;
    @JSONField(name = "vin_no")
    private String vinNo;
    @JSONField(name = "volume")
    private String volume;
    @JSONField(name = "weight")
    private String weight;
    @JSONField(name = "work_license_image")
    private String workLicenseImage;

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getCertImage() {
        return certImage;
    }

    public void setCertImage(String certImage) {
        this.certImage = certImage;
    }

    public String getDriverCertImage() {
        return driverCertImage;
    }

    public void setDriverCertImage(String driverCertImage) {
        this.driverCertImage = driverCertImage;
    }

    public String getDriverCertInnerImage() {
        return driverCertInnerImage;
    }

    public void setDriverCertInnerImage(String driverCertInnerImage) {
        this.driverCertInnerImage = driverCertInnerImage;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverNo() {
        return driverNo;
    }

    public void setDriverNo(String driverNo) {
        this.driverNo = driverNo;
    }

    public String getDriverNoBackImage() {
        return driverNoBackImage;
    }

    public void setDriverNoBackImage(String driverNoBackImage) {
        this.driverNoBackImage = driverNoBackImage;
    }

    public String getDriverNoImage() {
        return driverNoImage;
    }

    public void setDriverNoImage(String driverNoImage) {
        this.driverNoImage = driverNoImage;
    }

    public String getEndCode() {
        return endCode;
    }

    public void setEndCode(String endCode) {
        this.endCode = endCode;
    }

    public String getEndHash() {
        return endHash;
    }

    public void setEndHash(String endHash) {
        this.endHash = endHash;
    }

    /**
     * Returns the stored Date itself, not a copy, so changing the returned object changes this
     * bean's gmtCreate as well.
     */
    public Date getGmtCreate() {
        return gmtCreate;
    }

    /**
     * Keeps the caller's Date reference, so later changes the caller makes to that Date show up in
     * this bean.
     */
    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtLocate() {
        return gmtLocate;
    }

    /**
     * Same reference sharing as gmtCreate applies to gmtLocate.
     */
    public void setGmtLocate(Date gmtLocate) {
        this.gmtLocate = gmtLocate;
    }

    public Date getGmtUpdate() {
        return gmtUpdate;
    }

    /**
     * Same reference sharing as gmtCreate applies to gmtUpdate.
     */
    public void setGmtUpdate(Date gmtUpdate) {
        this.gmtUpdate = gmtUpdate;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getLocateAddress() {
        return locateAddress;
    }

    public void setLocateAddress(String locateAddress) {
        this.locateAddress = locateAddress;
    }

    public String getLocateGeo() {
        return locateGeo;
    }

    public void setLocateGeo(String locateGeo) {
        this.locateGeo = locateGeo;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemarkError() {
        return remarkError;
    }

    public void setRemarkError(String remarkError) {
        this.remarkError = remarkError;
    }

    public String getStartCode() {
        return startCode;
    }

    public void setStartCode(String startCode) {
        this.startCode = startCode;
    }

    public String getStartHash() {
        return startHash;
    }

    public void setStartHash(String startHash) {
        this.startHash = startHash;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getTransportLicenseImage() {
        return transportLicenseImage;
    }

    public void setTransportLicenseImage(String transportLicenseImage) {
        this.transportLicenseImage = transportLicenseImage;
    }

    public String getTransportSubLicenseImage() {
        return transportSubLicenseImage;
    }

    public void setTransportSubLicenseImage(String transportSubLicenseImage) {
        this.transportSubLicenseImage = transportSubLicenseImage;
    }

    public String getTruckCertImage() {
        return truckCertImage;
    }

    public void setTruckCertImage(String truckCertImage) {
        this.truckCertImage = truckCertImage;
    }

    public String getTruckSubCertImage() {
        return truckSubCertImage;
    }

    public void setTruckSubCertImage(String truckSubCertImage) {
        this.truckSubCertImage = truckSubCertImage;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getVinNo() {
        return vinNo;
    }

    public void setVinNo(String vinNo) {
        this.vinNo = vinNo;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getWorkLicenseImage() {
        return workLicenseImage;
    }

    public void setWorkLicenseImage(String workLicenseImage) {
        this.workLicenseImage = workLicenseImage;
    }
}
