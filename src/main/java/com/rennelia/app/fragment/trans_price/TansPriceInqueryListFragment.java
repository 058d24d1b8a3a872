/*
 * Lists transport route options supplied as a JSON string to newInstance and lets the user act on
 * each one. onCreateView parses that string's data array into RouteInqueryPo items and gives them
 * to TransPriceListAdapter. The adapter's click listener dispatches on the clicked view id:
 * authorizing opens TransAuthorizeFragment, collecting posts the item to the collection endpoint,
 * and detail shows its price intro in a dialog. No request loads the list; it is rebuilt from the
 * arguments each time the view is created.
 */
package com.rennelia.app.fragment.trans_price;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.R;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.adapter.TransPriceListAdapter;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.RouteInqueryPo;
import com.rennelia.app.databinding.FragmentTransPriceInqueryListBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.fragment.base.BaseBackFragment;
import com.rennelia.app.util.DialogUtils;
import com.rennelia.app.util.ToastUtils;
import com.rennelia.app.util.kit.StrKit;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TansPriceInqueryListFragment extends BaseBackFragment {

    /**
     * Binding for the current view, cleared in onDestroyView.
     */
    private FragmentTransPriceInqueryListBinding holder;

    private TransPriceListAdapter adapter;
    private static final String TAG = TansPriceInqueryListFragment.class.getSimpleName();
    static String fromTag;

    /**
     * Items shown in the list; the same list is given to the adapter, so a click position indexes
     * both.
     */
    List<RouteInqueryPo> dataList;

    /**
     * Static and shared, like fromTag. Each instance shows the copy kept in its own arguments.
     */
    static String fromResult;

    /**
     * result must be JSON holding a data array of route objects; tag is passed on to the adapter
     * through the arguments.
     */
    public static TansPriceInqueryListFragment newInstance(String tag,String result) {

        fromTag = tag;
        fromResult = result;
        final Bundle args = new Bundle();
        args.putString("tag", tag);
        args.putString("result", result);
        final TansPriceInqueryListFragment fragment = new TansPriceInqueryListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        holder = FragmentTransPriceInqueryListBinding.inflate(inflater, container, false);
        View view = holder.getRoot();
        EventBus.getDefault().register(TansPriceInqueryListFragment.this);
        BaseActivityKit.setTopBarBack(_mActivity, "请选择运输方案", holder.topbar);

        // The tag is read from this instance's arguments, not from the shared static fromTag, so
        // each instance keeps its own caller tag.
        adapter = new TransPriceListAdapter(_mActivity, getArguments().getString("tag"));
        adapter.setOnItemClickListener((position, view1, adapter1) -> {
            int id = view1.getId();
            if (id == R.id.author) {
                // Authorizing needs the item's user id; without it only a toast appears and no
                // screen opens.
                if (dataList.get(position).getUserId() != null) {
                    start(TransAuthorizeFragment.newInstance(TAG, dataList.get(position)));
                } else {
                    ToastUtils.toast("user_id为空");
                }
            } else if (id == R.id.collect) {
                collectData(dataList.get(position));
            } else if (id == R.id.detail) {
                DialogUtils.alert(_mActivity, dataList.get(position).getPriceIntro());
            }
        });

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(_mActivity);
        holder.recyclerList.setLayoutManager(mLayoutManager);

        holder.recyclerList.setAdapter(adapter);

        dataList=new ArrayList<>();


        // For example, a result of {"data":[{...},{...}]} yields two RouteInqueryPo items and so
        // two rows; this replaces the empty list assigned just above.
        dataList=JSONObject.parseObject(getArguments().getString("result")).getJSONArray("data").toJavaList(RouteInqueryPo.class);
        holder.recyclerList.setVisibility(View.VISIBLE);
        adapter.setData(dataList);
        adapter.notifyDataSetChanged();

        return view;
    }


    /**
     * Sends the whole item as the JSON body; success only shows a toast and leaves the list
     * unchanged.
     */
    public void collectData(RouteInqueryPo data) {
        PostSubscribe.me(TansPriceInqueryListFragment.this).postJson("/portal/route/add-route-collection", data,
                new OnHttpSubscribe(new OnHttpListener() {
                    @Override
                    public void onComplete(String result) {
                        JSONObject object = JSONObject.parseObject(result);
                        if (StrKit.isOk(object)) {

                            ToastUtils.toast("专线信息收藏成功");

                        } else {
                            // A rejected request shows the server's message field in an alert.
                            DialogUtils.alert(_mActivity, object.getString("message"));

                        }
                    }

                    @Override
                    public void onError(String errorMsg) {

                        ToastUtils.toast(errorMsg);
                    }
                }, _mActivity, true));
    }

    /**
     * Receives every posted String event; only one equal to this class's simple name matches, and
     * that branch does nothing, but the method lets EventBus registration succeed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaxRailwayLineAddEvent(String tag) {
        if (tag.equals(TAG)) {
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the destroyed view hierarchy is not held; the next onCreateView
        // inflates a new one.
        holder = null;
        EventBus.getDefault().unregister(TansPriceInqueryListFragment.this);
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reapplies the white status bar each time this fragment becomes visible again.
        BaseActivityKit.setStatusBarColor((BaseActivity) _mActivity, BaseConstant.WHITE_COLOR, true);
    }
}
