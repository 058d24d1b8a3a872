/*
 * Carries a shorter user record bound through fastjson's @JSONField keys, reusing several keys
 * that UserBean also uses, such as id, owner_id, phone and count_order, and adding locate_lat,
 * locate_lng and unified_social_credit_code. It holds data only: getters and setters read and
 * write fields with no derivation or checks. A check flag with no JSON key annotation sits
 * alongside the bound fields.
 */
package com.rennelia.app.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Date;

/**
 * Only the implicit no-argument constructor exists, so references start null, counts start 0 and
 * check starts false.
 */
public class UserVo {
    /**
     * Counts are primitive int, so a missing key leaves 0 rather than null.
     */
    @JSONField(name = "count_cargo")
    private int countCargo;
    @JSONField(name = "count_order")
    private int countOrder;
    @JSONField(name = "avatar")
    private String avatar;
    @JSONField(name = "enterprise_name")
    private String enterpriseName;
    @JSONField(name = "enterprise_title")
    private String enterpriseTitle;
    @JSONField(name = "enterprise_address")
    private String enterpriseAddress;
    @JSONField(name = "gmt_locate")
    private Date gmtLocate;
    /**
     * id and ownerId are boxed Long and stay null when their keys are absent.
     */
    @JSONField(name = "id")
    private Long id;
    /**
     * Latitude and longitude are kept as the strings received; nothing here parses or range-checks
     * them, so callers convert them before any arithmetic.
     */
    @JSONField(name = "locate_lat")
    private String locateLat;
    @JSONField(name = "locate_lng")
    private String locateLng;
    @JSONField(name = "locate_text")
    private String locateText;
    @JSONField(name = "name")
    private String name;
    @JSONField(name = "owner_id")
    private Long ownerId;
    @JSONField(name = "phone")
    private String phone;
    /**
     * Holds the raw code; unlike UserBean this class has no boolean helper for it, so callers
     * compare the string themselves.
     */
    @JSONField(name = "signing_status")
    private String signingStatus;
    @JSONField(name = "unified_social_credit_code")
    private String unifiedSocialCreditCode;

    public String getEnterpriseTitle() {
        return enterpriseTitle;
    }

    public void setEnterpriseTitle(String enterpriseTitle) {
        this.enterpriseTitle = enterpriseTitle;
    }

    private boolean check;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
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

    public String getSigningStatus() {
        return signingStatus;
    }

    public void setSigningStatus(String signingStatus) {
        this.signingStatus = signingStatus;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public String getEnterpriseAddress() {
        return enterpriseAddress;
    }

    public void setEnterpriseAddress(String enterpriseAddress) {
        this.enterpriseAddress = enterpriseAddress;
    }

    public String getUnifiedSocialCreditCode() {
        return unifiedSocialCreditCode;
    }

    public void setUnifiedSocialCreditCode(String unifiedSocialCreditCode) {
        this.unifiedSocialCreditCode = unifiedSocialCreditCode;
    }

    public String getLocateText() {
        return locateText;
    }

    public void setLocateText(String locateText) {
        this.locateText = locateText;
    }

    public String getLocateLat() {
        return locateLat;
    }

    public void setLocateLat(String locateLat) {
        this.locateLat = locateLat;
    }

    public String getLocateLng() {
        return locateLng;
    }

    public void setLocateLng(String locateLng) {
        this.locateLng = locateLng;
    }

    public Date getGmtLocate() {
        return gmtLocate;
    }

    public void setGmtLocate(Date gmtLocate) {
        this.gmtLocate = gmtLocate;
    }

    public int getCountOrder() {
        return countOrder;
    }

    public void setCountOrder(int countOrder) {
        this.countOrder = countOrder;
    }

    public int getCountCargo() {
        return countCargo;
    }

    public void setCountCargo(int countCargo) {
        this.countCargo = countCargo;
    }
}
