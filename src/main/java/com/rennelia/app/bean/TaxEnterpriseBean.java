/*
 * Carries an enterprise record: company name, tax and bank details, a name and phone, a delivery
 * address, a creation time and a tag. Fastjson maps the underscored JSON keys to these fields
 * through the annotations, while name, phone and tag use their own names as keys.
 */
package com.rennelia.app.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Date;

public class TaxEnterpriseBean {
    /**
     * This is a boxed Long, so a record without an id keeps null.
     */
    private Long id;
    @JSONField(name = "company_name")
    private String companyName;
    @JSONField(name = "tax_no")
    private String taxNo;
    /**
     * The bank number is a string, so leading zeros survive and nothing treats it as a number.
     */
    @JSONField(name = "bank_name")
    private String bankName;
    @JSONField(name = "bank_no")
    private String bankNo;
    private String name;
    private String phone;
    @JSONField(name = "delivery_address")
    private String deliveryAddress;
    /**
     * The annotation, not the field name, fixes the JSON key gmt_create. Fastjson converts the
     * value to and from a java.util.Date.
     */
    @JSONField(name = "gmt_create")
    private Date gmtCreat;
    private String tag;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getTaxNo() {
        return taxNo;
    }

    public void setTaxNo(String taxNo) {
        this.taxNo = taxNo;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public Date getGmtCreat() {
        return gmtCreat;
    }

    public void setGmtCreat(Date gmtCreat) {
        this.gmtCreat = gmtCreat;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
