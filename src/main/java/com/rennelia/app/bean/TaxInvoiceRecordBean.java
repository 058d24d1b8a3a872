/*
 * Describes one invoice record: the total amount, the drawee name, the express address, name and
 * phone, a flow name, a remark, the express company and number, and the creation time. Fastjson
 * fills the fields from snake_case keys through the annotations, and only remark uses its own
 * name.
 */
package com.rennelia.app.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.math.BigDecimal;
import java.util.Date;

public class TaxInvoiceRecordBean {
    /**
     * BigDecimal keeps the decimal total exact, so 12.30 stays 12.30 instead of becoming a nearby
     * binary double. Compare amounts with compareTo, because equals also checks scale: 12.3 and
     * 12.30 are not equal under equals.
     */
    @JSONField(name = "invoice_total_money")
    private BigDecimal invoiceTotalMoney;
    @JSONField(name = "drawee_name")
    private String draweeName;
    @JSONField(name = "express_address")
    private String expressAddress;
    @JSONField(name = "express_name")
    private String expressName;
    @JSONField(name = "express_phone")
    private String expressPhone;
    @JSONField(name = "flow_name")
    private String flowName;
    private String remark;
    @JSONField(name = "express_company")
    private String expressCompany;
    @JSONField(name = "express_no")
    private String expressNo;
    /**
     * The value is decoded into a java.util.Date, which is mutable. The getter returns the same
     * object, so changes made through it alter this record.
     */
    @JSONField(name = "gmt_create")
    private Date gmtCreate;

    public BigDecimal getInvoiceTotalMoney() {
        return invoiceTotalMoney;
    }

    public void setInvoiceTotalMoney(BigDecimal invoiceTotalMoney) {
        this.invoiceTotalMoney = invoiceTotalMoney;
    }

    public String getDraweeName() {
        return draweeName;
    }

    public void setDraweeName(String draweeName) {
        this.draweeName = draweeName;
    }

    public String getExpressAddress() {
        return expressAddress;
    }

    public void setExpressAddress(String expressAddress) {
        this.expressAddress = expressAddress;
    }

    public String getExpressName() {
        return expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public String getExpressPhone() {
        return expressPhone;
    }

    public void setExpressPhone(String expressPhone) {
        this.expressPhone = expressPhone;
    }

    public String getFlowName() {
        return flowName;
    }

    public void setFlowName(String flowName) {
        this.flowName = flowName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getExpressCompany() {
        return expressCompany;
    }

    public void setExpressCompany(String expressCompany) {
        this.expressCompany = expressCompany;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }
}
