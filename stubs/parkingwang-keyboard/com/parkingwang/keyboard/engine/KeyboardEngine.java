// Stand-in for the plate keyboard's engine (com.parkingwang.keyboard.engine.KeyboardEngine): chooses the keys to show.
package com.parkingwang.keyboard.engine;

public class KeyboardEngine {
    private static final String PROVINCES = "京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼";
    private static final String[] CHARACTERS = {"1234567890", "QWERTYUP", "ASDFGHJKL", "ZXCVBNM"};

    private boolean hideOKKey;

    public void setHideOKKey(boolean hideOKKey) {
        this.hideOKKey = hideOKKey;
    }

    public boolean isHideOKKey() {
        return hideOKKey;
    }

    public String[] rows(String number) {
        if (number.isEmpty()) {
            return new String[]{PROVINCES.substring(0, 10), PROVINCES.substring(10, 20), PROVINCES.substring(20)};
        }
        return CHARACTERS;
    }
}
