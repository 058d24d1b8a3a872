/*
 * Form row for a consent checkbox with a tappable agreement text. It starts checked; isEmpty fails
 * only when the box is unchecked and then stores a prompt built from baseTitle, which message
 * returns, so callers must call isEmpty before message. Tapping the text opens WebActivity on a
 * fixed agreement page using the activity saved by init.
 */
package com.rennelia.app.view;

import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennelia.app.R;
import com.rennelia.app.activity.OrderMachineSubmitActivity;
import com.rennelia.app.activity.WebActivity;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.OrderFormItemsBean;
import com.rennelia.app.fragment.wheel.WheelWeekMain;

public class InfoItemCheckBoxView extends InfoItemBaseView {

    private CheckBox          cbCheckFuwu;
    private LinearLayout      mButton;
    /**
     * Set only by a failed isEmpty and never cleared, so after re-checking the box message still
     * returns the last prompt; null until the first failure.
     */
    private String            msgTitle          = null;
    private OrderMachineSubmitActivity          mContext;
    private WheelWeekMain wheelWeekMainDate;
    TextView tvWsPaper;
    OrderFormItemsBean formBean;


    /**
     * Filled by setTitle; stays empty, leaving only the prompt prefix, when no title is given.
     */
    String baseTitle = "";


    /**
     * Every constructor ends here; init runs first so tvWsPaper exists. With null attrs the hint
     * read from index 0 is null and the text is blanked until setContent.
     */
    public InfoItemCheckBoxView(OrderMachineSubmitActivity context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.InfoItemView);


        String title = a.getString(1);
        String content_hint = a.getString(0);

        a.recycle();

        tvWsPaper.setText(content_hint);

    }

    /**
     * Stores the bean with the row; mContext was already set by init, so this assignment repeats
     * it.
     */
    public InfoItemCheckBoxView(OrderMachineSubmitActivity context, OrderFormItemsBean bean) {
        this(context, null, 0);
        mContext = context;
        formBean=bean;

    }

    /**
     * The title only feeds the unchecked prompt and is not displayed; the content replaces the
     * blank text set by the delegated constructor.
     */
    public InfoItemCheckBoxView(OrderMachineSubmitActivity context, String title, String content_hint) {
        this(context, null, 0);

        setTitle(title);
        setContent(content_hint);


    }

    public InfoItemCheckBoxView(OrderMachineSubmitActivity context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setTitle(String title) {
        baseTitle = title;
    }

    public void setContent(String content) {
        tvWsPaper.setText(content);
    }

    public void setContentTextColor(int color) {

    }


    private void init(OrderMachineSubmitActivity context) {
        this.mContext = context;
        LayoutInflater.from(context).inflate(R.layout.view_info_check_box, this, true);
        cbCheckFuwu = findViewById(R.id.cb_check_fuwu);
        // Starting checked means isEmpty passes unless the user unchecks the box.
        cbCheckFuwu.setChecked(true);
        cbCheckFuwu.setHintTextColor(BaseConstant.THEME_COLOR);
        tvWsPaper = findViewById(R.id.tv_ws_paper);
        tvWsPaper.setTextColor(BaseConstant.THEME_COLOR);
        // Tapping the agreement text, not the checkbox, opens the web page.
        tvWsPaper.setOnClickListener(v -> goPaper());
    }


    public String message() {
        return msgTitle;
    }

    public boolean isEmpty() {
        if (!cbCheckFuwu.isChecked()) {
            msgTitle = "请先勾选" + baseTitle;
            return true;
        }
        return false;

    }

    public LinearLayout getButton() {
        return mButton;
    }

    public void focus() {


    }

    /**
     * Uses mContext from init, so it works for any constructor; the address travels under the
     * "url" extra.
     */
    public void goPaper() {
        Intent goProtocolWebViewIntent = new Intent(mContext, WebActivity.class);
        goProtocolWebViewIntent.putExtra("url", "https://portal.example/portal/about/owner/contract.html?owner_id=1");
        mContext.startActivity(goProtocolWebViewIntent);
    }



}
