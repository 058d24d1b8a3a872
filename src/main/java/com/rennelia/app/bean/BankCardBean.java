package com.rennelia.app.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Date;

/**
 * Bank card record read from JSON, with snake_case keys mapped onto the fields. gmt_update is
 * parsed into a Date.
 */
public class BankCardBean {
    /**
     * Boxed Long, so it stays null when the id is absent rather than becoming 0.
     */
    private Long id;
    @JSONField(name = "bank_name")
    private String bankName;
    @JSONField(name = "card_no")
    private String cardNo;
    @JSONField(name = "account_name")
    private String accountName;
    @JSONField(name = "gmt_update")
    private Date gmtUpdate;
    /**
     * Has no annotation and defaults to false; it is read and written only through isCheck and
     * setCheck.
     */
    private boolean check;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public Date getGmtUpdate() {
        return gmtUpdate;
    }

    public void setGmtUpdate(Date gmtUpdate) {
        this.gmtUpdate = gmtUpdate;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
