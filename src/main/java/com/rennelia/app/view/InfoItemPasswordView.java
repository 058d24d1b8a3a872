/*
 * A form row for a password that is entered through a custom popup keypad. Tapping the row, or
 * calling focus(), hides the soft keyboard and shows a PasswordPopup at the bottom of the screen.
 * The popup is created on first use and reused afterwards. When a password is entered, the row
 * shows a fixed mask, the activity stores the password under the field name, and an optional
 * callback's submit() runs. isEmpty() records a warning that message() returns.
 */
package com.rennelia.app.view;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.rennelia.app.R;
import com.rennelia.app.activity.OrderMachineSubmitActivity;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.OrderFormItemsBean;
import com.rennelia.app.util.SoftKeyboardUtils;
import com.rennelia.app.view.wxkeyboard.widget.PasswordPopup;

/**
 * 输入密码的组件
 */

public class InfoItemPasswordView extends InfoItemBaseView {
    private TextView mTitle;
    /**
     * A plain TextView, so nothing is typed into it directly; its text is either the mask or
     * whatever setContent() set.
     */
    TextView tvContent;



    private String msgTitle = null;
    String baseTitle = "";


    private OrderMachineSubmitActivity mContext;
    private OrderFormItemsBean formBean;

    /**
     * 读取R.styleable.InfoItemView下的属性
     */
    public InfoItemPasswordView(OrderMachineSubmitActivity context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.InfoItemView);
        a.getString(1);
        a.getString(0);
        a.recycle();
    }
    public InfoItemPasswordView(OrderMachineSubmitActivity context, OrderFormItemsBean bean, InfoItemCallback mInfoItemCallback) {
        this(context, (AttributeSet) null, 0);
        // May be null, in which case showPassword() skips the submit step.
        infoItemCallback =mInfoItemCallback;
        mContext = context;
        formBean = bean;
    }


    public void setData(String title, String content) {
        baseTitle = title;
        mTitle.setText(title);
        tvContent.setHint(content);
    }

    public InfoItemPasswordView(OrderMachineSubmitActivity context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setTitle(String title) {
        baseTitle = title;
        mTitle.setText(title);
    }

    public void setContent(String content) {
        // Sets real text, not a hint, so a preset value of six or more characters passes
        // isEmpty().
        tvContent.setText(content);
    }

    public void setContentTextColor(int color) {
    }

    @Override
    public String message() {
        return msgTitle;
    }

    @Override
    public void focus() {
        showPassword();
    }

    @Override
    public boolean isEmpty() {
        if (tvContent.getText().toString().trim().length() == 0) {
            // The empty case uses different wording: "请填写" is placed before the title instead of a
            // suffix after it.
            this.msgTitle = "请填写" + baseTitle;
            return true;
        }
        // After a password is entered the text is the six-character mask, which passes this check.
        // Shorter preset text fails; for example, 3 characters gives the title plus "位数不足".
        if(tvContent.getText().toString().trim().length()<6){
            this.msgTitle = baseTitle + "位数不足";
            return true;
        }
        return false;
    }

    private void init(OrderMachineSubmitActivity context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.view_info_clickable, this, true);

        mTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        tvContent.setTextColor(BaseConstant.THEME_COLOR);
        tvContent.setHintTextColor(BaseConstant.THEME_COLOR);

        tvContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showPassword();
            }
        });

    }
    /**
     * Optional hook whose submit() runs right after a password is stored.
     */
    private InfoItemCallback infoItemCallback;
    private PasswordPopup passwordPopup;
    public void showPassword(){
        // Created once per row and reused, so the listener built on the first call is the one that
        // runs on every later entry.
        if (passwordPopup == null) {
            passwordPopup = new PasswordPopup(mContext, pwd -> {
                // The row shows only the mask, never the password; the real value goes only to the
                // activity.
                tvContent.setText("●●●●●●");
                mContext.putPassword(formBean.getName(),pwd);
                passwordPopup.dismiss();
                if (infoItemCallback != null) {
                    infoItemCallback.submit();
                }
            });
        }
        // Hides the system soft keyboard before the keypad popup opens at the bottom of the
        // screen.
        SoftKeyboardUtils.hideKeyboard(mContext);
        passwordPopup.showAtLocation(tvContent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

}
