/*
 * Carries one payment request to PayKeyboard. PayKeyboard shows the title, money and intro, fills
 * in password once six digits are entered, and posts this same object on the EventBus. tag is
 * passed along untouched for the receiver.
 */
package com.rennelia.app.view.wxkeyboard;

public class KeyboardBean {
    private String tag;
    private String title;
    private String intro;
    private String money;
    private String password;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
