package com.rennelia.app.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Compact cargo summary read from JSON: start and end area, intro, pay info, and gmt_update parsed
 * into a Date. money is a BigDecimal for exact amounts, and money_name is a separate string held
 * alongside it.
 */
public class CargoSimpleBean {
    @JSONField(name = "start_area")
    private String startArea;
    @JSONField(name = "end_area")
    private String endArea;
    private String intro;
    /**
     * Kept apart from money, so the string and the BigDecimal can each be absent on their own.
     */
    @JSONField(name = "money_name")
    private String moneyName;
    @JSONField(name = "pay_info")
    private String payInfo;
    @JSONField(name = "gmt_update")
    private Date gmtUpdate;
    /**
     * BigDecimal keeps decimal amounts exact; it is null when the key is missing.
     */
    private BigDecimal money;

    public String getStartArea() {
        return startArea;
    }

    public void setStartArea(String startArea) {
        this.startArea = startArea;
    }

    public String getEndArea() {
        return endArea;
    }

    public void setEndArea(String endArea) {
        this.endArea = endArea;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getMoneyName() {
        return moneyName;
    }

    public void setMoneyName(String moneyName) {
        this.moneyName = moneyName;
    }

    public String getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(String payInfo) {
        this.payInfo = payInfo;
    }

    public Date getGmtUpdate() {
        return gmtUpdate;
    }

    public void setGmtUpdate(Date gmtUpdate) {
        this.gmtUpdate = gmtUpdate;
    }

    public BigDecimal getMoney() {
        return money;
    }

    public void setMoney(BigDecimal money) {
        this.money = money;
    }
}
