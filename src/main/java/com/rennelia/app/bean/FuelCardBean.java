/*
 * Holds one card entry with an Integer id, card name, card number, free-text remark, update time
 * and tag. card_name, card_no and gmt_update are mapped to camelCase fields by JSONField, while
 * id, remark and tag bind by their field names.
 */
package com.rennelia.app.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Date;

public class FuelCardBean {
    /**
     * Integer rather than int, so an absent id stays null instead of becoming 0.
     */
    private Integer id;
    @JSONField(name = "card_name")
    private String cardName;
    @JSONField(name = "card_no")
    private String cardNo;
    private String remark;
    @JSONField(name = "gmt_update")
    private Date gmtUpdate;
    private String tag;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Date getGmtUpdate() {
        return gmtUpdate;
    }

    public void setGmtUpdate(Date gmtUpdate) {
        this.gmtUpdate = gmtUpdate;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
