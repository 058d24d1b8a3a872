/*
 * Carries one tag string, given at construction and replaceable through its setter.
 */
package com.rennelia.app.fragment.order;

public class OrderSuccessBean {
    private String tag;

    public OrderSuccessBean(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
