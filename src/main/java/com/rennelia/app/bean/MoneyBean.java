/*
 * Holds a payment line of pay_type, pay_name, pay_money and a message, all strings, with the three
 * pay fields renamed from snake_case JSON keys by fastjson annotations.
 */
package com.rennelia.app.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class MoneyBean {
    @JSONField(name = "pay_type")
    private String payType;
    @JSONField(name = "pay_name")
    private String payName;
    /**
     * The amount stays text; callers must parse it before comparing or summing values.
     */
    @JSONField(name = "pay_money")
    private String payMoney;
    private String message;

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
