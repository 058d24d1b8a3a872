/*
 * Holds one record as read from JSON: an id, the start area name and address, the company name,
 * the truck length and type, a general address, a remark, the end area detail, and the tel and
 * phone values. RailwayBean extends this class with a cargo name, so fields added here also appear
 * in that subclass.
 */
package com.rennelia.app.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class TaxRailwayBean {
    /**
     * This is a boxed Long, null until an id is set or decoded.
     */
    private Long id;
    @JSONField(name = "start_area_name")
    private String startAreaName;
    @JSONField(name = "start_address")
    private String startAddress;
    @JSONField(name = "company_name")
    private String companyName;
    /**
     * Truck length and type are single strings here, while TaxRailwayPo stores them as lists, so
     * moving data between the two needs a conversion that this class does not do.
     */
    @JSONField(name = "truck_length")
    private String truckLength;
    @JSONField(name = "truck_type")
    private String truckType;
    /**
     * address, remark, tel and phone have no annotations, so their JSON keys equal the field
     * names.
     */
    private String address;
    private String remark;
    @JSONField(name = "end_area_detail")
    private String endAreaDetail;
    private String tel;
    private String phone;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getStartAreaName() {
        return startAreaName;
    }

    public void setStartAreaName(String startAreaName) {
        this.startAreaName = startAreaName;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getEndAreaDetail() {
        return endAreaDetail;
    }

    public void setEndAreaDetail(String endAreaDetail) {
        this.endAreaDetail = endAreaDetail;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
