/*
 * Holds one reference-price result, with fastjson mapping each field to a snake_case key such as
 * cargo_amount or start_area; fields are read and written only through plain getters and setters,
 * with no checks.
 */
package com.rennelia.app.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 参考价的返回值
 */
public class RefPriceVO {
    /**
     * 价格类型
     */
    @JSONField(name = "type")
    private String type;
    /**
     * 数量
     */
    @JSONField(name = "cargo_amount")
    private String cargoAmount;
    /**
     * 单位
     */
    @JSONField(name = "unit")
    private String unit;
    /**
     * 起点区域编码
     */
    @JSONField(name = "start_area")
    private String startArea;
    /**
     * 终点区域编码
     */
    @JSONField(name = "end_area")
    private String endArea;
    /**
     * 单价
     */
    @JSONField(name = "price")
    private int price;
    /**
     * 货品名字
     */
    @JSONField(name = "cargo_name")
    private String cargoName;
    /**
     * 总额
     */
    @JSONField(name = "money")
    private int money;


    /**
     * The cargo amount is kept as text, so no numeric parsing or range check happens here.
     */
    public String getCargoAmount() {
        return cargoAmount;
    }

    public void setCargoAmount(String cargoAmount) {
        this.cargoAmount = cargoAmount;
    }

    public String getCargoName() {
        return cargoName;
    }

    public void setCargoName(String cargoName) {
        this.cargoName = cargoName;
    }

    public String getEndArea() {
        return endArea;
    }

    public void setEndArea(String endArea) {
        this.endArea = endArea;
    }

    /**
     * Total and unit price are primitive int, so an absent key leaves 0 rather than null, and only
     * whole numbers fit.
     */
    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getStartArea() {
        return startArea;
    }

    public void setStartArea(String startArea) {
        this.startArea = startArea;
    }

    /**
     * Type and unit are free text; nothing here limits them to a known set of values.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
