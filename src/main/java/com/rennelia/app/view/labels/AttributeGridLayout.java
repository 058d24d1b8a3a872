/*
 * Grid view that lays out each LabelBean as a full-width title row followed by its nodes as
 * clickable tabs, columnCount per row, with the checked state kept in the nodes themselves.
 * setGridData numbers every group and node in one running sequence that matches the order views
 * are added, so a node's index is also its child position. All later lookups, such as restoring a
 * selection, toggling or reset, find the TextView through getChildAt with that index. A click
 * toggles a node, and a checked top node clears its siblings. getSelectedNodes reads back one
 * value list per group.
 */
package com.rennelia.app.view.labels;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import com.rennelia.app.R;

import java.util.ArrayList;
import java.util.List;

public class AttributeGridLayout extends GridLayout {

    private Context context;
    /**
     * Set only through the overridden setColumnCount and stored here; it must be positive before
     * setGridData runs.
     */
    private int columnCount;
    //初始化大小
    private int titleTextSize = 16;
    private int tabTextSize = 15;
    private int titleTextColor = Color.parseColor("#333333");
    private int lineColor = Color.parseColor("#F5F5F5");
    //获取配色文件
    private int labelTextColor = R.color.label_text_color;
    private int labelBg = R.drawable.label_background;
    /**
     * Row of the last added view; starts at -1 and is advanced by setGridData for each title and
     * by addTabs for each new tab row.
     */
    private int row = -1;
    private ArrayList<LabelBean> listData;
    private OnLabelCheckedListener listener;

    public AttributeGridLayout(Context context) {
        super(context);
        this.context = context;
    }

    public AttributeGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public AttributeGridLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public void setGridData(ArrayList<LabelBean> list) {
        // Keeps the caller's list itself, so the LabelBean objects handed in are the ones whose
        // checked state changes.
        listData = list;
        //设置标记层级
        setIndex();
        setColumnCount(columnCount);
        setRowCount(getTabRowCount());
        for (int i = 0; i < list.size(); i++) {
            row++;
            TextView tvTitle = new TextView(context);
            tvTitle.setText(list.get(i).getTitle());
            tvTitle.setTextColor(titleTextColor);
            tvTitle.setTextSize(titleTextSize);
            // The title spans every column of its own row.
            GridLayout.Spec columnSpec = GridLayout.spec(0, columnCount);
            GridLayout.Spec rowSpec = GridLayout.spec(row);
            LayoutParams lp = new LayoutParams(rowSpec, columnSpec);
            lp.width = LayoutParams.WRAP_CONTENT;
            lp.height = LayoutParams.WRAP_CONTENT;
            lp.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            lp.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.dp_8);
            lp.leftMargin = context.getResources().getDimensionPixelSize(R.dimen.dp_10);
            lp.topMargin = context.getResources().getDimensionPixelSize(R.dimen.dp_8);
            addView(tvTitle, lp);
            addTabs(list.get(i));
        }

    }

    /**
     * 设置标记层级
     */
    private void setIndex() {
        // Groups and nodes share one counter, e.g. groups of 3, 19 and 13 nodes give title indices
        // 0, 4 and 24 and first-group nodes 1 to 3, matching the title-then-tabs order in which
        // views are added.
        int index = 0;
        for (LabelBean labelBean : listData) {
            labelBean.setIndex(index);
            List<LabelBean.Node> nodes = labelBean.getNodes();
            index++;
            for (LabelBean.Node node : nodes) {
                node.setIndex(index);
                node.setParentIndex(labelBean.getIndex());
                index++;
            }
        }
    }

    /**
     * 设置选中状态node
     *
     * @param levelSelected 第几行，从0开始
     * @param nodeSelected  被选中选项值
     */
    private void setCheckedNode(int levelSelected, String nodeSelected) {
        // Out-of-range group positions are ignored, so inner lists beyond the last group have no
        // effect.
        if (levelSelected < 0 || levelSelected > listData.size() - 1) {
            return;
        }
        LabelBean labelBeanSelected = listData.get(levelSelected);
        if (labelBeanSelected == null) {
            return;
        }
        List<LabelBean.Node> nodes = labelBeanSelected.getNodes();
        // Every node whose value matches is checked, and the last match becomes the current node;
        // a value with no match checks nothing.
        for (LabelBean.Node node : nodes) {
            if (node.getValue().equals(nodeSelected)) {
                node.setChecked(true);
                TextView textView = (TextView) getChildAt(node.getIndex());
                textView.setSelected(true);
                labelBeanSelected.setCurrentNode(node);
            }
        }
    }

    //nodeData列表的第0行，是第0个labeledData的node标签
    public void initNodeData(List<List<String>> nodesSelected) {
        if (nodesSelected == null) {
            return;
        }

        // The position of each inner list selects the group, and its strings are matched against
        // node values, not names.
        int index = 0;
        for (List<String> selectedItem : nodesSelected) {
            if (selectedItem == null) {
                continue;
            }
            for (String nodeSelected : selectedItem) {
                setCheckedNode(index, nodeSelected);
            }
            index++;
        }
    }

    private void addTabs(final LabelBean labelBean) {
        List<LabelBean.Node> nodes = labelBean.getNodes();
        for (int j = 0; j < nodes.size(); j++) {
            // A new row starts every columnCount tabs, e.g. with 4 columns, tabs 0, 4, 8 and so on
            // each open a row.
            if (j % columnCount == 0) {
                row++;
            }
            LabelBean.Node node = nodes.get(j);
            TextView tvLabel = new TextView(context);

            setLabel(j, node, tvLabel);

            tvLabel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Order matters: the group's current node is toggled before the clicked node,
                    // which then becomes the current node if it ends up checked.
                    if (labelBean.isFull()) {
                        //已达选择上限时，先切换当前选中标签的状态
                        setNodeChecked(labelBean, labelBean.getCurrentNode());
                    }
                    setNodeChecked(labelBean, node);
                }
            });

        }
    }

    //若点击的是置顶标签，取消其他所有已经选中的标签
    private void setNodeChecked(LabelBean labelBean, LabelBean.Node node) {
        // The node flag and the view's selected state are changed together so they stay in step;
        // unchecking leaves the group's current node unchanged.
        TextView childView = (TextView) getChildAt(node.getIndex());
        if (node.isChecked()) {
            childView.setSelected(false);
            node.setChecked(false);
        } else {
            childView.setSelected(true);
            node.setChecked(true);
            labelBean.setCurrentNode(node);
        }
        // Only a top node that has just become checked clears the rest of its group; unchecking it
        // changes nothing else.
        if (node.isTop() && node.isChecked()) {
            setTopNode(labelBean, node);
        }

    }

    private void setTopNode(LabelBean labelBean, LabelBean.Node node) {
        List<LabelBean.Node> nodes = labelBean.getNodes();
        for (LabelBean.Node other_node : nodes) {
            // Other nodes are unchecked directly, without updating the group's current node.
            if (other_node.isChecked() && !other_node.equals(node)) {
                TextView otherNodes = (TextView) getChildAt(other_node.getIndex());
                otherNodes.setSelected(false);
                other_node.setChecked(false);
            }
        }
    }

    private void setLabel(int i, LabelBean.Node node, TextView tvLabel) {
        tvLabel.setTextSize(tabTextSize);
        tvLabel.setTextColor(context.getResources().getColorStateList(labelTextColor));
        tvLabel.setBackground(context.getResources().getDrawable(labelBg));
        tvLabel.setSingleLine(true);
        tvLabel.setGravity(Gravity.CENTER);
        tvLabel.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        int padding = context.getResources().getDimensionPixelSize(R.dimen.dp_10);
        int paddingx = context.getResources().getDimensionPixelSize(R.dimen.dp_10);
        tvLabel.setPadding(paddingx, padding, paddingx, padding);
        tvLabel.setText(node.getName());
        // Uses the shared row counter, which addTabs has already moved to this tab's row.
        addView(tvLabel, getItemLayoutParams(i, row));
    }

    private LayoutParams getItemLayoutParams(int i, int row) {
        // A weight of 1 on both specs with width 0 makes the columns share the row width equally,
        // so every tab in a row gets the same width.
        Spec rowSpec = GridLayout.spec(row, 1f);
        Spec columnSpec = GridLayout.spec(i % columnCount, 1f);
        GridLayout.LayoutParams lp = new GridLayout.LayoutParams(rowSpec, columnSpec);
        lp.width = 0;
        lp.height = LayoutParams.WRAP_CONTENT;
        lp.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.dp_2);
        lp.topMargin = context.getResources().getDimensionPixelSize(R.dimen.dp_2);
        // Edge columns get the dp_8 margin on their outer side and others get dp_4 between tabs;
        // with a single column every tab takes this first branch.
        if (i % columnCount == 0) {
            //第一个
            lp.leftMargin = context.getResources().getDimensionPixelSize(R.dimen.dp_8);
            lp.rightMargin = context.getResources().getDimensionPixelSize(R.dimen.dp_4);
        } else if ((i + 1) % columnCount == 0) {
            //最后一个
            lp.rightMargin = context.getResources().getDimensionPixelSize(R.dimen.dp_8);
        } else {
            lp.rightMargin = context.getResources().getDimensionPixelSize(R.dimen.dp_4);
        }
        return lp;
    }

    public int getTabRowCount() {
        // Counts one title row plus ceil(size / columnCount) tab rows per group, plus two; e.g. 4
        // columns with groups of 3, 19 and 13 nodes give 2 + 6 + 5 + 2 = 15. It reads listData, so
        // the list must be assigned first.
        int rankCount = 0;
        for (LabelBean labelBean : listData) {
            rankCount++;
            int tabSize = labelBean.getNodes().size();
            rankCount = rankCount + (tabSize / columnCount) + (tabSize % columnCount > 0 ? 1 : 0);
        }
        rankCount = rankCount + 1 + 1;
        return rankCount;
    }

    @Override
    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    public void setTitleSize(int titleSize) {
        this.titleTextSize = titleSize;
    }

    public void setLabelSize(int labelSize) {
        this.tabTextSize = labelSize;
    }

    public void setTitleColor(int titleColor) {
        this.titleTextColor = titleColor;
    }

    public void setLabelColor(int labelColor) {
        this.labelTextColor = labelColor;
    }

    public void setLabelBg(int labelBg) {
        this.labelBg = labelBg;
    }

    /**
     * Returns the live list, so callers see the current checked state directly.
     */
    public ArrayList<LabelBean> getListData() {
        return listData;
    }

    /**
     * 可多选
     */
    public List<List<String>> getSelectedNodes() {
        // Builds one inner list per group, empty when nothing in that group is checked; the outer
        // list is never null.
        List<List<String>> result = new ArrayList<>();
        for (LabelBean labelBean : listData) {
            List<LabelBean.Node> nodes = labelBean.getNodes();
            List<String> nodesResult = new ArrayList<>();
            for (LabelBean.Node node : nodes) {
                if (node.isChecked()) {
                    nodesResult.add(node.getValue());
                }
            }
            result.add(nodesResult);
        }
        return result;
    }

    /**
     * 重置选项
     */
    public void resetData() {
        // Clears checked flags and view selection but leaves each group's current node as it was.
        for (LabelBean labelBean : listData) {
            List<LabelBean.Node> nodes = labelBean.getNodes();
            for (LabelBean.Node node : nodes) {
                if (node.isChecked()) {
                    getChildAt(node.getIndex()).setSelected(false);
                    node.setChecked(false);
                }
            }
        }
    }

}
