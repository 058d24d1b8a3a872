/*
 * Describes one route destination for fastjson, holding its area name, area code, street address
 * and transit days.
 */
package com.rennelia.app.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class RouteDetailBean {
    /**
     * 目的地
     */
    @JSONField(name = "end_area_name")
    private String endArea;
    /**
     * 目的地编码
     */
    @JSONField(name = "end_area_code")
    private String endAreaCode;
    /**
     * 目的地详细的地址
     */
    @JSONField(name = "end_address")
    private String endAddress;
    /**
     * 运输时长
     */
    @JSONField(name = "days")
    private int days;

    /**
     * endArea carries the key end_area_name, so it holds the display name, while endAreaCode holds
     * the code.
     */
    public String getEndArea() {
        return endArea;
    }

    public void setEndArea(String endArea) {
        this.endArea = endArea;
    }

    public String getEndAreaCode() {
        return endAreaCode;
    }

    public void setEndAreaCode(String endAreaCode) {
        this.endAreaCode = endAreaCode;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    /**
     * Primitive int, so a detail without a days value reads as 0.
     */
    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }
}
