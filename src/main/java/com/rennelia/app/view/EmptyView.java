/*
 * Placeholder layout showing a title and a tips line, filled from the EmptyView XML attributes and
 * changeable later through setTitle and setTips.
 */
package com.rennelia.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennelia.app.R;

public class EmptyView extends LinearLayout {

    private Context mContext;
    TextView emptyTips;
    TextView emptyTitle;

    LinearLayout llEnd;

    public EmptyView(Context context) {
        this(context, null);
        this.mContext = context;
    }

    public EmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * init must run before the attributes are read, because it inflates view_empty and binds the
     * two text views set at the end.
     */
    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EmptyView);

        // Indexes 0 and 1 follow the attribute order in the EmptyView styleable; a missing
        // attribute, or null attrs from the one-argument constructor, yields null and the text
        // shows empty.
        String tips = a.getString(0);
        String title = a.getString(1);


        a.recycle();

        emptyTitle.setText(title);
        emptyTips.setText(tips);
    }

    public void setTips(String tips){
        emptyTips.setText(tips);
    }

    public void setTitle(String title){
        emptyTitle.setText(title);
    }

    private void init(Context context) {
        this.mContext = context;
        LayoutInflater.from(context).inflate(R.layout.view_empty, this, true);
        emptyTips = findViewById(R.id.empty_view_tips);
        emptyTitle = findViewById(R.id.empty_view_title);

    }

}
