package com.rennelia.app.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.math.BigDecimal;

/**
 * Bid record read from JSON, with snake_case keys mapped onto camelCase fields. id and version are
 * primitives, so a missing key leaves them at 0 rather than null.
 */
public class BidDetailBean {
    private long id;
    @JSONField(name = "bidder_id")
    private String bidderId;
    private String status;
    @JSONField(name = "bidder_intro")
    private String bidderIntro;
    private int version;
    /**
     * BigDecimal keeps the amount exact, so a value such as 0.10 is not rounded the way a double
     * would round it.
     */
    @JSONField(name = "bid_money")
    private BigDecimal bidMoney;
    /**
     * Kept as a string, so any leading zeros in the number stay intact.
     */
    @JSONField(name = "bidder_phone")
    private String bidderPhone;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getBidderId() {
        return bidderId;
    }

    public void setBidderId(String bidderId) {
        this.bidderId = bidderId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBidderIntro() {
        return bidderIntro;
    }

    public void setBidderIntro(String bidderIntro) {
        this.bidderIntro = bidderIntro;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public BigDecimal getBidMoney() {
        return bidMoney;
    }

    public void setBidMoney(BigDecimal bidMoney) {
        this.bidMoney = bidMoney;
    }

    public String getBidderPhone() {
        return bidderPhone;
    }

    public void setBidderPhone(String bidderPhone) {
        this.bidderPhone = bidderPhone;
    }
}
