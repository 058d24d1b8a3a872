/*
 * Lets the user search cargo names, then returns the chosen name to listeners on the default
 * EventBus and closes itself. The search layout is seeded with saved history and a fixed list of
 * hot terms. Its search callback stores the keyword in req and posts it to the server, and the
 * response replaces the adapter's contents. Tapping a result records it in the history, posts a
 * CargoName event and pops the fragment. initData only runs from onLazyInitView, after
 * onCreateView has set holder and mAdapter, which the search callback and loadData rely on.
 */
package com.rennelia.app.fragment.cargo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.R;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.adapter.CargoNameAdapter;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.CargoNameBean;
import com.rennelia.app.databinding.FragmentCargoNameSearchBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;
import com.rennelia.app.view.searchbox.cache.HistoryCache;
import com.rennelia.app.view.searchbox.callback.onSearchCallBackListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

import org.greenrobot.eventbus.EventBus;

public class SearchNameFragment extends SwipeBackFragment {

    private static final String TAG = "SearchNameFragment";
    private FragmentCargoNameSearchBinding holder;
    private CargoNameAdapter mAdapter;
    /**
     * Request body for every search. Only "kw" is ever put into it, so each search overwrites the
     * previous keyword rather than adding parameters.
     */
    private Map<String, Object> req = new HashMap<>();

    public static SearchNameFragment newInstance() {
        Bundle args = new Bundle();
        SearchNameFragment fragment = new SearchNameFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void initData() {
        // History is read from HistoryCache here and written back as a JSON array through
        // onSaveOldData, so the two must keep the same format.
        List<String> hisList = HistoryCache.toArray(_mActivity);
        String aa = "设备,模具,钢板,化工品,饲料";
        // Fixed hot-search terms, split on commas into a five-item list. Arrays.asList returns a
        // fixed-size list, so the layout cannot add items to it or remove them.
        List<String> mHotList1 = Arrays.asList(aa.split(","));
        holder.searchLayout.initData(hisList, mHotList1, new onSearchCallBackListener() {
            @Override
            public void onSearch(String text) {
                req.put("kw", text);
                // The result list is switched on and the history panel off before the request.
                // Until the response arrives, the list shows whatever rows it already holds,
                // possibly those of the previous search.
                holder.searchLayout.listWrap.setVisibility(View.VISIBLE);
                holder.searchLayout.hisWrap.setVisibility(View.GONE);
                loadData();
            }

            @Override
            public void onBack() {
                _mActivity.onBackPressed();
            }

            @Override
            public void onClearOldData() {
                HistoryCache.clear(_mActivity);
            }

            @Override
            public void onSaveOldData(ArrayList<String> AlloldDataList) {
                HistoryCache.saveHistory(_mActivity, HistoryCache.toJsonArray(AlloldDataList));

            }
        }, 1);
    }

    private void loadData() {
        PostSubscribe.me(this).post("/portal/cargo/search-cargo-name", req, new OnHttpSubscribe(new OnHttpListener() {

            @Override
            public void onComplete(String data) {
                String dat = JSONObject.parseObject(data).getString("data");
                List<CargoNameBean> tmp = JSONObject.parseArray(dat, CargoNameBean.class);
                // Clearing before adding makes each response replace the list instead of appending
                // to it, and an empty array leaves the list empty. A failed request goes to
                // onError, which leaves the old results in place.
                mAdapter.clear();
                mAdapter.addData(tmp);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String errorMsg) {

            }
        }));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        holder = FragmentCargoNameSearchBinding.inflate(inflater, container, false);
        LinearLayout root = holder.getRoot();
        // The status bar is set to bg5 here, then to the white constant in onSupportVisible, so
        // white is the colour that remains once the fragment is visible.
        BaseActivityKit.setStatusBarColor((BaseActivity) _mActivity, R.color.bg5, true);
        holder.searchLayout.searchList.setLayoutManager(new LinearLayoutManager(_mActivity));
        mAdapter = new CargoNameAdapter(_mActivity);
        mAdapter.setOnItemClickListener(new CargoNameAdapter.OnClickListener() {
            @Override
            public void onClick(CargoNameBean item) {
                // The name is added to the search layout's history before the event is posted and
                // the fragment is popped, even though this screen closes right away.
                holder.searchLayout.addHistory(item.getName());
                CargoName name = new CargoName();
                name.setName(item.getName());
                EventBus.getDefault().post(name);
                _mActivity.onBackPressed();
            }
        });
        holder.searchLayout.searchList.setAdapter(mAdapter);
        return root;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        BaseActivityKit.setTopBarBack(_mActivity, "货物名称搜索", holder.topbar);
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        holder = null;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        BaseActivityKit.setStatusBarColor((BaseActivity) _mActivity, BaseConstant.WHITE_COLOR, true);
    }


    /**
     * Event payload carrying the selected cargo name, posted on the default EventBus when a result
     * is tapped.
     */
    public static class CargoName {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
