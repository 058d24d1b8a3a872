/*
 * Holds one bargaining record on an order, mapped from snake_case JSON keys by fastjson, with
 * every value, prices included, kept as a String. Most field names differ from their keys, so the
 * annotations, not the names, decide the JSON mapping.
 */
package com.rennelia.app.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class MyBarginBean {


    /**
     * Has no JSONField annotation, so fastjson maps it by its property name "tag".
     */
    private String tag;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @JSONField(name = "id")
    private  String id;
    /**
     * 委托单ID
     */
    @JSONField(name = "route_order_id")
    private String entrustId;
    /**
     * 议价人
     */
    @JSONField(name = "user_id")
    private String bargainerId;
    /**
     * 议价人名称
     */
    @JSONField(name = "user_name")
    private String bargainerName;
    /**
     * 议价前价格
     */
    @JSONField(name = "price_before")
    private String priceBeforeNegotiation;
    /**
     * 议价后价格
     */
    @JSONField(name = "price")
    private String priceAfterNegotiation;
    /**
     * 议价内容
     */
    @JSONField(name = "content")
    private String negotiationContent;
    /**
     * 议价时间
     */
    @JSONField(name = "gmt_create")
    private String gmtCreate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEntrustId() {
        return entrustId;
    }

    public void setEntrustId(String entrustId) {
        this.entrustId = entrustId;
    }

    /**
     * Reads the field filled from "user_id", which is a String here, unlike the Long userId in
     * CargoVo.
     */
    public String getBargainerId() {
        return bargainerId;
    }

    public void setBargainerId(String bargainerId) {
        this.bargainerId = bargainerId;
    }

    public String getBargainerName() {
        return bargainerName;
    }

    public void setBargainerName(String bargainerName) {
        this.bargainerName = bargainerName;
    }


    /**
     * Returns the price_before text unchanged; comparing it with the later price needs both values
     * parsed outside this class.
     */
    public String getPriceBeforeNegotiation() {
        return priceBeforeNegotiation;
    }

    public void setPriceBeforeNegotiation(String priceBeforeNegotiation) {
        this.priceBeforeNegotiation = priceBeforeNegotiation;
    }

    /**
     * Backed by the key "price" rather than a before/after pair of names, so the annotation must
     * stay as it is for the value to load.
     */
    public String getPriceAfterNegotiation() {
        return priceAfterNegotiation;
    }

    public void setPriceAfterNegotiation(String priceAfterNegotiation) {
        this.priceAfterNegotiation = priceAfterNegotiation;
    }

    public String getNegotiationContent() {
        return negotiationContent;
    }

    public void setNegotiationContent(String negotiationContent) {
        this.negotiationContent = negotiationContent;
    }

    /**
     * Returns the creation time as raw text, in whatever format the JSON sent.
     */
    public String getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

}
