/*
 * Summarises a past order in nine strings: id, order number, start and end area, truck_attr,
 * hand_type, money_info and the driver's name and phone. Eight are renamed from snake_case keys by
 * JSONField; id binds by its own name. Unlike OrderBean it has no nested lists, so binding is
 * flat.
 */
package com.rennelia.app.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class OrderHistoryBean {
    private String id;
    @JSONField(name = "order_no")
    private String orderNo;
    @JSONField(name = "start_area")
    private String startArea;
    @JSONField(name = "end_area")
    private String endArea;
    /**
     * truck_attr is one combined string here, whereas MyAuthorListBean splits truck load, length
     * and type into three fields.
     */
    @JSONField(name = "truck_attr")
    private String truckAttr;
    @JSONField(name = "hand_type")
    private String handType;
    /**
     * money_info is a single text value, not the money_list of OrderFormItemsBean that OrderBean
     * carries.
     */
    @JSONField(name = "money_info")
    private String moneyInfo;
    /**
     * Driver name and phone are the only driver fields kept here.
     */
    @JSONField(name = "driver_name")
    private String driverName;
    @JSONField(name = "driver_phone")
    private String driverPhone;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getStartArea() {
        return startArea;
    }

    public void setStartArea(String startArea) {
        this.startArea = startArea;
    }

    public String getEndArea() {
        return endArea;
    }

    public void setEndArea(String endArea) {
        this.endArea = endArea;
    }

    public String getTruckAttr() {
        return truckAttr;
    }

    public void setTruckAttr(String truckAttr) {
        this.truckAttr = truckAttr;
    }

    public String getHandType() {
        return handType;
    }

    public void setHandType(String handType) {
        this.handType = handType;
    }

    public String getMoneyInfo() {
        return moneyInfo;
    }

    public void setMoneyInfo(String moneyInfo) {
        this.moneyInfo = moneyInfo;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }
}
