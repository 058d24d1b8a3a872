/*
 * Popup window that shows an AreaGridLayout inflated from popup_region, at full width and the
 * given height, focusable, with a fade animation and a translucent backdrop; taps reach the caller
 * through the given OnAreaItemSelectListener.
 */
package com.rennelia.app.view.region;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.rennelia.app.R;

/**
 * @Describe 弹窗
 */
public class RegionPopup extends PopupWindow {
    private AreaGridLayout areaView;
    private View rootView;
    private Activity mContext;

    private void setViewData(String code) {
        // Column count and label background must be set before setCode, because setCode builds the
        // grid at once and reads both while laying out labels.
        areaView.setColumnCount(4);
        areaView.setLabelBg(R.drawable.label_background);
        areaView.setCode(code);

    }

    public RegionPopup(Activity context, String code, int popupHeight, OnAreaItemSelectListener
            onSelectListener) {
        super(context);
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.popup_region, null);
        areaView = rootView.findViewById(R.id.area_list);
        // Attached before the grid is filled; filling does not call the listener, only label taps
        // do.
        areaView.setOnSelectListener(onSelectListener);
        setViewData(code);
        setContentView(rootView);
        // 设置弹出窗体的宽高
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(popupHeight);
        this.setFocusable(true);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.popup_fade_animation);
        // 设置颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x66000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
    }

}
