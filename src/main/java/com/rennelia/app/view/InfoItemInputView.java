/*
 * A form row with a plain text box for a form field. Every edit is pushed at once to the submit
 * activity under the bean's field name, so the activity holds the current text. isEmpty() rejects
 * trimmed-empty text and records a warning that message() returns. focus() only requests focus for
 * the box.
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

public class InfoItemInputView extends InfoItemBaseView {
    private TextView mTitle;
    EditText tvContent;



    private String msgTitle = null;
    String baseTitle = "";


    private OrderMachineSubmitActivity mContext;
    private OrderFormItemsBean formBean;

    /**
     * 读取R.styleable.InfoItemView下的属性
     */
    public InfoItemInputView(OrderMachineSubmitActivity context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.InfoItemView);
        a.getString(1);
        // The attribute values are read and discarded; the title and text come from setData() or
        // the setters.
        a.getString(0);
        a.recycle();
    }
    public InfoItemInputView(OrderMachineSubmitActivity context, OrderFormItemsBean bean) {
        this(context, (AttributeSet) null, 0);
        mContext = context;
        // Assigned after init(); the watcher reads formBean only on text changes, so it must be
        // set before any text is set or typed.
        formBean = bean;
    }


    public void setData(String title, String content) {
        baseTitle = title;
        mTitle.setText(title);
        // Unlike the sibling rows, the content goes in as real text, not a hint. setText fires the
        // watcher, so formBean must already be set, and the activity receives this starting value.
        tvContent.setText(content);
    }

    public InfoItemInputView(OrderMachineSubmitActivity context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setTitle(String title) {
        baseTitle = title;
        mTitle.setText(title);
    }

    public void setContent(String content) {
        // Here only a hint is set, so the row still counts as empty.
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
        // Text of only spaces trims to length 0 and counts as empty.
        if (tvContent.getText().toString().trim().length() == 0) {
            this.msgTitle = baseTitle + "不能为空";
            return true;
        }
        return false;
    }

    private void init(OrderMachineSubmitActivity context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.view_info_input_item, this, true);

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
                // Runs on every change, deletions included, and keeps the activity's value for
                // this field in step with the box.
                mContext.putInputData(formBean.getName(),s.toString());
            }
        });

    }

}
