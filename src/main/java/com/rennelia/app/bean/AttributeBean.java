package com.rennelia.app.bean;

import java.util.List;

/**
 * Pairs a tag string with a list of string lists; both fields are null until set.
 */
public class AttributeBean {
    private String tag;
    /**
     * Outer list of groups, each group itself a list of strings.
     */
    private List<List<String>> attrs;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public List<List<String>> getAttrs() {
        return attrs;
    }

    public void setAttrs(List<List<String>> attrs) {
        this.attrs = attrs;
    }
}
