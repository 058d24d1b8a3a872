/*
 * Mutable holder for a truck plate number, which starts as an empty string rather than null, and a
 * free-form tag string.
 */
package com.rennelia.app.bean;

public class OrderTruckNoBean {
    /**
     * 车牌号
     */
    private String truckNo = "";
    private String tag;

    public String getTruckNo() {
        return truckNo;
    }

    public void setTruckNo(String truckNo) {
        this.truckNo = truckNo;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
