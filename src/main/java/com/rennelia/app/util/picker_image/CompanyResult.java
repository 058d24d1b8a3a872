/*
 * Extracts company details from a JSON recognition result. Each named entry under words_result
 * supplies a words string, which is stored only when RegExpKit.regExp accepts it with the given
 * pattern. Parsing happens once, in the constructor. A field stays null when its entry is absent
 * or rejected.
 */
package com.rennelia.app.util.picker_image;

import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.util.kit.RegExpKit;

public class CompanyResult {
    private String enterpriseName;  //公司名称
    private String enterpriseAddress;  //公司地址
    private String licenseNo;       //证件编号
    private String legalPerson;
    private String expiredDate;

    public CompanyResult(String json) {
        JSONObject jsb = JSONObject.parseObject(json);
        JSONObject jwr= jsb.getJSONObject("words_result");
        // With no words_result object, every field stays null.
        if (jwr!=null){
            // The checks run in a fixed order inside one try. A missing entry makes getJSONObject
            // return null, and the exception from calling getString on it skips every later check,
            // leaving those fields null.
            try {
                if (RegExpKit.regExp(jwr.getJSONObject("证件编号").getString("words"),"[0-9A-Z]+")){
                    setLicenseNo(jwr.getJSONObject("证件编号").getString("words"));
                }

                // This runs after the license-number check, so an accepted credit code replaces
                // the value set just above.
                if (RegExpKit.regExp(jwr.getJSONObject("社会信用代码").getString("words"),"[0-9A-Z]+")){
                    setLicenseNo(jwr.getJSONObject("社会信用代码").getString("words"));
                }

                if (RegExpKit.regExp(jwr.getJSONObject("单位名称").getString("words"),"[\\u4e00-\\u9fa5]{2,100}")){
                    setEnterpriseName(jwr.getJSONObject("单位名称").getString("words"));
                }
                if (RegExpKit.regExp(jwr.getJSONObject("地址").getString("words"),"[\\u4e00-\\u9fa5]{2,100}")){
                    setEnterpriseAddress(jwr.getJSONObject("地址").getString("words"));
                }
                if (RegExpKit.regExp(jwr.getJSONObject("法人").getString("words"),"[\\u4e00-\\u9fa5]{2,10}")){
                    setLegalPerson(jwr.getJSONObject("法人").getString("words"));
                }
                // The expiry date is stored whenever it is non-null, with no pattern check.
                if (jwr.getJSONObject("有效期").getString("words")!=null){
                    setExpiredDate(jwr.getJSONObject("有效期").getString("words"));
                }

            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    public String getEnterpriseAddress() {
        return enterpriseAddress;
    }

    public void setEnterpriseAddress(String enterpriseAddress) {
        this.enterpriseAddress = enterpriseAddress;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public String getLicenseNo() {
        return licenseNo;
    }

    public void setLicenseNo(String licenseNo) {
        this.licenseNo = licenseNo;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public void setLegalPerson(String legalPerson) {
        this.legalPerson = legalPerson;
    }

    public String getExpiredDate() {
        return expiredDate;
    }

    public void setExpiredDate(String expiredDate) {
        this.expiredDate = expiredDate;
    }

    @Override
    public String toString() {
        // enterpriseAddress is not included in this text.
        return "CompanyResult{" +
                "enterpriseName='" + enterpriseName + '\'' +
                ", licenseNo='" + licenseNo + '\'' +
                ", legalPerson='" + legalPerson + '\'' +
                ", expiredDate='" + expiredDate + '\'' +
                '}';
    }
}
