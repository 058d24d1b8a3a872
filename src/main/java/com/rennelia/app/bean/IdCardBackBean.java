/*
 * Carries four strings, issuing authority, issuing date, expiry date and an id_card_back value,
 * each read from or written to JSON under a snake_case key through fastjson's JSONField.
 */
package com.rennelia.app.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class IdCardBackBean {
    @JSONField(name = "issuing_authority")
    private String issuingAuthority;
    /**
     * Both dates stay plain strings with no parsing, so their format is whatever the JSON holds.
     */
    @JSONField(name = "issuing_date")
    private String issuingDate;
    @JSONField(name = "expiry_date")
    private String expiryDate;
    @JSONField(name = "id_card_back")
    private String idCardBack;

    public String getIssuingAuthority() {
        return issuingAuthority;
    }

    public void setIssuingAuthority(String issuingAuthority) {
        this.issuingAuthority = issuingAuthority;
    }

    public String getIssuingDate() {
        return issuingDate;
    }

    public void setIssuingDate(String issuingDate) {
        this.issuingDate = issuingDate;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getIdCardBack() {
        return idCardBack;
    }

    public void setIdCardBack(String idCardBack) {
        this.idCardBack = idCardBack;
    }
}
