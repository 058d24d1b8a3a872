/*
 * A fastjson-mapped bean that holds the money split of a cargo order: the bill, cash, fuel-card
 * and wallet amounts, plus the total money, the type and the fuel card's name and number. Each
 * annotated field is read from and written to the snake_case key named on it. Callers only get and
 * set values; the class does no checking or arithmetic between the amounts.
 */
package com.rennelia.app.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.math.BigDecimal;

public class CargoMoneyBean {
    /**
     * The amounts are BigDecimal, so a key missing from the JSON leaves the field null rather than
     * zero, and a caller adding them up must handle null first.
     */
    @JSONField(name = "bill_money")
    private BigDecimal billMoney;
    @JSONField(name = "cash_money")
    private BigDecimal cashMoney;
    @JSONField(name = "fuel_card_money")
    private BigDecimal fuelCardMoney;
    @JSONField(name = "fuel_card_name")
    private String fuelCardName;
    @JSONField(name = "fuel_card_no")
    private String fuelCardNo;
    @JSONField(name = "money")
    private BigDecimal money;
    @JSONField(name = "type")
    private String type;
    @JSONField(name = "wallet_money")
    private BigDecimal walletMoney;

    /**
     * tag has no JSONField annotation, so fastjson maps it by its property name tag instead of a
     * snake_case key.
     */
    private String tag;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFuelCardName() {
        return fuelCardName;
    }

    public void setFuelCardName(String fuelCardName) {
        this.fuelCardName = fuelCardName;
    }

    public String getFuelCardNo() {
        return fuelCardNo;
    }

    public void setFuelCardNo(String fuelCardNo) {
        this.fuelCardNo = fuelCardNo;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public BigDecimal getFuelCardMoney() {
        return fuelCardMoney;
    }

    public void setFuelCardMoney(BigDecimal fuelCardMoney) {
        this.fuelCardMoney = fuelCardMoney;
    }

    public BigDecimal getBillMoney() {
        return billMoney;
    }

    public void setBillMoney(BigDecimal billMoney) {
        this.billMoney = billMoney;
    }

    public BigDecimal getWalletMoney() {
        return walletMoney;
    }

    public void setWalletMoney(BigDecimal walletMoney) {
        this.walletMoney = walletMoney;
    }

    public BigDecimal getCashMoney() {
        return cashMoney;
    }

    public void setCashMoney(BigDecimal cashMoney) {
        this.cashMoney = cashMoney;
    }

    public BigDecimal getMoney() {
        return money;
    }

    public void setMoney(BigDecimal money) {
        this.money = money;
    }
}
