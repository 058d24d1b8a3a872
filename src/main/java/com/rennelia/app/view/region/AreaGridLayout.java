/*
 * Shows one level of the region tree as a grid of tappable labels under a header row, with
 * AreaDataService doing the lookups. setData, reached from setCode or from a tap, clears the grid
 * and loads the given area's children, or its siblings when it has none. addHeader then builds row
 * 0, and addBody lays out an aggregate first label followed by one label per entry. gridRow is the
 * shared row cursor, and firstArea is the parent of the listed entries, which the back link climbs
 * from. A tap either drills into an area that has children or hands the area to the
 * OnAreaItemSelectListener, and the column count and label styling must be set before the first
 * setData.
 */
package com.rennelia.app.view.region;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.gridlayout.widget.GridLayout;

import com.rennelia.app.R;

import java.util.List;

/**
 * @Describe areaGrid布局
 */
public class AreaGridLayout extends GridLayout {
    // 标题
    private TextView headerTitle;
    // 返回上级
    private TextView headerBack;
    // 子级数据
    private List<Area> listData;
    private Context context;
    // 列
    private int columnCount;
    // 标题字符大小（默认16）
    private int titleTextSize = 16;
    // 分类字符大小（默认16）
    private int tabTextSize = 16;
    // 点击事件
    private OnAreaItemSelectListener mOnSelectListener;
    private int colorPrimary;
    private AreaDataService dataService;
    private int titleTextColor = Color.parseColor("#333333");
    private int labelTextColor;
    private int labelBg = R.drawable.region_area_tag_bg;
    /**
     * Row cursor: setData resets it to -1 so the header's increment puts the header at row 0, and
     * each new body row increments it before use.
     */
    private int gridRow = -1;
    /**
     * Area last stored by recordData; any label whose id equals its id is drawn selected.
     */
    private Area selectData = null;
    /**
     * Parent of the entries currently listed, or the virtual whole-country area built in addBody;
     * the back link climbs from it.
     */
    Area firstArea = null;

    public AreaGridLayout(Context context) {
        super(context);
        init(context);
    }

    public AreaGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context);
    }


    public AreaGridLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context);
    }

    private void init(final Context context) {
        this.context = context;
        dataService = new AreaDataService(context);
        colorPrimary = ContextCompat.getColor(context, R.color.colorPrimary);
        labelTextColor = ContextCompat.getColor(context, R.color.label_text_color);
    }

    /**
     * 设置默认数据（当编辑时需要进行数据显示）
     *
     * @param code areaCode
     */
    public void setCode(String code) {
        setData(dataService.getOne(code));
    }

    /**
     * 设置数据
     *
     * @param data 地区
     */
    public void setData(Area data) {
        // Recorded before the rebuild so addBodyItem can mark the matching label as selected.
        recordData(data);
        removeAllViews();
        if (data == null) {
            // 全国
            listData = dataService.getList(null);
        } else {
            listData = dataService.getList(data.getId());
            // 如果无子级，设置为同级
            if (listData.size() == 0) {
                // The leaf then appears among its siblings, and its label is highlighted because
                // it was recorded above.
                listData = dataService.getList(data.getPid());
            }
        }
        gridRow = -1;
        // This calls the override below, which only stores the value; every child carries explicit
        // row and column specs instead.
        setColumnCount(columnCount);
        // A column count of zero would divide by zero inside getGridRowCount, so setColumnCount
        // with a positive value must come first, as RegionPopup does.
        setRowCount(getGridRowCount());
        addHeader(data);
        addBody();
    }

    public void addHeader(final Area data) {
        // 选择标题
        headerTitle = new TextView(context);
        String title = data == null ? "全国" : data.getName();
        headerTitle.setText("选择：" + title);
        headerTitle.setTextColor(titleTextColor);
        headerTitle.setTextSize(titleTextSize);
        gridRow++;
        // The title spans columns 0 and 1 of the header row, and the back link takes column 2
        // through the last column.
        GridLayout.Spec columnSpec = GridLayout.spec(0, 2);
        GridLayout.Spec rowSpec = GridLayout.spec(gridRow);
        GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams(rowSpec, columnSpec);
        layoutParams.width = LayoutParams.WRAP_CONTENT;
        layoutParams.height = LayoutParams.WRAP_CONTENT;
        layoutParams.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        layoutParams.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.dp_16);
        layoutParams.leftMargin = context.getResources().getDimensionPixelSize(R.dimen.dp_8);
        addView(headerTitle, layoutParams);
        // 返回
        headerBack = new TextView(context);
        headerBack.setText("返回上一级");
        headerBack.setTextColor(colorPrimary);
        headerBack.setTextSize(titleTextSize);
        // Hidden at the top level since there is nothing above, and no listener is attached in
        // that case.
        if (data == null) {
            headerBack.setVisibility(GONE);
        } else {
            headerBack.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 返回上一级
                    if (firstArea == null) {
                        setData(firstArea);
                    } else {
                        // Loads the children of firstArea's parent, so the listed parent reappears
                        // among its siblings. Example: while a city's districts are shown,
                        // firstArea is the city, and this shows the cities of its province.
                        Area area = dataService.getOne(firstArea.getPid());
                        setData(area);
                    }
                }
            });
        }
        columnSpec = GridLayout.spec(2, columnCount - 2);
        rowSpec = GridLayout.spec(gridRow);
        layoutParams = new GridLayout.LayoutParams(rowSpec, columnSpec);
        layoutParams.width = LayoutParams.WRAP_CONTENT;
        layoutParams.height = LayoutParams.WRAP_CONTENT;
        layoutParams.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        layoutParams.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.dp_16);
        layoutParams.rightMargin = context.getResources().getDimensionPixelSize(R.dimen.dp_8);
        addView(headerBack, layoutParams);
    }

    /**
     * Styles the label, places it in the cell for position on the current gridRow, then sets its
     * text.
     */
    private void setLabel(int position, final Area currentAreas, TextView label) {
        label.setTextSize(tabTextSize);
        label.setMinHeight(0);
        label.setTextColor(labelTextColor);
        Drawable drawable = ContextCompat.getDrawable(context, labelBg);
        label.setBackground(drawable);
        label.setSingleLine(true);
        label.setGravity(Gravity.CENTER);
        // A single line with a middle ellipsis keeps every label one line tall in narrow cells.
        label.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        // 动态设置padding
        int padding = context.getResources().getDimensionPixelSize(R.dimen.dp_10);
        int padding2 = context.getResources().getDimensionPixelSize(R.dimen.dp_10);
        label.setPadding(padding2, padding, padding2, padding);
        LayoutParams layoutParams = getItemLayoutParams(position, gridRow);
        addView(label, layoutParams);
        label.setText(currentAreas.getName());
    }

    private void addBody() {

        // Moves the cursor from the header row to the first body row.
        gridRow++;
        if (listData.size() > 0) {
            // The parent of the listed entries is looked up from the first entry's pid.
            firstArea = dataService.getOne(listData.get(0).getPid());
            if (firstArea == null) {
                // 固定一个虚拟的area，用来显示全国
                firstArea = new Area();
                firstArea.setPid("0");
                firstArea.setId("");
                firstArea.setName("全国");
                firstArea.setFullName("全国");
            } else {
                // A parent whose own pid is "0" is labelled 全省, and any deeper parent 全市; the name
                // is overwritten on the object getOne returned.
                if ("0".equals(firstArea.getPid())) {
                    firstArea.setName("全省");
                } else {
                    firstArea.setName("全市");
                }
            }
            // The aggregate label always takes position 0, so list entries start at position 1.
            addBodyItem(firstArea, 0);
        }
        for (int i = 0; i < listData.size(); i++) {
            int index = i + 1;
            // Example with 4 columns: entry i=3 gets position 4, and 4 % 4 == 0, so it opens a new
            // row at column 0; positions 1 to 3 share the first body row with the aggregate label.
            if (index % columnCount == 0) {
                gridRow++;
            }
            Area currentAreas = listData.get(i);
            addBodyItem(currentAreas, index);
        }

    }

    private void addBodyItem(final Area area, int position) {
        final TextView label = new TextView(context);
        setLabel(position, area, label);
        // Ids are compared rather than object references, so a freshly fetched Area with the same
        // id still shows as selected.
        if (getSelectData() != null && area.getId().equals(getSelectData().getId())) {
            label.setSelected(true);
        } else {
            label.setSelected(false);
        }
        // 点击事件
        label.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 选中当前，其他的都取消selected
                label.setSelected(true);
                int index = 0;
                // Children 0 and 1 are the header title and back link, so the scan starts at 2;
                // index stays 0 only if the label is not found.
                for (int i = 2; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (child == label) {
                        index = i;
                    } else {
                        child.setSelected(false);
                    }
                }
                recordData(area);
                // 前两个是标题，第三个是“全部”项，点击其他且有子级才需要重新获取数据
                if (index > 2 && dataService.getList(area.getId()).size() > 0) {
                    setData(area);
                } else {
                    // 选中，回传参数
                    if (mOnSelectListener != null) {
                        mOnSelectListener.getValue(area);
                    }
                }

            }
        });
    }

    /**
     * 设置选中回调
     *
     * @param itemClickListener
     */
    public void setOnSelectListener(OnAreaItemSelectListener itemClickListener) {
        mOnSelectListener = itemClickListener;
    }

    /**
     * 记录选中数据
     *
     * @param data
     */
    private void recordData(Area data) {
        selectData = data;
    }

    /**
     * The column is position % columnCount on the given row, and width 0 with weight 1 makes all
     * columns share the width equally. Outer columns get the wider margin on their edge side, and
     * inner gaps get the smaller right margin. Example with 4 columns: position 7 maps to column
     * 3, the last one, with a right margin of dp_8.
     */
    private LayoutParams getItemLayoutParams(int column, int row) {
        GridLayout.Spec rowSpec = GridLayout.spec(row, 1f);
        GridLayout.Spec columnSpec = GridLayout.spec(column % columnCount, 1f);
        LayoutParams layoutParams = new LayoutParams(rowSpec, columnSpec);
        layoutParams.width = 0;
        layoutParams.height = LayoutParams.WRAP_CONTENT;
        layoutParams.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.dp_2);
        layoutParams.topMargin = context.getResources().getDimensionPixelSize(R.dimen.dp_2);
        if (column % columnCount == 0) {
            // 第一列时
            layoutParams.leftMargin = context.getResources().getDimensionPixelSize
                    (R.dimen.dp_8);
            layoutParams.rightMargin = context.getResources().getDimensionPixelSize
                    (R.dimen.dp_4);
        } else if ((column + 1) % columnCount == 0) {
            // 最后一列
            layoutParams.rightMargin = context.getResources().getDimensionPixelSize
                    (R.dimen.dp_8);
        } else {
            layoutParams.rightMargin = context.getResources().getDimensionPixelSize
                    (R.dimen.dp_4);
        }
        return layoutParams;
    }

    /**
     * 获取对应行
     *
     * @return
     */
    public int getGridRowCount() {
        // Rows = ceil((entries + 1 aggregate label) / columnCount) + 1 header row. Example: 10
        // entries and 4 columns give size 11, 11 / 4 = 2, and remainder 3 adds 1, for a result of
        // 4.
        int size = listData.size() + 1;
        int number = (size / columnCount);
        int remain = size % columnCount > 0 ? 1 : 0;
        return number + remain + 1;
    }

    /**
     * 设置列数
     *
     * @param columns
     */
    @Override
    public void setColumnCount(int columns) {
        // Overrides GridLayout's setter without calling super, so it only stores the value used by
        // the span and position arithmetic.
        columnCount = columns;
    }

    /**
     * 设置label字体大小
     *
     * @param labelSize
     */

    public void setLabelSize(int labelSize) {
        tabTextSize = labelSize;
    }

    /**
     * 设置label字号颜色
     *
     * @param color
     */

    public void setLabelColor(int color) {
        labelTextColor = color;
    }

    /**
     * 设置label背景
     *
     * @param labelBg
     */

    public void setLabelBg(int labelBg) {
        this.labelBg = labelBg;
    }

    /**
     * Returns the area last passed to recordData, by setData or by a tap; it is null after
     * setData(null).
     */
    public Area getSelectData() {
        return selectData;
    }
}
