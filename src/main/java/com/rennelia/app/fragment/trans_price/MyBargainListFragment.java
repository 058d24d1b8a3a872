/*
 * Shows the bargaining replies for a route order or for a cargo bid, chosen by fromTag.
 * "MyAuthorListFragment" loads with loadData, keyed by route_order_id. "BidPriceListFragment" and
 * "BidMyPriceListFragment" load with loadBidData, keyed by bid_id. Any other tag loads nothing.
 * Both reply buttons open MyBarginAddFragment with TAG, and a TAG event on the bus reloads the
 * list through the same branch. The back button posts fromTag so the calling page can refresh.
 */
package com.rennelia.app.fragment.trans_price;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.R;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.adapter.MyBargainListAdapter;
import com.rennelia.app.base.BaseApplication;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.MyBarginBean;
import com.rennelia.app.databinding.FragmentMyBargainListBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.fragment.base.BaseBackFragment;
import com.rennelia.app.util.DialogUtils;
import com.rennelia.app.util.ToastUtils;
import com.rennelia.app.util.kit.Kv;
import com.rennelia.app.util.kit.StrKit;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyBargainListFragment extends BaseBackFragment {
    private static final String TAG = "MyBargainListFragment";
    private FragmentMyBargainListBinding holder;
    private MyBargainListAdapter adapter;
    private List<MyBarginBean> dataList;
    /**
     * These statics are written by newInstance, restored from the arguments in onCreate, and
     * shared by every instance, so the last write wins. bargainId is a route order id or a bid
     * id, depending on fromTag.
     */
    static long bargainId ;
    static String fromTag;
    static String userId;



    /**
     * Writes the statics for immediate use and also the Bundle, which survives recreation and is
     * read back in onCreate.
     */
    public static MyBargainListFragment newInstance(String from,long id,String user) {
        bargainId = id;
        fromTag = from;
        userId = user;
        Bundle args = new Bundle();
        args.putLong("bargainId", id);
        args.putString("fromTag", from);
        args.putString("userId", user);
        MyBargainListFragment fragment = new MyBargainListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // The containsKey guard keeps the static values when the fragment was created without
        // these arguments.
        if (args != null && args.containsKey("fromTag")) {
            bargainId = args.getLong("bargainId");
            fromTag = args.getString("fromTag");
            userId = args.getString("userId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        holder = FragmentMyBargainListBinding.inflate(inflater, container, false);
        View view = holder.getRoot();
        // Paired with the unregister in onDestroyView; events only arrive while the view exists.
        EventBus.getDefault().register(this);



        holder.topbar.setTitle("议价列表");
        // The back arrow is an icon-font glyph, so it needs the font set below to render as an
        // icon.
        Button btnLeft = holder.topbar.addLeftTextButton(StrKit.getIconString(_mActivity, R.string.icon_back), 2);
        btnLeft.setTextSize(20);
        btnLeft.setTextColor(ContextCompat.getColor(_mActivity, R.color.gray3));
        btnLeft.setTypeface(BaseApplication.getFont());
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _mActivity.onBackPressed();
                // Posted after leaving. For example, "MyAuthorListFragment" matches that page's
                // own tag check and reloads its list. Every registered String subscriber receives
                // it.
                EventBus.getDefault().post(fromTag);
            }
        });
        adapter = new MyBargainListAdapter(_mActivity);
        adapter.setOnItemClickListener((position, view1, viewHolder) -> {
            switch (view1.getId()) {
                case R.id.bargain_reply:
                    // The row position is ignored: every row's reply button opens the same add
                    // page with the shared bargainId.
                    start(MyBarginAddFragment.newInstance(TAG,bargainId,fromTag));
                    break;
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);
        holder.recyclerList.setLayoutManager(layoutManager);
        holder.recyclerList.setAdapter(adapter);


        Button btn = holder.topbar.addRightTextButton("议价回复", 2);
        btn.setTextColor(ContextCompat.getColor(_mActivity, R.color.gray3));
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same target as a row's reply button, so a reply can be added even when the list
                // is empty.
                start(MyBarginAddFragment.newInstance(TAG,bargainId,fromTag));
            }
        });
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaxRailwayLineAddEvent(String event) {
        if (TAG.equals(event)) {
            if(fromTag.equals("MyAuthorListFragment")){
                loadData();
            }else if(fromTag.equals("BidPriceListFragment")||fromTag.equals("BidMyPriceListFragment")){
                loadBidData();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        holder = null;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // The first fetch waits for the enter transition. A fromTag outside the three known values
        // leaves the list empty.
        if(fromTag.equals("MyAuthorListFragment")){
            loadData();
        }else if(fromTag.equals("BidPriceListFragment")||fromTag.equals("BidMyPriceListFragment")){
            loadBidData();
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        BaseActivityKit.setStatusBarColor((BaseActivity) _mActivity, BaseConstant.WHITE_COLOR, true);
    }

    public void loadData() {
        // Sends bargainId under the key route_order_id, so it must be a route order id in this
        // branch.
        PostSubscribe.me(this).post("/portal/route-order/discuss-list", Kv.by("route_order_id", bargainId), new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String data) {
                try {
                    boolean result = StrKit.isOk(JSONObject.parseObject(data));
                    if (result) {
                        // Unlike MyAuthorListFragment, a missing or empty result only toasts. The
                        // adapter keeps whatever rows it showed before.
                        if (JSONObject.parseObject(data).getString("data") == null) {
                            ToastUtils.toast("暂无数据");
                        } else {
                            dataList = JSONObject.parseObject(data).getJSONArray("data").toJavaList(MyBarginBean.class);
                            if(dataList.size()>0){
                                holder.recyclerList.setVisibility(View.VISIBLE);
                                adapter.setData(dataList);
                                adapter.notifyDataSetChanged();
                            }else{
                                ToastUtils.toast("暂无数据");
                            }

                        }
                    } else {
                        DialogUtils.alert(_mActivity, JSONObject.parseObject(data).getString("message"));
                    }
                } catch (Exception e) {
                    ToastUtils.toast("数据解析错误");
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtils.toast(msg);
            }
        }, _mActivity, true));
    }


    public void loadBidData() {
        // Identical in handling to loadData except for the endpoint and the bid_id key, where
        // bargainId must be a bid id.
        PostSubscribe.me(this).post("/portal/cargo-bid/discuss-list", Kv.by("bid_id", bargainId), new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String data) {
                try {
                    boolean result = StrKit.isOk(JSONObject.parseObject(data));
                    if (result) {
                        if (JSONObject.parseObject(data).getString("data") == null) {
                            ToastUtils.toast("暂无数据");
                        } else {
                            dataList = JSONObject.parseObject(data).getJSONArray("data").toJavaList(MyBarginBean.class);
                            if(dataList.size()>0){
                                holder.recyclerList.setVisibility(View.VISIBLE);
                                adapter.setData(dataList);
                                adapter.notifyDataSetChanged();
                            }else{
                                ToastUtils.toast("暂无数据");
                            }

                        }
                    } else {
                        DialogUtils.alert(_mActivity, JSONObject.parseObject(data).getString("message"));
                    }
                } catch (Exception e) {
                    ToastUtils.toast("数据解析错误");
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtils.toast(msg);
            }
        }, _mActivity, true));
    }
}
