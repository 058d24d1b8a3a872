/*
 * A Serializable, fastjson-mapped record of an older cargo payment: the order id and name, the
 * total, offline, paid, union-card, wallet and fuel-card amounts, and the fuel card's id, name and
 * number. Each field is bound to the snake_case key on its annotation and exposed through plain
 * getters and setters with no logic. Serializable lets the whole object be passed as one
 * Java-serialized value, so every field type it holds must stay serializable too.
 */
package com.rennelia.app.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.math.BigDecimal;

public class CargoOldBean implements Serializable {
    /**
     * id and fuelCardID are primitive int, so a key missing from the JSON leaves them at 0 and a
     * real zero cannot be told apart from an absent value.
     */
    @JSONField(name = "id")
    private int id;
    /**
     * The money fields are BigDecimal and stay null when their key is absent, unlike the int ids,
     * which default to 0.
     */
    @JSONField(name = "money")
    private BigDecimal money;
    @JSONField(name = "name")
    private String name;
    @JSONField(name = "offline_money")
    private BigDecimal offlineMoney;
    @JSONField(name = "fuel_card_id")
    private int fuelCardID;
    @JSONField(name = "fuel_card_name")
    private String fuelCardName;
    @JSONField(name = "fuel_card_no")
    private String fuelCardNo;
    @JSONField(name = "fuel_card_money")
    private BigDecimal fuelCardMoney;

    @JSONField(name = "paid_money")
    private BigDecimal paidMoney;
    /**
     * payType is kept as the raw string from the JSON; the class itself gives it no meaning and
     * does not check it against the amounts.
     */
    @JSONField(name = "pay_type")
    private String payType;
    @JSONField(name = "union_card_money")
    private BigDecimal unionCardMoney;
    @JSONField(name = "wallet_money")
    private BigDecimal walletMoney;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public BigDecimal getMoney() {
        return money;
    }

    public void setMoney(BigDecimal money) {
        this.money = money;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BigDecimal getOfflineMoney() {
        return offlineMoney;
    }

    public void setOfflineMoney(BigDecimal offlineMoney) {
        this.offlineMoney = offlineMoney;
    }

    public int getFuelCardID() {
        return fuelCardID;
    }

    public void setFuelCardID(int fuelCardID) {
        this.fuelCardID = fuelCardID;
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

    public BigDecimal getFuelCardMoney() {
        return fuelCardMoney;
    }

    public void setFuelCardMoney(BigDecimal fuelCardMoney) {
        this.fuelCardMoney = fuelCardMoney;
    }

    public BigDecimal getPaidMoney() {
        return paidMoney;
    }

    public void setPaidMoney(BigDecimal paidMoney) {
        this.paidMoney = paidMoney;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public BigDecimal getUnionCardMoney() {
        return unionCardMoney;
    }

    public void setUnionCardMoney(BigDecimal unionCardMoney) {
        this.unionCardMoney = unionCardMoney;
    }

    public BigDecimal getWalletMoney() {
        return walletMoney;
    }

    public void setWalletMoney(BigDecimal walletMoney) {
        this.walletMoney = walletMoney;
    }
}
