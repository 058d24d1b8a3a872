/*
 * Holds a payment option: an int id, name, intro, a check flag and a tag, all bound by field name.
 */
package com.rennelia.app.bean;

public class PayTypeBean {
    /**
     * Primitive int, so a missing id becomes 0.
     */
    private int id;
    private String name;
    private String intro;
    /**
     * Defaults to false, so no option starts selected unless the JSON or setCheck sets it.
     */
    private boolean check;
    private String tag;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
