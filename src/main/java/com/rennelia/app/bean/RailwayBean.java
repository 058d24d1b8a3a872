/*
 * Extends the TaxRailwayBean fields with one more value, read from and written to JSON under the
 * key cargo_name.
 */
package com.rennelia.app.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class RailwayBean extends TaxRailwayBean {
    @JSONField(name = "cargo_name")
    private String cargoName;

    public String getCargoName() {
        return cargoName;
    }

    public void setCargoName(String cargoName) {
        this.cargoName = cargoName;
    }
}
