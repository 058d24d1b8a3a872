// Stand-in for the OCR SDK ID card result (com.baidu.ocr.sdk.model.IDCardResult).
package com.baidu.ocr.sdk.model;

/**
 * Nothing here assigns these fields, so each getter gives null, unlike the SDK's parsed result.
 */
public class IDCardResult {
    private Word name;
    private Word idNumber;
    private Word address;
    private Word ethnic;
    private Word gender;
    private Word birthday;
    private Word issueAuthority;
    private Word signDate;
    private Word expiryDate;

    public Word getName() {
        return name;
    }

    public Word getIdNumber() {
        return idNumber;
    }

    public Word getAddress() {
        return address;
    }

    public Word getEthnic() {
        return ethnic;
    }

    public Word getGender() {
        return gender;
    }

    public Word getBirthday() {
        return birthday;
    }

    public Word getIssueAuthority() {
        return issueAuthority;
    }

    public Word getSignDate() {
        return signDate;
    }

    public Word getExpiryDate() {
        return expiryDate;
    }
}
