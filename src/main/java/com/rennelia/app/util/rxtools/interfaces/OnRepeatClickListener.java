/*
 * Click listener base that drops rapid repeat clicks: onClick forwards to onRepeatClick only when
 * RxTool.isFastClick with a 1000 ms gap returns false, otherwise it shows a toast and discards the
 * click.
 */
package com.rennelia.app.util.rxtools.interfaces;

import android.view.View;

import com.rennelia.app.util.rxtools.RxToast;
import com.rennelia.app.util.rxtools.RxTool;

/**
 * @描述 : 防重复点击
 */
public abstract class OnRepeatClickListener implements View.OnClickListener {

    private final int MIN_CLICK_DELAY_TIME = 1000;//这里修改最小间隔

    @Override
    public void onClick(View v) {
        if(!RxTool.isFastClick(MIN_CLICK_DELAY_TIME)){//判断是否是快速点击
            onRepeatClick(v);
        }else{
            RxToast.normal("请不要重复点击");
        }
    }

    /**
     * Subclasses put their handling here rather than in onClick, so the guard applies.
     */
    public abstract void onRepeatClick(View v);
}
