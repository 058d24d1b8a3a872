/*
 * Plain data holder for five text fields: a name, type, person, address and intro, set and read
 * only through its getters and setters. Without annotations, bean-based JSON mapping uses the
 * field names themselves as keys; every field starts null.
 */
package com.rennelia.app.bean;

public class WareHouseBean {
    private String wareName;
    private String wareType;
    private String warePerson;
    private String wareAddress;
    private String wareIntro;

    public String getWareName() {
        return wareName;
    }

    public void setWareName(String wareName) {
        this.wareName = wareName;
    }

    public String getWareType() {
        return wareType;
    }

    public void setWareType(String wareType) {
        this.wareType = wareType;
    }

    public String getWarePerson() {
        return warePerson;
    }

    public void setWarePerson(String warePerson) {
        this.warePerson = warePerson;
    }

    public String getWareAddress() {
        return wareAddress;
    }

    public void setWareAddress(String wareAddress) {
        this.wareAddress = wareAddress;
    }

    public String getWareIntro() {
        return wareIntro;
    }

    public void setWareIntro(String wareIntro) {
        this.wareIntro = wareIntro;
    }
}
