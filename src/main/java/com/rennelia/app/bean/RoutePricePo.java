/*
 * Holds one price row for a route detail, keyed by detail_id, with every amount and unit kept as a
 * string. Its JSON keys match RouteDetailPriceBean, which holds the same amounts as BigDecimal, so
 * the text here is never checked as a number.
 */
package com.rennelia.app.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class RoutePricePo {
    /**
     * 线路明细 id
     */
    @JSONField(name = "detail_id")
    private Long detailId;
    /**
     * 类型
     */
    @JSONField(name = "type")
    private String type;
    /**
     * 价格
     */
    @JSONField(name = "price")
    private String price;
    /**
     * 单位
     */
    @JSONField(name = "unit")
    private String unit;
    /**
     * 提货单价
     */
    @JSONField(name = "pick_up_price")
    private String pickUpPrice;
    /**
     * 提货单位
     */
    @JSONField(name = "pick_up_unit")
    private String pickUpUnit;
    /**
     * 送货单价
     */
    @JSONField(name = "delivery_price")
    private String deliveryPrice;
    /**
     * 送货单位
     */
    @JSONField(name = "delivery_unit")
    private String deliveryUnit;
    /**
     * 回程优惠
     */
    @JSONField(name = "discount_amount")
    private String discountAmount;
    /**
     * 回程单位
     */
    @JSONField(name = "discount_unit")
    private String discountUnit;

    /**
     * A boxed Long, so an unset detail id is null rather than 0.
     */
    public Long getDetailId() {
        return detailId;
    }

    public void setDetailId(Long detailId) {
        this.detailId = detailId;
    }

    /**
     * The delivery price and unit are separate strings; nothing here keeps them both set or both
     * empty.
     */
    public String getDeliveryPrice() {
        return deliveryPrice;
    }

    public void setDeliveryPrice(String deliveryPrice) {
        this.deliveryPrice = deliveryPrice;
    }

    public String getDeliveryUnit() {
        return deliveryUnit;
    }

    public void setDeliveryUnit(String deliveryUnit) {
        this.deliveryUnit = deliveryUnit;
    }

    /**
     * The discount amount is kept as written, with no parsing, sign check or default.
     */
    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getDiscountUnit() {
        return discountUnit;
    }

    public void setDiscountUnit(String discountUnit) {
        this.discountUnit = discountUnit;
    }

    /**
     * The pick-up fields follow the same pattern as delivery: a raw text amount plus its own unit.
     */
    public String getPickUpPrice() {
        return pickUpPrice;
    }

    public void setPickUpPrice(String pickUpPrice) {
        this.pickUpPrice = pickUpPrice;
    }

    public String getPickUpUnit() {
        return pickUpUnit;
    }

    public void setPickUpUnit(String pickUpUnit) {
        this.pickUpUnit = pickUpUnit;
    }

    /**
     * The main price is text too, so a value such as "12.50" keeps its exact written form,
     * including the trailing zero.
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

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
