/*
 * Presents a three-level province/city/district picker as a horizontal row of RecyclerViews, with
 * one AreaAdapter and one AreaList per level index 0 to 2. Taps reach initClick, which reloads the
 * tapped column and every deeper one from AreaDataService and may notify the
 * OnAreaItemSelectListener. The setData overloads preload the columns from positions, a code or an
 * Area. The click flag on Area items records the choice, getCurrentArea reads it back, and
 * areaPositions, written by AreaList.setClick, decides where each column scrolls.
 */
package com.rennelia.app.view.region;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennelia.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 简述：省市区联动 使用recyclerView布局
 */
public class AreaLinearLayout extends LinearLayout {
    private static final int MAX_LEVEL = 3;
    private OnAreaItemSelectListener mOnSelectListener;
    private static final String TAG = "AreaLinearLayout";
    private Context context;
    private RecyclerView[] recyclerViews = new RecyclerView[MAX_LEVEL];
    private AreaDataService dataService;
    private AreaAdapter[] adapters = new AreaAdapter[MAX_LEVEL];
    private AreaList[] areaLists = new AreaList[MAX_LEVEL];
    /**
     * Per-column row index to scroll to; init and setData(int, int, int) replace it whole, and
     * AreaList.setClick writes it entry by entry.
     */
    private int[] areaPositions = new int[MAX_LEVEL];

    public void setOnSelectListener(OnAreaItemSelectListener listener) {
        mOnSelectListener = listener;
    }

    public AreaLinearLayout(Context context) {
        super(context);
        init(context);
    }

    public AreaLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AreaLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Each column gets weight 1 and the same width spec, so the three split the row evenly;
     * columns are added to this layout in level order as they are created.
     */
    private RecyclerView createRecyclerView(int resId) {
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setBackgroundDrawable(ContextCompat.getDrawable(context, resId));
        // 占满
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams
                .MATCH_PARENT);
        layoutParams.weight = 1;
        recyclerView.setLayoutParams(layoutParams);
        addView(recyclerView, layoutParams);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        return recyclerView;
    }

    // 点击事件
    private void initClick(final int tab, final Area data) {
        // The start column is the item's level minus one, floored at 0. Example: an item with
        // level 2 reloads columns 1 and 2.
        int level = data.getLevel();
        if (level - 1 >= 0) {
            level -= 1;
        } else {
            level = 0;
        }
        String key = data.getPid();
        // Column i is refilled from getSubList(key, i), and the tapped item is flagged where its
        // id appears; where it does not, setClick records the list size as the position.
        for (int i = level; i < MAX_LEVEL; i++) {
            ArrayList<Area> list = dataService.getSubList(key, i);
            areaLists[i].set(list);
            areaLists[i].setClick(data, i);
            adapters[i].setData(areaLists[i].getList(), true);
            // 设置下一级的key
            if (areaLists[i].size() > 1) {
                // The next column's parent key is the tapped item's id after the start column, and
                // the second entry's id after a deeper column; a column with one or no entries
                // keeps the previous key.
                key = i > level ? areaLists[i].get(1).getId() : data.getId();
            }
        }
        // No children means the chain ends here, so the choice is reported.
        boolean needCallBack = dataService.getList(data.getId()).size() == 0 ? true : false;
        // 非顶级列表中点击了第一项
        if (data.getLevel() > 0 && tab == 0) {
            // tab holds the clicked row position, since init passes the position rather than the
            // column index.
            needCallBack = true;
        }
        // 已经到了尾部了，直接进行回调
        if (needCallBack && mOnSelectListener != null) {
            mOnSelectListener.getValue(data);
        }
    }

    private void init(final Context context) {
        this.context = context;
        dataService = new AreaDataService(context);
        setOrientation(HORIZONTAL);
        // Per-column background, selected and clicked drawable ids, indexed by level; the last two
        // arrays go to each column's AreaAdapter.
        int[] resIds = new int[]{R.color.bg5, R.drawable.region_area_item_city_normal, R
                .drawable.region_area_item_city_normal};
        int[] selectedIds = new int[]{R.drawable.region_area_item_province_selected, R
                .drawable.region_area_item_city_normal, R.drawable.region_area_item_selector};
        int[] clickedIds = new int[]{R.drawable.region_area_item_selector, R.drawable
                .region_area_item_city_selected, R.drawable.region_area_item_selector};
        // Initial scroll targets used before any setData call.
        areaPositions = new int[]{1, 1, 0};
        for (int i = 0; i < MAX_LEVEL; i++) {
            recyclerViews[i] = createRecyclerView(resIds[i]);
            areaLists[i] = new AreaList(new ArrayList<Area>());
            adapters[i] = new AreaAdapter(context, areaLists[i].getList(), null, selectedIds[i],
                    clickedIds[i]);
            recyclerViews[i].setAdapter(adapters[i]);
            final int tab = i;
            // Every column shares initClick; the captured tab is not passed on, only the row
            // position and the item.
            adapters[tab].setClickListener(new OnAreaItemClickListener() {
                @Override
                public void onClick(int position, Area item) {
                    initClick(position, item);
                }
            });
        }
    }

    /**
     * 设置定位好的数据
     */
    public void setData(int position0, int position1, int position2) {
        // Walks down from parent "0": each column lists getSubList(pid, i), flags the entry at the
        // requested position (0 if out of range) and uses its id as the next pid. Columns with one
        // or no entries are emptied. setData(0, 1, 0) is the fallback used by setData(Area).
        areaPositions = new int[]{position0, position1, position2};
        String pid = "0";
        for (int i = 0; i < areaPositions.length; i++) {
            List<Area> areas = dataService.getSubList(pid, i);
            if (areas.size() > 1) {
                int index = areaPositions[i] < areas.size() ? areaPositions[i] : 0;
                Area data = areas.get(index);
                pid = data.getId();
                areaLists[i].set(areas);
                areaLists[i].get(index).setClick(true);
                adapters[i].setData(areaLists[i].getList(), true);
            } else {
                areaLists[i].set(new ArrayList<Area>());
                adapters[i].setData(null, true);
            }

        }
        setScrollPosition();
    }

    // 设置选中定位
    private void setScrollPosition() {
        for (int i = 0; i < MAX_LEVEL; i++) {
            recyclerViews[i].scrollToPosition(areaPositions[i]);
        }
    }

    /**
     * 获取当前选中
     */
    public Area getCurrentArea() {
        // Columns are scanned in order and the break only ends the current column, so the flagged
        // item of the deepest column that has one wins; the result is null when nothing is
        // flagged.
        Area currentArea = null;
        for (AreaList areaList : areaLists) {
            List<Area> areaList1 = areaList.getList();
            for (Area area : areaList1) {
                if (area.isClick()) {
                    currentArea = area;
                    break;
                }
            }
        }
        return currentArea;
    }

    public void setData(String code) {
        Area area = dataService.getOne(code);
        setData(area);
    }

    public void setData(Area area) {
        if (area == null) {
            setData(0, 1, 0);
            return;
        }
        // Re-fetched by id so that a partial Area, such as one parsed from JSON, is replaced by
        // the stored record; an unknown id falls back to the default positions.
        area = dataService.getOne(area.getId());
        if (area == null) {
            setData(0, 1, 0);
            return;
        }
        AreaParentLevel level = new AreaParentLevel(area, dataService);
        List<Area> areaList = level.getAreas();
        int size = level.size();
        int key = 0;
        // The ancestor list runs leaf first, so iterating backwards fills column 0 with the root
        // and its siblings, then each deeper column. Example for a city: column 0 lists top-level
        // areas with its province flagged, and column 1 lists that province's cities with the city
        // flagged.
        for (int i = size - 1; i >= 0; i--) {
            Area data = areaList.get(i);
            List<Area> list = dataService.getSubList(data.getPid(), key);
            areaLists[key].set(list);
            areaLists[key].setClick(data, key);
            adapters[key].setData(areaLists[key].getList(), true);
            key++;
        }

        // With fewer than three ancestors, the next column lists the leaf's children; setClick
        // there flags an entry only if the leaf's own id appears in that list.
        if (size < 3) {
            List<Area> list = dataService.getSubList(areaList.get(0).getId(), size);
            areaLists[size].set(list);
            areaLists[size].setClick(areaList.get(0), size);
            adapters[size].setData(areaLists[size].getList(), true);

        }
        // Any remaining deeper columns are emptied and scrolled to the top.
        for (int i = size + 1; i < MAX_LEVEL; i++) {
            areaLists[i].set(new ArrayList<Area>());
            areaPositions[i] = 0;
            adapters[i].setData(areaLists[i].getList(), true);
        }
        setScrollPosition();
    }


    /**
     * Wraps one column's list; set replaces the reference, so the adapter is handed getList()
     * again after each set, as every caller here does.
     */
    class AreaList {
        private List<Area> areas = new ArrayList<>();

        AreaList(List<Area> areas) {
            this.areas = areas;
        }

        public void set(List<Area> areas) {
            this.areas = areas;
        }

        /**
         * Flags the first item whose id equals data's id and stores its index in the outer
         * areaPositions[key]; with no match, the stored index is the list size. Example: a match
         * at the third item stores 2.
         */
        public void setClick(Area data, int key) {
            int j = 0;
            for (Area item : areas) {
                if (data.getId().equals(item.getId())) {
                    item.setClick(true);
                    break;
                }
                j++;
            }
            areaPositions[key] = j;
        }

        /**
         * Returns null instead of throwing for an index past the end.
         */
        public Area get(int id) {
            if (id < areas.size()) {
                return areas.get(id);
            } else return null;
        }

        public void clear() {
            areas.clear();
        }

        public int size() {
            return areas.size();
        }

        public List<Area> getList() {
            return areas;
        }
    }


}
