/*
 * Holds one company entry with contact fields, a start address with its area value and
 * coordinates, and lists of truck lengths and types. The two lists can also be read and written
 * together as attrs, a list of two lists in a fixed order: lengths first, types second. getAttrs
 * builds that pair from the fields and setAttrs splits it back into them, so the pair round-trips
 * as long as the order is kept.
 */
package com.rennelia.app.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class TaxRailwayPo {
    private Long id;
    @JSONField(name = "company_name")
    private String companyName;
    @JSONField(name = "contact_name")
    private String contactName;
    private String phone;
    private String tel;
    private String address;
    private String remark;
    @JSONField(name = "start_address")
    private String startAddress;
    /**
     * startArea is an int and the coordinates are doubles, so each reads as 0 when its key is
     * absent.
     */
    @JSONField(name = "start_area")
    private int startArea;
    @JSONField(name = "start_latitude")
    private double startLatitude;
    @JSONField(name = "start_longitude")
    private double startLongitude;
    /**
     * Either list is null when its key was not decoded, and getAttrs passes such a null through as
     * an entry.
     */
    @JSONField(name = "truck_length")
    private List<String> truckLength;
    @JSONField(name = "truck_type")
    private List<String> truckType;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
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

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public int getStartArea() {
        return startArea;
    }

    public void setStartArea(int startArea) {
        this.startArea = startArea;
    }

    public double getStartLatitude() {
        return startLatitude;
    }

    public void setStartLatitude(double startLatitude) {
        this.startLatitude = startLatitude;
    }

    public double getStartLongitude() {
        return startLongitude;
    }

    public void setStartLongitude(double startLongitude) {
        this.startLongitude = startLongitude;
    }

    public List<String> getTruckLength() {
        return truckLength;
    }

    public void setTruckLength(List<String> truckLength) {
        this.truckLength = truckLength;
    }

    public List<String> getTruckType() {
        return truckType;
    }

    public void setTruckType(List<String> truckType) {
        this.truckType = truckType;
    }

    /**
     * Serialization skips attrs, so the lists are written only once, under truck_length and
     * truck_type.
     */
    @JSONField(serialize = false)
    public List<List<String>> getAttrs() {
        // For lengths ["4.2"] and types ["box"], the result is [["4.2"], ["box"]]. The inner lists
        // are the fields themselves, so editing them edits this object.
        List<List<String>> result = new ArrayList<List<String>>();
        result.add(getTruckLength());
        result.add(getTruckType());
        return result;
    }

    /**
     * attrs must not be null. An empty list clears both fields, a one-element list sets the
     * lengths and clears the types, and entries past the second are ignored.
     */
    public void setAttrs(List<List<String>> attrs) {
        setTruckLength(attrs.size() > 0 ? attrs.get(0) : null);
        setTruckType(attrs.size() > 1 ? attrs.get(1) : null);
    }
}
