/*
 * Holds the fields of a vehicle license front side: the value under vehicle_license_front, the
 * VIN, plate number, address, engine number, issue and register dates, model, owner, use character
 * and vehicle type. Fastjson maps the underscored keys through annotations, while vin, address,
 * model and owner use their own names.
 */
package com.rennelia.app.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class VehicleLicenseFrontBean {
    /**
     * The vehicle_license_front string is kept next to the values read from it. This class does
     * not tie the two together or refresh one from the other.
     */
    @JSONField(name = "vehicle_license_front")
    private String vehicleLicenseFront;
    private String vin;
    @JSONField(name = "plate_no")
    private String plateNo;
    private String address;
    @JSONField(name = "engine_no")
    private String engineNo;
    /**
     * Dates stay as strings in whatever format the JSON carried, and nothing here parses them into
     * Date objects. Comparing or sorting them therefore requires converting them first.
     */
    @JSONField(name = "issue_date")
    private String issueDate;
    private String model;
    private String owner;
    @JSONField(name = "register_date")
    private String registerDate;
    @JSONField(name = "use_character")
    private String useCharacter;
    @JSONField(name = "vehicle_type")
    private String vehicleType;

    public String getVehicleLicenseFront() {
        return vehicleLicenseFront;
    }

    public void setVehicleLicenseFront(String vehicleLicenseFront) {
        this.vehicleLicenseFront = vehicleLicenseFront;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEngineNo() {
        return engineNo;
    }

    public void setEngineNo(String engineNo) {
        this.engineNo = engineNo;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getRegisterDate() {
        return registerDate;
    }

    public void setRegisterDate(String registerDate) {
        this.registerDate = registerDate;
    }

    public String getUseCharacter() {
        return useCharacter;
    }

    public void setUseCharacter(String useCharacter) {
        this.useCharacter = useCharacter;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }
}
