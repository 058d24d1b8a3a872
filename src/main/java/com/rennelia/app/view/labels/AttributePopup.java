/*
 * Popup version of the attribute picker that builds the default grid, with every "全部" option and
 * the load state group. It checks the nodes given in selectedItems and returns the checked values
 * to the supplied listener. Confirm sends the current selection. Reset clears every check first,
 * so the listener receives one empty list per group. Unlike the fragment, it neither validates nor
 * closes itself.
 */
package com.rennelia.app.view.labels;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rennelia.app.R;
import com.rennelia.app.databinding.PopupCargoAttributeBinding;

import java.util.List;

public class AttributePopup extends PopupWindow {

    private AttributeGridLayout labelGridLayout;

    public AttributePopup(final Activity context, List<List<String>> selectedItems, int height, final OnLabelCheckedListener listener) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        PopupCargoAttributeBinding holder = PopupCargoAttributeBinding.inflate(inflater);
        View view = holder.getRoot();
        labelGridLayout = holder.typeLabelGridLayout;
        TextView tvConfirm = holder.tvConfirm;
        TextView tvReset = holder.tvReset;
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData(listener);
            }
        });
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                labelGridLayout.resetData();
                getData(listener);
            }
        });
        //初始化界面
        initData();

        // Selections are applied only after initData, since restoring them needs the grid's views
        // and node indices.
        if (selectedItems != null) {
            labelGridLayout.initNodeData(selectedItems);
        }

        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(height);
        // Focusable so the popup takes input while it is shown.
        this.setFocusable(true);
        this.setAnimationStyle(R.style.popup_fade_animation);
        // Translucent black fill behind the content.
        ColorDrawable dw = new ColorDrawable(Color.parseColor("#66000000"));
        this.setBackgroundDrawable(dw);
    }

    private void initData() {
        AttributeBase attributeDelegate = new AttributeBase();
        attributeDelegate.initData(labelGridLayout);
    }

    private void getData(OnLabelCheckedListener listener) {
        List<List<String>> selectedNodes = labelGridLayout.getSelectedNodes();
        if (selectedNodes == null) {
            return;
        }
        listener.getValue(selectedNodes);
    }

}
