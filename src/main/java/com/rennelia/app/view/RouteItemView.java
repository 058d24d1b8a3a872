/*
 * Shows a titled row of up to four removable area labels and an add button, and keeps a list of
 * the Area objects behind the labels. addChild builds each label and appends its Area, and tapping
 * a label removes it and rebuilds that list. checkButtonVisible hides the add button once the row
 * holds four children. The add button only hands the label container to the AddClick callback
 * registered through setClick.
 */
package com.rennelia.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.rennelia.app.R;
import com.rennelia.app.base.BaseApplication;
import com.rennelia.app.view.region.Area;

import java.util.ArrayList;
import java.util.List;

/**
 * 路线组件
 */

public class RouteItemView extends LinearLayout {

    private Context mContext;

    private TextView mTitle;
    private LinearLayout mItems;
    private TextView mAdd;

    private int labelBg = R.drawable.region_area_tag_bg;
    private int labelTextColor;
    private int tabTextSize = 14;

    private String itemTitle;
    /**
     * Areas in the order their labels were added. A label removal replaces this with a new list,
     * so a list that getData returned earlier does not see later removals.
     */
    private List<Area> areaList = new ArrayList<>();

    private AddClick click;

    public void addChild(final Area area) {
        // When the row is full, the area is dropped without notice: it gets no label and is not
        // recorded.
        if (mItems.getChildCount() >= 4) return;

        final TextView child = new TextView(mContext);
        child.setTextSize(tabTextSize);
        child.setMinHeight(0);
        child.setTextColor(labelTextColor);
        child.setBackground(ContextCompat.getDrawable(mContext, labelBg));
        child.setSingleLine(true);
        child.setGravity(Gravity.CENTER);
        child.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        int paddingSpace = mContext.getResources().getDimensionPixelSize(R.dimen.dp_8);
        int marinSpace = mContext.getResources().getDimensionPixelSize(R.dimen.dp_5);
        child.setPadding(paddingSpace, paddingSpace, 0, paddingSpace);
        // The label text is the area name followed by the close icon string, and a tap anywhere on
        // the label removes it.
        child.setText(area.getName() + " " + mContext.getResources().getString(R.string.icon_close));
        child.setTypeface(BaseApplication.getFont());
        areaList.add(area);

        mItems.addView(child);
        // Weight 1 shares the row width among the labels, which get no left margin and no right
        // padding.
        LayoutParams layoutParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParam.setMargins(0,marinSpace,marinSpace,marinSpace);
        layoutParam.weight = 1;
        child.setLayoutParams(layoutParam);

        child.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebuilds areaList without the entry at index i-1, where i is the tapped label's
                // position among mItems' children. For example, a label at child index 2 drops
                // areaList entry 1. The view is then removed and the add button may show again.
                List<Area> list = areaList;
                areaList = new ArrayList<>();
                final int childCount = mItems.getChildCount();
                for (int i =0;i < childCount; i++) {
                    if (mItems.getChildAt(i) == child) {
                        for (int j=0; j < list.size(); j++){
                            if (i-1 != j){
                                areaList.add(list.get(j));
                            }
                        }
                        mItems.removeView(child);
                    }
                }
                checkButtonVisible();
            }
        });
        // Checked after each add, so the fourth label hides the add button.
        checkButtonVisible();
    }

    public List<Area> getData(){
        return areaList;
    }

    public void setData(List<Area> areas){
        // Null or empty input is ignored, and existing labels are kept rather than cleared. Areas
        // past the four-label cap are dropped by addChild.
        if (areas == null || areas.isEmpty()) return;
        for (Area a : areas){
            addChild(a);
        }
    }

    private void checkButtonVisible(){
        if (mItems.getChildCount() < 4){
            mAdd.setVisibility(View.VISIBLE);
        }else {
            mAdd.setVisibility(View.GONE);
        }
    }

    public RouteItemView(Context context) {
        this(context,null);
        mContext = context;
    }

    public RouteItemView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public RouteItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // init must run first because it inflates the layout that supplies mTitle.
        init(context);
        TypedArray ta = context.obtainStyledAttributes(attrs,R.styleable.RouteItemView);
        // The title is read from RouteItemView styleable index 2 before the array is recycled.
        itemTitle = ta.getString(2);
        ta.recycle();
        mTitle.setText(itemTitle);
    }

    private void init(Context context){
        mContext = context;
        LayoutInflater en = LayoutInflater.from(context);
        en.inflate(R.layout.view_route_item, this, true);
        labelTextColor = ContextCompat.getColor(context,R.color.gray3);
        mTitle = findViewById(R.id.title);
        mItems = findViewById(R.id.items);
        mAdd = findViewById(R.id.add);
        mAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (click != null){
                    // With no callback set, taps on the add button do nothing.
                    click.onClick(mItems);
                }
            }
        });
    }

    public void setClick(AddClick click){
        this.click = click;
    }

    public interface AddClick{
        void onClick(LinearLayout items);
    }

}
