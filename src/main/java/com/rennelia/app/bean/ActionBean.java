/*
 * Pairs a name with an int icon value; the name can be changed later, but the icon is fixed at
 * construction.
 */
package com.rennelia.app.bean;

public class ActionBean {
    private String name;
    private int icon;

    public ActionBean(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }
}
