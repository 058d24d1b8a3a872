/*
 * Wraps one tag string that is set at construction and can be read or replaced later.
 */
package com.rennelia.app.bean;

public class RefreshBean {
    private String tag;

    public RefreshBean(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
