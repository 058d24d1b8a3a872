/*
 * Runs a keyword search over areas and lets the user pick one result. newInstance stores the
 * return tag in the arguments, and onCreateView reads it back and wires the field, the button and
 * the clear icon to a single adapter. search() replaces that adapter's data with AreaDataService
 * results. A tap stamps the return tag on the area, posts it on the default EventBus and finishes
 * the hosting activity.
 */
package com.rennelia.app.view.region;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.rennelia.app.R;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.databinding.FragmentRegionSearchBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;

import java.util.ArrayList;

import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * 简述：地区搜索页面
 * Areas whose name contains the keyword; a picked one is posted with the return tag, as
 * RegionFragment does, and the region screen closes.
 */
public class RegionSearchFragment extends SwipeBackFragment {
    private FragmentRegionSearchBinding holder;
    private AreaAdapter adapter;
    private String returnTag;

    /**
     * The tag travels in the fragment arguments under "tag", so it is still there when the
     * fragment is recreated.
     */
    public static RegionSearchFragment newInstance(String returnTag) {
        Bundle args = new Bundle();
        args.putString("tag", returnTag);
        RegionSearchFragment fragment = new RegionSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        holder = FragmentRegionSearchBinding.inflate(inflater, container, false);
        // Without newInstance there are no arguments, and getArguments() returns null here.
        returnTag = getArguments().getString("tag");
        BaseActivityKit.setTopBarBack(_mActivity, "搜索地区", holder.topbar);
        // Starts empty; rows arrive only through search().
        adapter = new AreaAdapter(_mActivity, new ArrayList<>(), null,
                R.drawable.region_area_item_city_normal, R.drawable.region_area_item_selector);
        // Sets the tag on the picked Area object itself before posting. It then finishes the whole
        // activity rather than popping this fragment.
        adapter.setClickListener((position, area) -> {
            area.setTag(returnTag);
            EventBus.getDefault().post(area);
            _mActivity.finish();
        });
        holder.searchList.setLayoutManager(new LinearLayoutManager(_mActivity));
        holder.searchList.setAdapter(adapter);
        holder.searchButton.setOnClickListener(v -> search());
        // Only the keyboard's search action triggers a search. Returning false for any other
        // action leaves it to the field's default handling.
        holder.kw.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }
            search();
            return true;
        });
        // Empties the field and the list, but leaves the visibility of listWrap as it is.
        holder.kwDelete.setOnClickListener(v -> {
            holder.kw.setText("");
            adapter.setData(new ArrayList<>());
        });
        return holder.getRoot();
    }

    /**
     * Blank or whitespace-only input returns early and keeps the previous results. Otherwise a new
     * AreaDataService is created, and its result list replaces the adapter data before listWrap is
     * shown.
     */
    private void search() {
        String kw = holder.kw.getText().toString().trim();
        if (kw.isEmpty()) {
            return;
        }
        adapter.setData(new AreaDataService(_mActivity).search(kw));
        holder.listWrap.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        BaseActivityKit.setStatusBarColor((BaseActivity) _mActivity, BaseConstant.WHITE_COLOR, true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding once the view is gone. holder must not be touched again until
        // onCreateView runs.
        holder = null;
    }
}
