/*
 * Describes one order in detail as fastjson-bound strings: ids and order number, cargo and status
 * text, the route, the driver and truck, the consignee, load and unload times, remark and payee
 * text, a flow title and id, plus a money_list of OrderFormItemsBean entries. Every field except
 * remark is renamed from a snake_case key by JSONField. moneyList is the only nested structure, so
 * binding an order also builds each item and, through OrderFormItemsBean.data, its
 * OrderFormSelectBean options.
 */
package com.rennelia.app.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class OrderBean {
    /**
     * The three ids are strings, so compare them with equals rather than as numbers.
     */
    @JSONField(name = "order_id")
    private String orderId;
    @JSONField(name = "driver_id")
    private String driverId;
    @JSONField(name = "cargo_id")
    private String cargoId;
    /**
     * order_no is a separate field from order_id, and neither is derived from the other here.
     */
    @JSONField(name = "order_no")
    private String orderNo;
    /**
     * cargo_text and status_text arrive as finished strings; no code here builds them from other
     * fields.
     */
    @JSONField(name = "cargo_text")
    private String cargoText;
    @JSONField(name = "status_text")
    private String statusText;
    /**
     * create_time stays a string, unlike NoticeBean's Date, so no date parsing happens on binding.
     */
    @JSONField(name = "create_time")
    private String createTime;
    /**
     * Route endpoints are single strings here, not the name, code and coordinate groups of
     * MyAuthorListBean.
     */
    @JSONField(name = "start_area")
    private String startArea;
    @JSONField(name = "end_area")
    private String endArea;
    /**
     * Driver name, phone and avatar plus truck_no travel together on the order.
     */
    @JSONField(name = "driver_name")
    private String driverName;
    @JSONField(name = "driver_phone")
    private String driverPhone;
    @JSONField(name = "driver_avatar")
    private String driverAvatar;
    @JSONField(name = "truck_no")
    private String truckNo;
    /**
     * Consignee contact fields, again plain strings.
     */
    @JSONField(name = "consignee_name")
    private String consigneeName;
    @JSONField(name = "consignee_phone")
    private String consigneePhone;
    /**
     * Load and unload times are strings, so ordering them needs parsing first.
     */
    @JSONField(name = "load_time")
    private String loadTime;
    @JSONField(name = "unload_time")
    private String unloadTime;
    /**
     * remark is the only field without JSONField, since its key already matches the field name.
     */
    private String remark;
    @JSONField(name = "payee_text")
    private String payeeText;
    /**
     * flow_title and flow_id arrive as a pair of strings.
     */
    @JSONField(name = "flow_title")
    private String flowTitle;
    @JSONField(name = "flow_id")
    private String flowId;
    /**
     * A JSON array under money_list becomes a List of OrderFormItemsBean; the field stays null,
     * not empty, when the key is absent.
     */
    @JSONField(name = "money_list")
    private List<OrderFormItemsBean> moneyList;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getCargoId() {
        return cargoId;
    }

    public void setCargoId(String cargoId) {
        this.cargoId = cargoId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getCargoText() {
        return cargoText;
    }

    public void setCargoText(String cargoText) {
        this.cargoText = cargoText;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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

    public String getDriverAvatar() {
        return driverAvatar;
    }

    public void setDriverAvatar(String driverAvatar) {
        this.driverAvatar = driverAvatar;
    }

    public String getTruckNo() {
        return truckNo;
    }

    public void setTruckNo(String truckNo) {
        this.truckNo = truckNo;
    }

    public String getConsigneeName() {
        return consigneeName;
    }

    public void setConsigneeName(String consigneeName) {
        this.consigneeName = consigneeName;
    }

    public String getConsigneePhone() {
        return consigneePhone;
    }

    public void setConsigneePhone(String consigneePhone) {
        this.consigneePhone = consigneePhone;
    }

    public String getLoadTime() {
        return loadTime;
    }

    public void setLoadTime(String loadTime) {
        this.loadTime = loadTime;
    }

    public String getUnloadTime() {
        return unloadTime;
    }

    public void setUnloadTime(String unloadTime) {
        this.unloadTime = unloadTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPayeeText() {
        return payeeText;
    }

    public void setPayeeText(String payeeText) {
        this.payeeText = payeeText;
    }

    public String getFlowTitle() {
        return flowTitle;
    }

    public void setFlowTitle(String flowTitle) {
        this.flowTitle = flowTitle;
    }

    public String getFlowId() {
        return flowId;
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }

    /**
     * Returns the field's own list reference, so changes made through it show up on this order.
     */
    public List<OrderFormItemsBean> getMoneyList() {
        return moneyList;
    }

    public void setMoneyList(List<OrderFormItemsBean> moneyList) {
        this.moneyList = moneyList;
    }
}
