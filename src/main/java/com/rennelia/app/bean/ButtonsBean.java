package com.rennelia.app.bean;

/**
 * Title plus flowId. Its accessors are named getFlow_id and setFlow_id, so bean-based mappers see
 * the property as flow_id.
 */
public class ButtonsBean {
    private String title;
    private String flowId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFlow_id() {
        return flowId;
    }

    public void setFlow_id(String flowId) {
        this.flowId = flowId;
    }
}
