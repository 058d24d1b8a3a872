/*
 * A form row with a text box for a phone number. Every edit is pushed at once to the submit
 * activity under the bean's field name. isEmpty() rejects both empty text and text shorter than 11
 * characters, and records a warning that message() returns. focus() only requests focus for the
 * box.
 */
package com.rennelia.app.view;

import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.TextView;

import com.rennelia.app.R;
import com.rennelia.app.activity.OrderMachineSubmitActivity;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.OrderFormItemsBean;

/**
 * 输入内容的组件
 */

public class InfoItemInputPhoneView extends InfoItemBaseView {
    private TextView mTitle;
    EditText tvContent;



    private String msgTitle = null;
    String baseTitle = "";


    private OrderMachineSubmitActivity mContext;
    private OrderFormItemsBean formBean;

    /**
     * 读取R.styleable.InfoItemView下的属性
     */
    public InfoItemInputPhoneView(OrderMachineSubmitActivity context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.InfoItemView);
        // The attribute values are read and discarded; the title and hint come from setData() or
        // the setters.
        a.getString(1);
        a.getString(0);
        a.recycle();
    }
    public InfoItemInputPhoneView(OrderMachineSubmitActivity context, OrderFormItemsBean bean) {
        this(context, (AttributeSet) null, 0);
        mContext = context;
        // Assigned after init(); the watcher reads formBean only on text changes, so it must be
        // set before any edit.
        formBean = bean;
    }


    public void setData(String title, String content) {
        baseTitle = title;
        mTitle.setText(title);
        tvContent.setHint(content);
    }

    public InfoItemInputPhoneView(OrderMachineSubmitActivity context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setTitle(String title) {
        baseTitle = title;
        mTitle.setText(title);
    }

    public void setContent(String content) {
        tvContent.setHint(content);
    }

    /**
     * Does nothing; the text color stays the theme color set in init().
     */
    public void setContentTextColor(int color) {
    }

    @Override
    public String message() {
        return msgTitle;
    }

    @Override
    public void focus() {
        tvContent.requestFocus();
    }

    @Override
    public boolean isEmpty() {
        if (tvContent.getText().toString().trim().length() == 0) {
            this.msgTitle = baseTitle + "不能为空";
            return true;
        }
        // A trimmed length under 11 counts as not filled. For example, "1380013" (7 characters)
        // sets the message to the title plus "位数不足" and returns true, while 11 or more characters
        // pass.
        if(tvContent.getText().toString().trim().length()<11){
            this.msgTitle = baseTitle + "位数不足";
            return true;
        }
        return false;
    }

    private void init(OrderMachineSubmitActivity context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.view_info_input_phone_item, this, true);

        mTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);

        tvContent.setTextColor(BaseConstant.THEME_COLOR);
        tvContent.setHintTextColor(BaseConstant.THEME_COLOR);
        tvContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every change, deletions included, so the activity's stored value follows
                // the box; formBean must be non-null by this point.
                mContext.putInputData(formBean.getName(),s.toString());
            }
        });

    }

}
