/*
 * Holds one user's profile, counters, money amounts, timestamps and status codes, each field
 * mapped to a JSON key by fastjson's @JSONField. Plain getters and setters read and write the
 * fields. Boolean helpers turn single-letter status and type codes, the id/owner pair and the
 * child counters into yes/no answers. getSubAccountNo is the one getter that builds its value on
 * read instead of returning the field. toString prints every field except enterpriseTitle and
 * routeStatus, always using the stored values.
 */
package com.rennelia.app.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.rennelia.app.util.ClearerFormatUtils;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Has only the implicit no-argument constructor, so every reference field starts null and every
 * int counter starts 0 until a setter or JSON binding fills it; the boolean helpers below depend
 * on which of those fields have been set.
 */
public class UserBean {


    //个人详情
    @JSONField(name = "avatar")
    private String avatar;
    @JSONField(name = "enterprise_name")
    private String enterpriseName;
    @JSONField(name = "enterprise_title")
    private String enterpriseTitle;
    @JSONField(name = "enterprise_address")
    private String enterpriseAddress;
    @JSONField(name = "sub_account_no")
    private String subAccountNo;


    /**
     * Counters are primitive ints, so a key missing from the JSON leaves them at 0 rather than
     * null, and the helpers that compare them never meet a null.
     */
    @JSONField(name = "count_cargo")
    private int countCargo;
    /**
     * countChild and countTotalChild are read together by hasChild, which is true only while
     * countChild stays below countTotalChild on a non-child account.
     */
    @JSONField(name = "count_child")
    private int countChild;
    @JSONField(name = "count_total_child")
    private int countTotalChild;
    @JSONField(name = "count_login")
    private int countLogin;
    @JSONField(name = "count_msg")
    private int countMsg;
    @JSONField(name = "count_news")
    private int countNews;
    @JSONField(name = "count_order")
    private int countOrder;
    @JSONField(name = "count_truck")
    private int countTruck;
    @JSONField(name = "count_upload")
    private int countUpload;
    /**
     * hasBankCard tests only this counter, not any stored card data; any value above 0 counts, so
     * both 1 and 12 give true.
     */
    @JSONField(name = "count_bank_card")
    private int countBankCard;
    /**
     * Money values use BigDecimal, so decimal amounts from the JSON keep their exact digits
     * instead of being rounded through double.
     */
    @JSONField(name = "credit_money")
    private BigDecimal creditMoney;
    @JSONField(name = "credit_amount")
    private BigDecimal creditAmount;
    @JSONField(name = "credit_status")
    private String creditStatus;
    @JSONField(name = "error")
    private String error;
    @JSONField(name = "full_name")
    private String fullName;
    @JSONField(name = "gmt_create")
    private Date gmtCreate;
    @JSONField(name = "gmt_expiry")
    private Date gmtExpiry;
    @JSONField(name = "gmt_locate")
    private Date gmtLocate;
    @JSONField(name = "gmt_login")
    private Date gmtLogin;
    @JSONField(name = "gmt_paid")
    private Date gmtPaid;
    @JSONField(name = "gmt_update")
    private Date gmtUpdate;
    @JSONField(name = "gmt_verify")
    private Date gmtVerify;
    @JSONField(name = "gmt_vip")
    private Date gmtVip;
    /**
     * id and ownerId are boxed Long and stay null when absent; isChild compares them with equals,
     * so values are compared, not object identity.
     */
    @JSONField(name = "id")
    private Long id;
    @JSONField(name = "locate_text")
    private String locateText;
    /**
     * Bound from msg_count and separate from countMsg (count_msg); nothing in this class keeps the
     * two in step.
     */
    @JSONField(name = "msg_count")
    private int msgCount;
    @JSONField(name = "name")
    private String name;
    @JSONField(name = "id_card_no")
    private String idCardNo;
    /**
     * premiumStatus, verifyStatus, signingStatus and passwordStatus hold single-letter codes;
     * their helper methods treat only an exact, case-sensitive "Y" as true.
     */
    @JSONField(name = "premium_status")
    private String premiumStatus;
    @JSONField(name = "phone")
    private String phone;
    @JSONField(name = "owner_id")
    private Long ownerId;
    @JSONField(name = "status")
    private String status;
    @JSONField(name = "timestamp")
    private int timestamp;
    @JSONField(name = "token")
    private String token;
    @JSONField(name = "truck_no")
    private String truckNo;
    /**
     * Read by isShipper and isDriver; a value that is neither "A" nor "B" makes both false, and a
     * null type makes both throw.
     */
    @JSONField(name = "type")
    private String type;
    @JSONField(name = "type_name")
    private String typeName;
    @JSONField(name = "user_title")
    private String userTitle;
    @JSONField(name = "verify_status")
    private String verifyStatus;
    @JSONField(name = "signing_status")
    private String signingStatus;
    @JSONField(name = "password_status")
    private String passwordStatus;
    @JSONField(name = "wallet_money")
    private BigDecimal walletMoney;
    @JSONField(name = "route_status")
    private String routeStatus;


    /**
     * Has no getter or setter in this class; toString is the only method here that reads it.
     */
    @JSONField(name = "wallet_status")
    private String walletStatus;

    public String getEnterpriseTitle() {
        return enterpriseTitle;
    }

    public void setEnterpriseTitle(String enterpriseTitle) {
        this.enterpriseTitle = enterpriseTitle;
    }

    public String getRouteStatus() {
        return routeStatus;
    }

    public void setRouteStatus(String routeStatus) {
        this.routeStatus = routeStatus;
    }

    /**
     * Calls equals on the field, so a null passwordStatus throws NullPointerException; "y" or
     * "YES" both give false.
     */
    public boolean isPassword() {
        return passwordStatus.equals("Y");
    }

    /**
     * True when ownerId and id differ. Example: ownerId 5 and id 5 gives false, ownerId 5 and id 7
     * gives true. A null ownerId throws; a null id with a set ownerId gives true.
     */
    public boolean isChild() {
        return !getOwnerId().equals(getId());
    }

    /**
     * Short-circuits, so for a child account it returns false without reading the counters.
     * Example: a non-child with countChild 2 and countTotalChild 5 gives true; 5 of 5 gives false.
     * Inherits isChild's throw on a null ownerId.
     */
    public boolean hasChild() {
        return !isChild() && getCountChild() < getCountTotalChild();
    }

    public boolean hasBankCard() {
        return getCountBankCard() > 0;
    }

    /**
     * Same null rule as isPassword: premiumStatus must be set before this is called.
     */
    public boolean isPremium() {
        return premiumStatus.equals("Y");
    }

    /**
     * Tests "Y" only; the in-progress code "V" is handled separately by isVerifying, so at most
     * one of the two can be true.
     */
    public boolean isVerify() {
        return verifyStatus.equals("Y");
    }

    /**
     * Puts the literal first, so a null verifyStatus returns false instead of throwing.
     */
    public boolean isVerifying() {
        return "V".equals(verifyStatus);
    }

    /**
     * signingStatus must be non-null here; getVip returns the same field as a raw string.
     */
    public boolean isSigning() {
        return signingStatus.equals("Y");
    }

    /**
     * Literal first, so a null status gives false; only "E" gives true.
     */
    public boolean isExpiry() {
        return "E".equals(status);
    }

    /**
     * Dereferences type, so it must be set; only "A" gives true.
     */
    public boolean isShipper() {
        return type.equals("A");
    }

    /**
     * Only "B" gives true; since type holds one value, isShipper and isDriver are never both true.
     */
    public boolean isDriver() {
        return type.equals("B");
    }


    /**
     * The stored field keeps only the suffix; the fixed prefix is added on every read and then
     * passed to ClearerFormatUtils.getBankCard. A null suffix gives null. toString prints the
     * stored suffix, not this value.
     */
    public String getSubAccountNo() {
        // The early return keeps the prefix from being joined to null, which string concatenation
        // would otherwise turn into the text "null" after the prefix.
        if (subAccountNo == null) {
            return null;
        }
        // Example: a stored suffix "0042" makes the argument the prefix followed by "0042", while
        // the field itself still holds just "0042"; nothing is cached between calls.
        return ClearerFormatUtils.getBankCard("58547238210" + subAccountNo);
    }

    /**
     * Expects the bare suffix; storing a value that already carries the prefix would make
     * getSubAccountNo add it a second time.
     */
    public void setSubAccountNo(String subAccountNo) {
        this.subAccountNo = subAccountNo;
    }



    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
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


    public int getCountCargo() {
        return countCargo;
    }

    public void setCountCargo(int countCargo) {
        this.countCargo = countCargo;
    }

    public int getCountChild() {
        return countChild;
    }

    public void setCountChild(int countChild) {
        this.countChild = countChild;
    }

    public int getCountTotalChild() {
        return countTotalChild;
    }

    public void setCountTotalChild(int countTotalChild) {
        this.countTotalChild = countTotalChild;
    }

    public int getCountLogin() {
        return countLogin;
    }

    public void setCountLogin(int countLogin) {
        this.countLogin = countLogin;
    }

    public int getCountMsg() {
        return countMsg;
    }

    public void setCountMsg(int countMsg) {
        this.countMsg = countMsg;
    }

    public int getCountNews() {
        return countNews;
    }

    public void setCountNews(int countNews) {
        this.countNews = countNews;
    }

    public int getCountOrder() {
        return countOrder;
    }

    public void setCountOrder(int countOrder) {
        this.countOrder = countOrder;
    }

    public int getCountTruck() {
        return countTruck;
    }

    public void setCountTruck(int countTruck) {
        this.countTruck = countTruck;
    }

    public int getCountUpload() {
        return countUpload;
    }

    public void setCountUpload(int countUpload) {
        this.countUpload = countUpload;
    }

    public int getCountBankCard() {
        return countBankCard;
    }

    public void setCountBankCard(int countBankCard) {
        this.countBankCard = countBankCard;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtExpiry() {
        return gmtExpiry;
    }

    public void setGmtExpiry(Date gmtExpiry) {
        this.gmtExpiry = gmtExpiry;
    }

    public Date getGmtLocate() {
        return gmtLocate;
    }

    public void setGmtLocate(Date gmtLocate) {
        this.gmtLocate = gmtLocate;
    }

    public Date getGmtLogin() {
        return gmtLogin;
    }

    public void setGmtLogin(Date gmtLogin) {
        this.gmtLogin = gmtLogin;
    }

    public Date getGmtPaid() {
        return gmtPaid;
    }

    public void setGmtPaid(Date gmtPaid) {
        this.gmtPaid = gmtPaid;
    }

    public Date getGmtUpdate() {
        return gmtUpdate;
    }

    public void setGmtUpdate(Date gmtUpdate) {
        this.gmtUpdate = gmtUpdate;
    }

    public Date getGmtVerify() {
        return gmtVerify;
    }

    public void setGmtVerify(Date gmtVerify) {
        this.gmtVerify = gmtVerify;
    }

    public Date getGmtVip() {
        return gmtVip;
    }

    public void setGmtVip(Date gmtVip) {
        this.gmtVip = gmtVip;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLocateText() {
        return locateText;
    }

    public void setLocateText(String locateText) {
        this.locateText = locateText;
    }

    public int getMsgCount() {
        return msgCount;
    }

    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getPremiumStatus() {
        return premiumStatus;
    }

    public void setPremiumStatus(String premiumStatus) {
        this.premiumStatus = premiumStatus;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTruckNo() {
        return truckNo;
    }

    public void setTruckNo(String truckNo) {
        this.truckNo = truckNo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserTitle() {
        return userTitle;
    }

    public void setUserTitle(String userTitle) {
        this.userTitle = userTitle;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * The getter for verifyStatus is named getVerify; there is no getVerifyStatus in this class.
     */
    public String getVerify() {
        return verifyStatus;
    }

    public void setVerifyStatus(String verifyStatus) {
        this.verifyStatus = verifyStatus;
    }

    /**
     * Returns signingStatus, the same field isSigning tests; there is no getSigningStatus in this
     * class.
     */
    public String getVip() {
        return signingStatus;
    }

    public void setSigningStatus(String signingStatus) {
        this.signingStatus = signingStatus;
    }

    public String getPasswordStatus() {
        return passwordStatus;
    }

    public void setPasswordStatus(String passwordStatus) {
        this.passwordStatus = passwordStatus;
    }

    public BigDecimal getWalletMoney() {
        return walletMoney;
    }

    public void setWalletMoney(BigDecimal walletMoney) {
        this.walletMoney = walletMoney;
    }

    public BigDecimal getCreditMoney() {
        return creditMoney;
    }

    public void setCreditMoney(BigDecimal creditMoney) {
        this.creditMoney = creditMoney;
    }

    public BigDecimal getCreditAmount() {
        return creditAmount;
    }

    public void setCreditAmount(BigDecimal creditAmount) {
        this.creditAmount = creditAmount;
    }

    public String getCreditStatus() {
        return creditStatus;
    }

    public void setCreditStatus(String creditStatus) {
        this.creditStatus = creditStatus;
    }

    @Override
    public String toString() {
        // Reads fields directly rather than through getters; enterpriseAddress is printed under
        // the label companyAddress, and token and idCardNo appear exactly as held.
        return "UserBean{" +
                "avatar='" + avatar + '\'' +
                ", enterpriseName='" + enterpriseName + '\'' +
                ", companyAddress='" + enterpriseAddress + '\'' +
                ", subAccountNo='" + subAccountNo + '\'' +
                ", countCargo=" + countCargo +
                ", countChild=" + countChild +
                ", countTotalChild=" + countTotalChild +
                ", countLogin=" + countLogin +
                ", countMsg=" + countMsg +
                ", countNews=" + countNews +
                ", countOrder=" + countOrder +
                ", countTruck=" + countTruck +
                ", countUpload=" + countUpload +
                ", countBankCard=" + countBankCard +
                ", creditMoney=" + creditMoney +
                ", creditAmount=" + creditAmount +
                ", creditStatus='" + creditStatus + '\'' +
                ", error='" + error + '\'' +
                ", fullName='" + fullName + '\'' +
                ", gmtCreate=" + gmtCreate +
                ", gmtExpiry=" + gmtExpiry +
                ", gmtLocate=" + gmtLocate +
                ", gmtLogin=" + gmtLogin +
                ", gmtPaid=" + gmtPaid +
                ", gmtUpdate=" + gmtUpdate +
                ", gmtVerify=" + gmtVerify +
                ", gmtVip=" + gmtVip +
                ", id=" + id +
                ", locateText='" + locateText + '\'' +
                ", msgCount=" + msgCount +
                ", name='" + name + '\'' +
                ", idCardNo='" + idCardNo + '\'' +
                ", premiumStatus='" + premiumStatus + '\'' +
                ", phone='" + phone + '\'' +
                ", ownerId=" + ownerId +
                ", status='" + status + '\'' +
                ", timestamp=" + timestamp +
                ", token='" + token + '\'' +
                ", truckNo='" + truckNo + '\'' +
                ", type='" + type + '\'' +
                ", typeName='" + typeName + '\'' +
                ", userTitle='" + userTitle + '\'' +
                ", verifyStatus='" + verifyStatus + '\'' +
                ", signingStatus='" + signingStatus + '\'' +
                ", walletStatus='" + walletStatus + '\'' +
                ", passwordStatus='" + passwordStatus + '\'' +
                ", walletMoney=" + walletMoney +
                '}';
    }
}
