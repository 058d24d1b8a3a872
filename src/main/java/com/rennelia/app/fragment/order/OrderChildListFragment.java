/*
 * Lists the child orders of one parent order. newInstance puts the caller's tag and the parent
 * order id into the arguments, and also writes them into static fields shared by every instance.
 * After the enter animation, loadData posts the id from the arguments to
 * `/portal/order/select-child-order`. It maps the "data" array to OrderSimpleBean items and hands
 * them to OrderChildAdapter.
 */
package com.rennelia.app.fragment.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.adapter.OrderChildAdapter;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.OrderSimpleBean;
import com.rennelia.app.databinding.FragmentOrderChildListBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.fragment.base.BaseBackFragment;
import com.rennelia.app.util.ToastUtils;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc: 子订单列表
 */

public class OrderChildListFragment extends BaseBackFragment {
    private FragmentOrderChildListBinding holder;
    private List<OrderSimpleBean> dataList;
    private static final String TAG = OrderChildListFragment.class.getSimpleName();
    private OrderChildAdapter adapter;
    /**
     * Static, so each newInstance call replaces the value for every existing instance.
     */
    static String fromTag;
    private Map<String, Object> req = new HashMap<>();
    /**
     * Static and overwritten by each newInstance call; loadData reads the id from the arguments
     * instead.
     */
    static long id;

    public static OrderChildListFragment newInstance(String tag, long child_id) {
        // Both values also go into the arguments bundle, which each instance reads when loading.
        id = child_id;
        fromTag = tag;
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        bundle.putLong("child_id", child_id);
        OrderChildListFragment fragment = new OrderChildListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        holder = FragmentOrderChildListBinding.inflate(inflater, container, false);
        BaseActivityKit.setTopBarBack(_mActivity, "子订单列表", holder.topbar);
        adapter = new OrderChildAdapter(_mActivity);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity);
        holder.recyclerList.setLayoutManager(linearLayoutManager);
        holder.recyclerList.setAdapter(adapter);
        return holder.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        holder = null;
    }

    /**
     * load data
     **/
    public void loadData() {
        // Uses the bundle value, so each instance queries the id it was created with.
        req.put("order_id", getArguments().getLong("child_id"));
        PostSubscribe.me(this).post("/portal/order/select-child-order", req, new OnHttpSubscribe(new OnHttpListener() {
            @Override public void onComplete(String result) {
                try {
                    // A response without a "data" array throws here and shows the parse-error
                    // toast. An empty list shows "暂无数据" and leaves the list's visibility
                    // unchanged.
                    dataList = JSONObject.parseObject(result).getJSONArray("data").toJavaList(OrderSimpleBean.class);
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

            @Override
            public void onError(String errorMsg) {

            }
        }, _mActivity, true));
    }

    @Override public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // The request starts only after the enter animation ends.
        loadData();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        BaseActivityKit.setStatusBarColor((BaseActivity) _mActivity, BaseConstant.WHITE_COLOR, true);
    }
}
