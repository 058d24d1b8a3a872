/*
 * Holds a truck's length, type, plate color code and energy type as strings, which fastjson maps
 * to snake_case keys and which Java serialization can also write.
 */
package com.rennelia.app.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding or renaming
 * fields changes it, and instances serialized before the change no longer match.
 */
public class TruckAttributeBean implements Serializable {
    /**
     * 车长
     */
    @JSONField(name = "truck_length")
    private String truckLength;
    /**
     * 车型
     */
    @JSONField(name = "truck_type")
    private String truckType;
    /**
     * 车牌颜色
     */
    @JSONField(name = "vehicle_plate_color_code")
    private String vehiclePlateColorCode;
    /**
     * 能源类型
     */
    @JSONField(name = "vehicle_energy_type")
    private String vehicleEnergyType;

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

    /**
     * The plate color is kept as a code string; nothing here maps it to a color name.
     */
    public String getVehiclePlateColorCode() {
        return vehiclePlateColorCode;
    }

    public void setVehiclePlateColorCode(String vehiclePlateColorCode) {
        this.vehiclePlateColorCode = vehiclePlateColorCode;
    }

    public String getVehicleEnergyType() {
        return vehicleEnergyType;
    }

    public void setVehicleEnergyType(String vehicleEnergyType) {
        this.vehicleEnergyType = vehicleEnergyType;
    }
}
