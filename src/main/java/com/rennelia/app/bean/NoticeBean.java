/*
 * Holds a notice with a string id, title, content, a read flag and a creation time; fastjson binds
 * the create_time key into the Date field through JSONField.
 */
package com.rennelia.app.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Date;

public class NoticeBean {
    private String id;
    private String title;
    private String content;
    /**
     * A primitive boolean, so a notice whose JSON lacks read starts as false; fastjson names the
     * property read through isRead.
     */
    private boolean read;
    @JSONField(name = "create_time")
    private Date createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
