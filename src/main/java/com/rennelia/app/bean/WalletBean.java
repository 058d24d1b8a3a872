/*
 * Plain data holder for one record with an amount, a balance, a creation time, a remark, order and
 * bank trade numbers, a payment field and two user strings, read and written only through its
 * getters and setters. The @JSONField annotations make fastjson use the snake_case keys
 * gmt_create, order_no, bank_trade_no, from_user and user_name for the matching camelCase fields;
 * the other fields use their own names as keys. No field has a default, so each stays null until
 * set.
 */
package com.rennelia.app.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.math.BigDecimal;
import java.util.Date;

public class WalletBean {
    private Long id;
    /**
     * BigDecimal holds the decimal value exactly, without the rounding a double would bring to
     * money sums.
     */
    private BigDecimal amount;
    private BigDecimal balance;
    /**
     * No date format is given in the annotation, so fastjson's default date handling applies to
     * this key in both directions.
     */
    @JSONField(name = "gmt_create")
    private Date gmtCreate;
    private String remark;
    @JSONField(name = "order_no")
    private String orderNo;
    @JSONField(name = "bank_trade_no")
    private String bankTradeNo;
    private String payment;
    @JSONField(name = "from_user")
    private String fromUser;
    @JSONField(name = "user_name")
    private String userName;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public BigDecimal getBalance() {
        return balance;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getBankTradeNo() {
        return bankTradeNo;
    }

    public void setBankTradeNo(String bankTradeNo) {
        this.bankTradeNo = bankTradeNo;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getFromUser() {
        return fromUser;
    }

    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
