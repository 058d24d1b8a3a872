/*
 * Holds a pushed message's event, title, msgid and type strings.
 */
package com.rennelia.app.bean;

public class JpushBean {
    private String event;
    private String title;
    private String msgid;
    private String type;

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    /**
     * Falls back to event when type is null, so a message that carries only event still yields a
     * type.
     */
    public String getType() {
        return type == null ? event : type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
