/*
 * Holds five strings, license_image, address, enterprise_name, legal_person and
 * unified_social_credit_code, for fastjson binding. Four are renamed from snake_case keys via
 * JSONField and address is matched by name.
 */
package com.rennelia.app.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class LicenseImageBean {
    /**
     * fastjson writes this field under the annotation's key, license_image, rather than
     * licenseImage.
     */
    @JSONField(name = "license_image")
    private String licenseImage;
    private String address;
    @JSONField(name = "enterprise_name")
    private String enterpriseName;
    @JSONField(name = "legal_person")
    private String legalPerson;
    /**
     * The code is kept as a String, so leading zeros or letters survive unchanged.
     */
    @JSONField(name = "unified_social_credit_code")
    private String unifiedSocialCreditCode;

    public String getLicenseImage() {
        return licenseImage;
    }

    public void setLicenseImage(String licenseImage) {
        this.licenseImage = licenseImage;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public void setLegalPerson(String legalPerson) {
        this.legalPerson = legalPerson;
    }

    public String getUnifiedSocialCreditCode() {
        return unifiedSocialCreditCode;
    }

    public void setUnifiedSocialCreditCode(String unifiedSocialCreditCode) {
        this.unifiedSocialCreditCode = unifiedSocialCreditCode;
    }
}
