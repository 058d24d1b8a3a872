package com.rennelia.app.bean;

/**
 * Holds one tag string, set at construction and changeable through setTag.
 */
public class CargoMyBean {
    private String tag;

    public CargoMyBean(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
