/*
 * Describes one uploaded item by url, type, title, id, user id and tag, and can hold the ImageView
 * that shows it.
 */
package com.rennelia.app.bean;

import android.widget.ImageView;
import com.alibaba.fastjson.annotation.JSONField;

public class UploadBean {
    private String url;
    private String type;
    private String title;
    private Long id;
    @JSONField(name = "user_id")
    private String userId;
    private String tag;
    /**
     * Both flags keep the view out of JSON, so it never goes into a request or comes back from a
     * response and exists only in memory alongside the bean. Holding the view here keeps it
     * reachable for as long as the bean is.
     */
    @JSONField(serialize = false, deserialize = false)
    private ImageView holder;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public ImageView getHolder() {
        return holder;
    }

    public void setHolder(ImageView holder) {
        this.holder = holder;
    }
}
