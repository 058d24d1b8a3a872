/*
 * Inflates a title-and-content row and fills both from layout attributes, with setters to change
 * them in code.
 */
package com.rennelia.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.rennelia.app.R;
import com.rennelia.app.databinding.ViewInfoItemBinding;

/**
 * Read-only row: a title and a content text, both settable from R.styleable.InfoItemView.
 */
public class InfoItemView extends InfoItemBaseView {
    private ViewInfoItemBinding holder;

    public InfoItemView(Context context) {
        this(context, null);
    }

    public InfoItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        holder = ViewInfoItemBinding.inflate(LayoutInflater.from(context), this, true);
        // The indices are positions in the R.styleable.InfoItemView array: 1 is read as the title
        // and 0 as the content.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.InfoItemView);
        String title = a.getString(1);
        String content = a.getString(0);
        // The TypedArray is recycled once both strings are read and must not be used afterwards.
        a.recycle();
        // A missing attribute yields null, which leaves the text empty.
        holder.tvTitle.setText(title);
        holder.tvContent.setText(content);
    }

    public void setTitle(String title) {
        holder.tvTitle.setText(title);
    }

    public void setContent(String content) {
        holder.tvContent.setText(content);
    }
}
