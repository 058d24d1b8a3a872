/*
 * Carries one end area of a route as fastjson decodes it from JSON: an id, the end address and
 * area name, and three price strings.
 */
package com.rennelia.app.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class RouteAreaLookPo {
    /**
     * This is a boxed Long, so it stays null when the JSON has no id instead of defaulting to 0.
     */
    private Long id;
    @JSONField(name = "end_address")
    private String endAddress;
    @JSONField(name = "end_area_name")
    private String endAreaName;
    /**
     * Prices are kept as text exactly as received, and nothing here parses or checks them.
     */
    private String price1;
    private String price2;
    private String price3;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public String getEndAreaName() {
        return endAreaName;
    }

    public void setEndAreaName(String endAreaName) {
        this.endAreaName = endAreaName;
    }

    public String getPrice1() {
        return price1;
    }

    public void setPrice1(String price1) {
        this.price1 = price1;
    }

    public String getPrice2() {
        return price2;
    }

    public void setPrice2(String price2) {
        this.price2 = price2;
    }

    public String getPrice3() {
        return price3;
    }

    public void setPrice3(String price3) {
        this.price3 = price3;
    }
}
