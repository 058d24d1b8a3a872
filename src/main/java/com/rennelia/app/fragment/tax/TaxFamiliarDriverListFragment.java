/*
 * Shows the user's recorded drivers in a list and opens the add screen from a top-bar button. The
 * list loads from the driver-list endpoint once the enter animation ends. It reloads whenever an
 * add screen opened from here posts its driver bean on EventBus carrying this class's TAG. The
 * EventBus subscription runs from onCreateView to onDestroyView, matching the binding's lifetime.
 */
package com.rennelia.app.fragment.tax;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.R;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.adapter.TaxFamiliarDriverAdapter;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.CargoDriverBean;
import com.rennelia.app.bean.TaxDriverBean;
import com.rennelia.app.databinding.FragmentTaxFamiliarDriverListBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.fragment.base.BaseBackFragment;
import com.rennelia.app.util.ToastUtils;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaxFamiliarDriverListFragment extends BaseBackFragment {

    private FragmentTaxFamiliarDriverListBinding holder;

    static String fromTag;
    private static final String TAG = "TaxFamiliarDriverListFragment";
    private static CargoDriverBean cargoData = new CargoDriverBean();
    private TaxFamiliarDriverAdapter adapter;
    private List<TaxDriverBean> dataList;


    public static TaxFamiliarDriverListFragment newInstance(String tag) {
        fromTag = tag;
        Bundle args = new Bundle();
        TaxFamiliarDriverListFragment fragment = new TaxFamiliarDriverListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        holder = FragmentTaxFamiliarDriverListBinding.inflate(inflater, container, false);
        LinearLayout rootView = holder.getRoot();
        // Registration is tied to the view, and onDestroyView unregisters it, so events arrive
        // only while the binding exists.
        EventBus.getDefault().register(this);

        // header
        BaseActivityKit.setTopBarBack(_mActivity, "熟车列表", holder.topbar);
        Button button = holder.topbar.addRightTextButton("录入", 2);
        button.setTextColor(ContextCompat.getColor(_mActivity, R.color.gray3));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing TAG makes the add screen stamp its posted bean with it, which is what
                // onTaxFamiliarDriverAddEvent checks before reloading.
                start(TaxFamiliarDriverAddFragment.newInstance(TAG));
            }
        });


        adapter = new TaxFamiliarDriverAdapter(_mActivity);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity);
        holder.recyclerList.setLayoutManager(linearLayoutManager);
        holder.recyclerList.setAdapter(adapter);
        return rootView;
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, where the list views are touched. Beans whose
     * tag differs, such as those from add screens opened elsewhere, are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaxFamiliarDriverAddEvent(CargoDriverBean cargoData) {
        if (cargoData.getTag().equals(TAG)) {
            loadData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        holder = null;
        EventBus.getDefault().unregister(this);
    }

    public void loadData() {
        // Sends no body. The whole data array from the response replaces the adapter's list.
        PostSubscribe.me(this).postJson("/portal/invoice/driver-list", null, new OnHttpSubscribe(new OnHttpListener() {

            @Override
            public void onComplete(String response) {
                try {
                    JSONObject responseObj = JSONObject.parseObject(response);
                    dataList = responseObj.getJSONArray("data").toJavaList(TaxDriverBean.class);
                    // The list is made visible only for a non-empty result. An empty result just
                    // toasts, leaving whatever the adapter already showed.
                    if (dataList.size() > 0) {
                        holder.recyclerList.setVisibility(View.VISIBLE);
                        adapter.setData(dataList);
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.toast("暂无数据");
                    }
                } catch (Exception e) {

                    ToastUtils.toast("数据解析错误");
                }
            }

            // Request failures show nothing to the user.
            @Override
            public void onError(String errorMsg) {

            }
        }, _mActivity, true));
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);

        // First load is deferred until the enter animation finishes.
        loadData();

    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        BaseActivityKit.setStatusBarColor((BaseActivity) _mActivity, BaseConstant.WHITE_COLOR, true);
    }
}
