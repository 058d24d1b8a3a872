package com.rennelia.app.bean;

/**
 * Holds a tag, a time and a fromWhich string. time is kept as text and not parsed; fromWhich has a
 * setter but no getter here.
 */
public class DateAndTimeBean {
    private String tag;
    private String time;
    private String fromWhich;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setFromWhich(String fromWhich) {
        this.fromWhich = fromWhich;
    }
}
