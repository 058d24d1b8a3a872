package com.rennelia.app.bean;

/**
 * One name field, shown as the row text by CargoNameAdapter.
 */
public class CargoNameBean {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
