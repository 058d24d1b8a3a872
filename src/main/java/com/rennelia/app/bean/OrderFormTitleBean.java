/*
 * Holds a title, an action and an action_title string, the last mapped from its snake_case key by
 * fastjson's JSONField.
 */
package com.rennelia.app.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class OrderFormTitleBean {
    private String title;
    /**
     * action and actionTitle are separate strings; nothing here ties one to the other.
     */
    private String action;
    @JSONField(name = "action_title")
    private String actionTitle;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getActionTitle() {
        return actionTitle;
    }

    public void setActionTitle(String actionTitle) {
        this.actionTitle = actionTitle;
    }
}
