/*
 * Region picker screen that hosts an AreaLinearLayout, preloads it with the area code from its
 * arguments, and returns the chosen Area by posting it on the default EventBus with the caller's
 * tag set. A choice completes in one of two ways. When the layout reports the end of a chain,
 * itemClickListener posts the area and finishes the activity. When the confirm button is pressed,
 * the current selection is posted and the screen goes back. The top bar also opens a search screen
 * with the same tag, and a locate button reloads the picker from a saved area.
 */
package com.rennelia.app.view.region;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.alibaba.fastjson.JSONObject;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.rennelia.app.R;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.util.ToastUtils;
import com.rennelia.app.util.rxtools.RxSPTool;

import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * 简述：地区选择页面（只能选择3级）
 */

public class RegionFragment extends SwipeBackFragment {
    private static final String TAG = "RegionFragment";
    private AreaLinearLayout areaFragment = null;

    /**
     * The "code" and "tag" keys are read back in onCreateView; the tag lets subscribers tell which
     * request a posted Area answers.
     */
    public static RegionFragment newInstance(String code, String returnTag) {
        Bundle args = new Bundle();
        args.putString("code", code);
        args.putString("tag", returnTag);
        RegionFragment fragment = new RegionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads returnTag at call time, by which point onCreateView has set it.
     */
    private OnAreaItemSelectListener itemClickListener = new OnAreaItemSelectListener() {
        @Override
        public void getValue(Area data) {
            data.setTag(returnTag);
            EventBus.getDefault().post(data);
            _mActivity.finish();
        }
    };

    private QMUITopBar mTopBar;
    private String returnTag;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_region, container, false);

        mTopBar = (QMUITopBar) view.findViewById(R.id.region_top_bar);
        initTopBar();

        areaFragment = view.findViewById(R.id.area_list);

        Bundle bundle = getArguments();
        String code = null;
        if (bundle == null) {
        } else {
            code = bundle.getString("code");
            returnTag = bundle.getString("tag");
        }
        areaFragment.setData(code);
        areaFragment.setOnSelectListener(itemClickListener);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * Runs each time the fragment becomes visible again, such as on return from the search screen,
     * so the white status bar is reapplied.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        BaseActivityKit.setStatusBarColor(((BaseActivity) _mActivity), BaseConstant.WHITE_COLOR, true);
    }

    private void initTopBar() {
        //系统返回按钮
        BaseActivityKit.setTopBarBack(_mActivity, "选择地区", mTopBar);
        Button searchButton = mTopBar.addLeftTextButton(getString(R.string.icon_search), 4);
        BaseActivityKit.addGrayIcon(_mActivity, searchButton);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 打开搜索页面
                start(RegionSearchFragment.newInstance(returnTag));
            }
        });
        Button confirmButton = mTopBar.addRightTextButton("确定", 1);
        BaseActivityKit.addGrayIcon(_mActivity, confirmButton);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 回传当前选中的地区
                Area data = areaFragment.getCurrentArea();
                data.setTag(returnTag);
                EventBus.getDefault().post(data);
                _mActivity.onBackPressed();
            }
        });

        Button locateButton = mTopBar.addRightTextButton(getString(R.string.icon_locate), 3);
        BaseActivityKit.addGrayIcon(_mActivity, locateButton);
        locateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 手动定位
                startLocation();
            }
        });
    }

    private boolean isAutoLocate = false;

    private void startLocation() {
        isAutoLocate = true;
        // Parses the string saved under "locate" into an Area; when it is absent or parses to
        // null, nothing changes and the flag stays set.
        String areaString = RxSPTool.getString(_mActivity, "locate");
        Area area = JSONObject.parseObject(areaString, Area.class);
        if (area != null && isAutoLocate) {
            ToastUtils.toast(area.getFullName());
            // AreaLinearLayout.setData(Area) re-fetches the area by id, so only the saved record's
            // id affects positioning.
            areaFragment.setData(area);
            isAutoLocate = false;
        }
    }
}
