/*
 * Holds nine text fields bound by fastjson under the snake_case keys given in each @JSONField,
 * read and written through plain getters and setters with no checks or derived values.
 */
package com.rennelia.app.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Every field, including the masses, capacity and gmtDiscard, is a String, so values keep the text
 * form received and no unit conversion or number parsing happens here.
 */
public class VehicleLicenseBackBean {

    @JSONField(name = "traction_mass")
    private String tractionMass;
    @JSONField(name = "vehicle_tonnage")
    private String vehicleTonnage;
    @JSONField(name = "gross_mass")
    private String grossMass;
    @JSONField(name = "curb_weight")
    private String curbWeight;
    @JSONField(name = "persons_capacity")
    private String personsCapacity;
    @JSONField(name = "gabarite")
    private String gabarite;
    /**
     * Holds a single String under vehicle_license_back; nothing in this class builds or checks its
     * value.
     */
    @JSONField(name = "vehicle_license_back")
    private String vehicleLicenseBack;

    @JSONField(name = "vehicle_energy_type")
    private String vehicleEnergyType;
    /**
     * Unlike the Date fields in UserBean, this timestamp stays text; comparing it as a date needs
     * parsing by the caller.
     */
    @JSONField(name = "gmt_discard")
    private String gmtDiscard;

    public String getGmtDiscard() {
        return gmtDiscard;
    }

    public void setGmtDiscard(String gmtDiscard) {
        this.gmtDiscard = gmtDiscard;
    }

    public String getVehicleEnergyType() {
        return vehicleEnergyType;
    }

    public void setVehicleEnergyType(String vehicleEnergyType) {
        this.vehicleEnergyType = vehicleEnergyType;
    }

    public String getTractionMass() {
        return tractionMass;
    }

    public void setTractionMass(String tractionMass) {
        this.tractionMass = tractionMass;
    }

    public String getVehicleTonnage() {
        return vehicleTonnage;
    }

    public void setVehicleTonnage(String vehicleTonnage) {
        this.vehicleTonnage = vehicleTonnage;
    }

    public String getGrossMass() {
        return grossMass;
    }

    public void setGrossMass(String grossMass) {
        this.grossMass = grossMass;
    }

    public String getCurbWeight() {
        return curbWeight;
    }

    public void setCurbWeight(String curbWeight) {
        this.curbWeight = curbWeight;
    }

    public String getPersonsCapacity() {
        return personsCapacity;
    }

    public void setPersonsCapacity(String personsCapacity) {
        this.personsCapacity = personsCapacity;
    }

    public String getGabarite() {
        return gabarite;
    }

    public void setGabarite(String gabarite) {
        this.gabarite = gabarite;
    }

    public String getVehicleLicenseBack() {
        return vehicleLicenseBack;
    }

    public void setVehicleLicenseBack(String vehicleLicenseBack) {
        this.vehicleLicenseBack = vehicleLicenseBack;
    }
}
