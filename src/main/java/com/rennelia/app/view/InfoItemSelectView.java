/*
 * Shows a titled row that opens a single-choice dialog built from the form item's options. Picking
 * an option writes its title into the row and sends its value to the activity under the form
 * item's name. checkedIndex carries the last pick across openings, and isEmpty() checks the row's
 * text, recording the message that message() returns.
 */
package com.rennelia.app.view;

import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.rennelia.app.R;
import com.rennelia.app.activity.OrderMachineSubmitActivity;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.OrderFormItemsBean;
import com.rennelia.app.bean.OrderFormSelectBean;
import com.rennelia.app.databinding.ViewInfoClickableBinding;

import java.util.List;

/**
 * 选择选项的组件
 * A tap lists the form item's options, and the chosen value goes to the activity.
 */
public class InfoItemSelectView extends InfoItemBaseView {
    private ViewInfoClickableBinding holder;
    private OrderMachineSubmitActivity mContext;
    private OrderFormItemsBean formBean;
    private String msgTitle = null;
    private String baseTitle = "";
    /**
     * -1 means no pick yet, so the dialog opens with nothing checked.
     */
    private int checkedIndex = -1;

    public InfoItemSelectView(OrderMachineSubmitActivity context, OrderFormItemsBean bean) {
        super(context, (AttributeSet) null);
        mContext = context;
        formBean = bean;
        holder = ViewInfoClickableBinding.inflate(LayoutInflater.from(context), this, true);
        holder.tvContent.setTextColor(BaseConstant.THEME_COLOR);
        holder.tvContent.setHintTextColor(BaseConstant.THEME_COLOR);
        holder.tvContent.setOnClickListener(v -> showSelect());
    }

    /**
     * A form item with a single option shows it as chosen; otherwise text is the placeholder.
     */
    public void setData(String title, String text) {
        baseTitle = title;
        holder.tvTitle.setText(title);
        if (formBean.getData().size() == 1) {
            // This is real text, which isEmpty counts, so a single-option item passes without a
            // pick.
            holder.tvContent.setText(text);
        } else {
            holder.tvContent.setHint(text);
        }
    }

    private void showSelect() {
        List<OrderFormSelectBean> options = formBean.getData();
        String[] items = new String[options.size()];
        // Titles keep the order of the options, so the dialog's index maps straight back to
        // options.
        for (int i = 0; i < items.length; i++) {
            items[i] = options.get(i).getTitle();
        }
        new QMUIDialog.CheckableDialogBuilder(mContext)
                .setCheckedIndex(checkedIndex)
                .addItems(items, (dialog, which) -> {
                    dialog.dismiss();
                    checkedIndex = which;
                    holder.tvContent.setText(options.get(which).getTitle());
                    // The activity receives the option's value, while the row shows its title.
                    mContext.putSelectData(formBean.getName(), options.get(which).getValue());
                })
                .create(R.style.QMUI_Dialog).show();
    }

    @Override
    public String message() {
        return msgTitle;
    }

    @Override
    public void focus() {
        showSelect();
    }

    @Override
    public boolean isEmpty() {
        // Text made only of whitespace counts as empty, and msgTitle is not cleared once set.
        if (holder.tvContent.getText().toString().trim().length() == 0) {
            this.msgTitle = baseTitle + "不能为空";
            return true;
        }
        return false;
    }
}
