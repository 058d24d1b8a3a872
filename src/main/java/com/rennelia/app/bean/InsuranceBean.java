/*
 * Extends BankNameBean with a single extra string tag field.
 */
package com.rennelia.app.bean;

public class InsuranceBean extends BankNameBean {
    private String tag;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
