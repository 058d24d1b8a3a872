/*
 * Pairs a name with a value, both set together by the constructor.
 */
package com.rennelia.app.bean;

public class PickerBean {
    private String name;
    private String value;

    public PickerBean(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    /**
     * Returns only the name, so anything that renders items through toString shows the name, never
     * the value.
     */
    @Override
    public String toString() {
        return name;
    }
}
