/*
 * Static helpers that style a QMUI top bar and the status bar for a fragmentation SupportActivity
 * or BaseActivity. setTopBarBack builds on setTopBarTitle and addGrayIcon: it sets a bold title,
 * switches the status bar to light mode, adds a left text button drawn as an icon in the app font,
 * and sends its clicks to the activity's onBackPressed. The two setStatusBarColor overloads choose
 * light or dark status-bar text, and the second first passes a colour to
 * BaseActivity.setStatusBarColor.
 */
package com.rennelia.app.fragment.base;

import android.widget.Button;

import androidx.core.content.ContextCompat;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.rennelia.app.R;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.base.BaseApplication;
import com.rennelia.app.util.kit.StrKit;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * BaseActivity工具类
 */
public class BaseActivityKit {

    /**
     * 设置顶部导航栏标题
     * @param _mActivity
     * @param t
     * @param mTopBar
     */
    public static void setTopBarTitle(SupportActivity _mActivity, String t,QMUITopBar mTopBar){
        mTopBar.setTitle(t).getPaint().setFakeBoldText(true);
        QMUIStatusBarHelper.setStatusBarLightMode(_mActivity);
    }

    public static void setTopBarBack(SupportActivity _mActivity, String t, QMUITopBar mTopBar){
        setTopBarTitle(_mActivity,t,mTopBar);
        // The back arrow is a string resource shown as a glyph, which is why addGrayIcon sets the
        // application font; 2 is the view id QMUI gives the button.
        Button button = mTopBar.addLeftTextButton(StrKit.getIconString(_mActivity, R.string.icon_back), 2);
        addGrayIcon(_mActivity,button);
        button.setOnClickListener(v -> {
            _mActivity.onBackPressed();
        });

    }


    public static void addGrayIcon(SupportActivity _mActivity, Button button) {
        button.setTextSize(20);
        button.setTextColor(ContextCompat.getColor(_mActivity, R.color.gray3));
        button.setTypeface(BaseApplication.getFont());
    }

    /**
     * 设置状态栏文字颜色
     * @param ba
     * @param b true 亮色模式 false 暗色模式
     */
    public static void setStatusBarColor(BaseActivity ba,boolean b){
        if(b){
            QMUIStatusBarHelper.setStatusBarLightMode(ba);
        }else{
            QMUIStatusBarHelper.setStatusBarDarkMode(ba);
        }
    }

    /**
     * 设置状态栏颜色及文字颜色
     * @param ba
     * @param statusBarColor
     * @param b true 亮色模式 false 暗色模式
     */
    public static void setStatusBarColor(BaseActivity ba,int statusBarColor,boolean b){
        ba.setStatusBarColor(statusBarColor);
        setStatusBarColor(ba,b);
    }

}
