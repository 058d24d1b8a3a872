/*
 * Describes one form item: a type, name, title, value, placeholder and url, plus an optional list
 * of OrderFormSelectBean options under data; all keys bind to field names without renames.
 */
package com.rennelia.app.bean;

import java.util.List;

public class OrderFormItemsBean {
    private String type;
    private String name;
    private String title;
    /**
     * value is held as a string whatever the item's type is.
     */
    private String value;
    private String placeholder;
    private String url;
    /**
     * Holds OrderFormSelectBean title and value pairs; null when the JSON has no data array, so
     * check before iterating.
     */
    private List<OrderFormSelectBean> data;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<OrderFormSelectBean> getData() {
        return data;
    }

    public void setData(List<OrderFormSelectBean> data) {
        this.data = data;
    }
}
