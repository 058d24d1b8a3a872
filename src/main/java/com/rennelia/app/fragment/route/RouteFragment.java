/*
 * Lists the user's routes and lets the user add one, edit one or search cargo along one. loadData
 * posts to "/portal/route/list", builds a new RouteListAdapter for each response and keeps the
 * list in dataList for the click handler. It runs on lazy init and whenever a RefreshBean tagged
 * with TAG arrives, which RouteAddFragment posts after a save or delete. Tapping the edit view
 * opens RouteAddFragment for that route; any other row tap turns the route into a CargoSearchPO
 * posted on the EventBus.
 */
package com.rennelia.app.fragment.route;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.R;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.adapter.RouteListAdapter;
import com.rennelia.app.bean.CargoSearchPO;
import com.rennelia.app.bean.RefreshBean;
import com.rennelia.app.bean.RouteBean;
import com.rennelia.app.databinding.FragmentRouteBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.fragment.base.BaseMainFragment;
import com.rennelia.app.fragment.listener.OnItemClickListener;
import com.rennelia.app.util.DialogUtils;
import com.rennelia.app.util.ToastUtils;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RouteFragment extends BaseMainFragment {

    /**
     * Passed to RouteAddFragment as the refresh tag, and matched in onRefresh.
     */
    private static final String TAG = "RouteFragment";
    private FragmentRouteBinding viewHolder;
    /**
     * Assigned only after a response parses, in the same step that sets the new adapter, so a
     * position from a click indexes the list that adapter shows.
     */
    private List<RouteBean> dataList;

    public static RouteFragment newInstance() {
        Bundle args = new Bundle();
        RouteFragment fragment = new RouteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        BaseActivityKit.setStatusBarColor(((BaseActivity) _mActivity), R.color.bg5, true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewHolder = null;
        // Paired with register in onCreateView so that each new view registers only once.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first load waits until the fragment is first shown, not when its view is created.
        loadData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewHolder = FragmentRouteBinding.inflate(inflater, container, false);
        LinearLayout root = viewHolder.getRoot();
        EventBus.getDefault().register(this);//订阅事件
        initView(root);
        return root;
    }

    private void initView(View view) {
        viewHolder.topbar.setTitle("我的路线");
        viewHolder.routeAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When goVerify returns false the add screen does not open.
                if (!DialogUtils.goVerify(_mActivity)) return;
                // A null id and copy false make RouteAddFragment start with no stored id, so it
                // edits a new route.
                startBrotherFragment(RouteAddFragment.newInstance(null, false, TAG));
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(RefreshBean event) {
        if (event.getTag().equals(TAG)) {
            loadData();
        }
    }

    private void loadData() {
        // The list request carries no body; the server decides whose routes to return.
        PostSubscribe.me(this).postBean("/portal/route/list", null, new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String result) {
                try {
                    // A missing or malformed "data" throws inside this try, at the latest at
                    // list.size(). The toast shows and the previous list stays on screen.
                    List<RouteBean> list = JSONObject.parseArray(JSONObject.parseObject(result).getString("data"), RouteBean.class);
                    RouteListAdapter adapter = new RouteListAdapter(_mActivity, list);
                    adapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position, View view, RecyclerView.ViewHolder holder) {
                            RouteBean routeBean = dataList.get(position);
                            // Only the view with id tv_edit opens the editor; a tap anywhere else
                            // on the row starts the search branch.
                            if (view.getId() == R.id.tv_edit) {
                                startBrotherFragment(RouteAddFragment.newInstance(routeBean.getId(), false, TAG));
                            } else {

                                CargoSearchPO cargoSearchPO = new CargoSearchPO();
                                // Each route field is wrapped by cargoSearchPO.add before being
                                // set; truck load gets an empty string because RouteBean supplies
                                // no value for it.
                                cargoSearchPO.setStartCode(cargoSearchPO.add(routeBean.getStartAreaCode()));
                                cargoSearchPO.setEndCode(cargoSearchPO.add(routeBean.getEndAreaCode()));
                                cargoSearchPO.setTruckLoad(cargoSearchPO.add(""));
                                cargoSearchPO.setTruckType(cargoSearchPO.add(routeBean.getTruckType()));
                                cargoSearchPO.setTruckLength(cargoSearchPO.add(routeBean.getTruckLength()));
                                cargoSearchPO.setStartName(cargoSearchPO.add(routeBean.getStartAreaName()));
                                cargoSearchPO.setEndName(cargoSearchPO.add(routeBean.getEndAreaName()));
                                System.out.println(cargoSearchPO);
                                // This fragment has no CargoSearchPO subscriber, so another
                                // subscriber on the bus has to handle the search.
                                EventBus.getDefault().post(cargoSearchPO);
                            }
                        }
                    });
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity);
                    viewHolder.routeList.setLayoutManager(linearLayoutManager);
                    // The count comes from the parsed list, so three routes show 3 in the
                    // brackets.
                    viewHolder.routeTitle.setText("所有路线（" + list.size() + "）");
                    dataList = list;
                    viewHolder.routeList.setAdapter(adapter);

                } catch (Exception e) {
                    ToastUtils.toast("数据错误");
                }

            }

            @Override
            public void onError(String errorMsg) {
            }
        }, _mActivity, true));
    }
}
