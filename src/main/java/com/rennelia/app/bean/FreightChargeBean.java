/*
 * Holds a payee record of id, name, account number, bank name and phone, all kept as strings.
 * fastjson's JSONField maps the snake_case keys payee_name, account_no, bank_name and payee_phone
 * onto the camelCase fields, while id binds by its own name.
 */
package com.rennelia.app.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class FreightChargeBean {
    private String id;
    /**
     * The annotation value, not the field name, is the JSON key fastjson uses here, so changing it
     * changes which key fills this field.
     */
    @JSONField(name = "payee_name")
    private String payeeName;
    @JSONField(name = "account_no")
    private String accountNo;
    @JSONField(name = "bank_name")
    private String bankName;
    @JSONField(name = "payee_phone")
    private String payeePhone;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPayeeName() {
        return payeeName;
    }

    public void setPayeeName(String payeeName) {
        this.payeeName = payeeName;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getPayeePhone() {
        return payeePhone;
    }

    public void setPayeePhone(String payeePhone) {
        this.payeePhone = payeePhone;
    }
}
