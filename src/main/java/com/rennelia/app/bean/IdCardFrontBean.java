/*
 * Carries seven string fields, name, id_card_no, address, birthday, nation, sex and id_card_front,
 * for fastjson binding. Only id_card_no and id_card_front need JSONField renames; the other five
 * keys match their field names.
 */
package com.rennelia.app.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class IdCardFrontBean {
    private String name;
    @JSONField(name = "id_card_no")
    private String idCardNo;
    private String address;
    /**
     * Birthday is a string with no date parsing, unlike the Date fields in NoticeBean and
     * FuelCardBean, so its format passes through untouched.
     */
    private String birthday;
    private String nation;
    /**
     * Sex is free text; no set of values is enforced here.
     */
    private String sex;
    @JSONField(name = "id_card_front")
    private String idCardFront;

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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getIdCardFront() {
        return idCardFront;
    }

    public void setIdCardFront(String idCardFront) {
        this.idCardFront = idCardFront;
    }
}
