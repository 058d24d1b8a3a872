/*
 * A form row for a field that is filled by uploading an image. Tapping the content text, or
 * calling focus(), passes the field name together with the content, delete and view text views to
 * the submit activity's showImageSelect. The activity therefore works with the views themselves
 * rather than with copied values. isEmpty() records a warning that message() returns afterwards.
 */
package com.rennelia.app.view;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.rennelia.app.R;
import com.rennelia.app.activity.OrderMachineSubmitActivity;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.OrderFormItemsBean;

public class InfoItemImageUploadView extends InfoItemBaseView {
    private TextView mTitle;
    private TextView mContent;
    private LinearLayout mButton;
    private TextView tvLook;//查看已上传的文件
    private TextView mtvDel;//删除已上传的文件

    private String msgTitle = null;
    String baseTitle = "";


    private OrderMachineSubmitActivity mContext;
    /**
     * Set only by the bean constructor. The click handler and focus() call getName() on it, so it
     * must be set before the row is tapped or focused.
     */
    OrderFormItemsBean formBean;

    /**
     * 读取R.styleable.InfoItemView下的属性
     */
    public InfoItemImageUploadView(OrderMachineSubmitActivity context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.InfoItemView);
        String title = a.getString(1);
        String content =a.getString(0);
        a.recycle();
        mTitle.setText(title);
        mContent.setText(content);
    }
    public InfoItemImageUploadView(OrderMachineSubmitActivity context, OrderFormItemsBean formBean) {
        this(context, (AttributeSet) null, 0);
        this.mContext = context;
        this.formBean = formBean;
    }
    public InfoItemImageUploadView(OrderMachineSubmitActivity context, String title, String content) {
        this(context, (AttributeSet) null, 0);
        mTitle.setText(title);
        // Only a hint is set, and isEmpty() does not treat a hint as filled.
        mContent.setHint(content);
    }
    public InfoItemImageUploadView(OrderMachineSubmitActivity context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setTitle(String title) {
        baseTitle = title;
        mTitle.setText(title);
    }

    public void setContent(String content) {
        mContent.setHint(content);
    }
    public void setContentTextColor(int color) {
        // color is a color resource id, resolved through ContextCompat before use.
        mContent.setTextColor(ContextCompat.getColor(getContext(),color));
    }

    private void init(OrderMachineSubmitActivity context) {
        mContext = context;
        // Uses its own layout, which holds delete and view labels in addition to the title and
        // content.
        LayoutInflater.from(context).inflate(R.layout.view_info_image_upload, this, true);

        mTitle = findViewById(R.id.tv_title);
        mContent = findViewById(R.id.tv_content);
        mtvDel = findViewById(R.id.tv_del);
        tvLook = findViewById(R.id.tv_look);

        mContent.setTextColor(BaseConstant.THEME_COLOR);
        mContent.setHintTextColor(BaseConstant.THEME_COLOR);

        mContent.setOnClickListener(v-> {
            // Reads formBean when the tap happens, not when the listener is created, so the bean
            // constructor's later assignment is what gets used.
            mContext.showImageSelect(formBean.getName(),mContent,mtvDel,tvLook);
        });

    }

    @Override
    public String message() {
        return msgTitle;
    }

    @Override
    public void focus() {
        // Does the same thing as tapping the content, so a missing field is answered by reopening
        // the image selection.
        mContext.showImageSelect(formBean.getName(),mContent,mtvDel,tvLook);
    }

    @Override
    public boolean isEmpty() {
        // Only text or a finished upload (content hidden) counts as filled; the hint does not.
        if (mContent.getVisibility() == VISIBLE && mContent.getText().toString().trim().length() == 0) {
            this.msgTitle = baseTitle + "不能为空";
            return true;
        }
        return false;
    }

    public LinearLayout getButton() {
        return mButton;
    }

}
