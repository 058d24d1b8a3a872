/*
 * Holds a name, value and title string triple with plain getters and setters and no JSON renames,
 * so JSON keys equal the field names.
 */
package com.rennelia.app.bean;

public class MySimpleInfoBean {
    private String name;
    private String value;
    private String title;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
