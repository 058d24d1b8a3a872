/*
 * Shows a titled clickable text row whose value comes from the activity's scan dialog. A tap and
 * focus() both open that dialog with the form item's name and this row's text view. isEmpty()
 * checks that text and, when it is blank, records the message that message() returns.
 */
package com.rennelia.app.view;

import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.rennelia.app.activity.OrderMachineSubmitActivity;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.OrderFormItemsBean;
import com.rennelia.app.databinding.ViewInfoClickableBinding;

/**
 * 扫码录入的组件: a tap opens the activity's scan dialog, which writes the decoded text into this row.
 */
public class InfoItemScanDataView extends InfoItemBaseView {
    private ViewInfoClickableBinding holder;
    private OrderMachineSubmitActivity mContext;
    private OrderFormItemsBean formBean;
    /**
     * Null until isEmpty first finds the row blank, and later checks do not clear it.
     */
    private String msgTitle = null;
    private String baseTitle = "";

    public InfoItemScanDataView(OrderMachineSubmitActivity context, OrderFormItemsBean bean) {
        // The cast picks the superclass constructor that takes an AttributeSet.
        super(context, (AttributeSet) null);
        mContext = context;
        formBean = bean;
        holder = ViewInfoClickableBinding.inflate(LayoutInflater.from(context), this, true);
        holder.tvContent.setTextColor(BaseConstant.THEME_COLOR);
        holder.tvContent.setHintTextColor(BaseConstant.THEME_COLOR);
        holder.tvContent.setOnClickListener(v -> focus());
    }

    public void setTitle(String title) {
        baseTitle = title;
        holder.tvTitle.setText(title);
    }

    public void setContent(String content) {
        // Sets only the hint, which isEmpty ignores, so the row still counts as blank.
        holder.tvContent.setHint(content);
    }

    @Override
    public String message() {
        return msgTitle;
    }

    @Override
    public void focus() {
        mContext.showScanDialog(formBean.getName(), holder.tvContent);
    }

    @Override
    public boolean isEmpty() {
        // Text made only of whitespace counts as empty.
        if (holder.tvContent.getText().toString().trim().length() == 0) {
            this.msgTitle = baseTitle + "不能为空";
            return true;
        }
        return false;
    }
}
