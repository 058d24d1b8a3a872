package com.rennelia.app.bean;

/**
 * Adds a title to ActionBean; the title and name can be changed later, but the icon is still fixed
 * at construction.
 */
public class ActionMyBean extends ActionBean {
    private String title;

    public ActionMyBean(String name, int icon, String title) {
        super(name, icon);
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
