/*
 * Final-choice callback that AreaGridLayout and AreaLinearLayout call with the chosen area.
 */
package com.rennelia.app.view.region;

/**
 * @Describe 地区选中的回调
 */
public interface OnAreaItemSelectListener {
    void getValue(Area data);
}
