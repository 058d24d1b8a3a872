/*
 * Carries the price set of one route detail as exact BigDecimal amounts, each paired with a unit
 * string: the main price, the delivery and pick-up prices, and a return-trip discount. fastjson
 * maps the fields to the same snake_case keys that RoutePricePo uses, though RoutePricePo keeps
 * those amounts as strings.
 */
package com.rennelia.app.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.math.BigDecimal;

public class RouteDetailPriceBean {
    /**
     * 价格类型
     */
    @JSONField(name = "type")
    private String type;
    /**
     * 价格
     */
    @JSONField(name = "price")
    private BigDecimal price;
    /**
     * 单位
     */
    @JSONField(name = "unit")
    private String unit;
    /**
     * 送货单价
     */
    @JSONField(name = "delivery_price")
    private BigDecimal deliveryPrice;
    /**
     * 送货单位
     */
    @JSONField(name = "delivery_unit")
    private String deliveryUnit;
    /**
     * 提货单价
     */
    @JSONField(name = "pick_up_price")
    private BigDecimal pickUpPrice;
    /**
     * 提货单位
     */
    @JSONField(name = "pick_up_unit")
    private String pickUpUnit;
    /**
     * 目的地返程单位优惠
     */
    @JSONField(name = "discount_amount")
    private BigDecimal discountAmount;
    /**
     * 目的地返程单位
     */
    @JSONField(name = "discount_unit")
    private String discountUnit;
    /**
     * The amounts are object references, so any of them is null when its key is absent, and
     * arithmetic on them must check for null first.
     */
    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Each price field has its own unit field; nothing here converts between units or checks that
     * a unit is set.
     */
    public BigDecimal getPickUpPrice() {
        return pickUpPrice;
    }

    public void setPickUpPrice(BigDecimal pickUpPrice) {
        this.pickUpPrice = pickUpPrice;
    }

    public String getPickUpUnit() {
        return pickUpUnit;
    }

    public void setPickUpUnit(String pickUpUnit) {
        this.pickUpUnit = pickUpUnit;
    }

    public BigDecimal getDeliveryPrice() {
        return deliveryPrice;
    }

    public void setDeliveryPrice(BigDecimal deliveryPrice) {
        this.deliveryPrice = deliveryPrice;
    }

    public String getDeliveryUnit() {
        return deliveryUnit;
    }

    public void setDeliveryUnit(String deliveryUnit) {
        this.deliveryUnit = deliveryUnit;
    }

    /**
     * The discount is stored as given; nothing here ties its sign or size to the price.
     */
    public BigDecimal getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(BigDecimal discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getDiscountUnit() {
        return discountUnit;
    }

    public void setDiscountUnit(String discountUnit) {
        this.discountUnit = discountUnit;
    }
}
