/*
 * tag is static, so setTag on any instance changes what every getTag caller sees.
 */
package com.rennelia.app.view.wxkeyboard;

public class NumberBoardBean {
    private static String tag;

    public static String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        NumberBoardBean.tag = tag;
    }
}
