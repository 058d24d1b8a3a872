/*
 * Holds one selectable item: id, price, title, content and a num_title label taken from JSON, plus
 * a checked flag.
 */
package com.rennelia.app.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class GoodsBean {
    private Integer id;
    /**
     * The price is kept as the text received, so any arithmetic on it needs parsing first.
     */
    private String price;
    private String title;
    private String content;
    @JSONField(name = "num_title")
    private String numTitle;
    /**
     * A primitive boolean defaults to false, so items start unchecked unless the JSON or
     * setChecked says otherwise; fastjson exposes it through isChecked under the key checked.
     */
    private boolean checked;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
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

    public String getNumTitle() {
        return numTitle;
    }

    public void setNumTitle(String numTitle) {
        this.numTitle = numTitle;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
