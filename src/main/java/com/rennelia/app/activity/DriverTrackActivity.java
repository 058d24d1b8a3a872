/*
 * Shows the track of a delivery. Pages of points for the order in the "orderId" extra are fetched
 * from /portal/order/track, listed in a RecyclerView and drawn as one polyline. loadData runs once
 * from onCreate, then again each time the list scrolls to its end while more pages remain. Each
 * successful response appends to points, advances nowPage and redraws the whole track. points and
 * the adapter rows stay index-aligned, so tapping row n centres the map on points[n].
 */
package com.rennelia.app.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.rennelia.app.adapter.DriverTrackAdapter;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.DriverTrackBean;
import com.rennelia.app.databinding.ActivityDriverTrackBinding;
import com.rennelia.app.fragment.listener.BaseRecyclerOnScrollListener;
import com.rennelia.app.fragment.listener.OnItemClickListener;
import com.rennelia.app.util.ToastUtils;
import com.rennelia.app.util.kit.Kv;
import com.rennelia.app.util.kit.StrKit;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;

import java.util.ArrayList;
import java.util.List;

/** 运输轨迹 */
public class DriverTrackActivity extends MapActivity {
    private ActivityDriverTrackBinding holder;
    private DriverTrackAdapter adapter;
    /**
     * Positions from all loaded pages, in response order; cleared only when page 1 arrives.
     */
    private List<LatLng> points = new ArrayList<>();
    /**
     * Next page to request, starting at 1. It is raised only after a successful response, so a
     * failed request retries the same page.
     */
    private int nowPage = 1;
    /**
     * Becomes true once the server reports no page beyond the last one fetched; after that,
     * scrolling to the end fetches nothing.
     */
    private boolean dataLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        holder = ActivityDriverTrackBinding.inflate(getLayoutInflater());
        createMap(holder.map, savedInstanceState);
        initView();
        setContentView(holder.getRoot());
        loadData();
    }

    private void initView() {
        setTopBar(holder.topbar, "运输轨迹");

        adapter = new DriverTrackAdapter(this);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view, RecyclerView.ViewHolder viewHolder) {
                // Zoom 14 gives a close view of the tapped row's point.
                holder.map.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(points.get(position), 14));
            }
        });
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        holder.recyclerView.addOnScrollListener(new BaseRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                if (!dataLoaded) loadData();
            }
        });
        holder.recyclerView.setAdapter(adapter);
    }

    private void loadData() {
        Kv req = Kv.by("order_id", getIntent().getStringExtra("orderId"));
        req.set("page", nowPage);
        PostSubscribe.me(this).post("/portal/order/track", req, new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String result) {
                JSONObject jsonObject = JSONObject.parseObject(result);
                if (!StrKit.isOk(jsonObject)) {
                    ToastUtils.toast(jsonObject.getString("message"));
                    return;
                }
                JSONObject data = jsonObject.getJSONObject("data");
                JSONArray list = data.getJSONArray("list");
                // Page 1 replaces earlier points so a repeated first load does not duplicate them;
                // later pages append.
                if (nowPage < 2) {
                    points.clear();
                }
                for (int i = 0; i < list.size(); i++) {
                    points.add(new LatLng(list.getJSONObject(i).getDoubleValue("lat"), list.getJSONObject(i).getDoubleValue("lng")));
                }
                // E.g. pages = 3: after fetching page 3 this becomes true; after page 2 it stays
                // false and nowPage moves on to 3.
                dataLoaded = data.getInteger("pages") <= nowPage;
                adapter.setData(list.toJavaList(DriverTrackBean.class), nowPage);
                adapter.setLoadState(dataLoaded ? adapter.LOADING_END : adapter.LOADING_COMPLETE);
                nowPage += 1;
                showTrack();
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtils.toast("请求失败：" + errorMsg);
            }
        }, this));
    }

    private void showTrack() {
        // Clearing first removes the previous line and marker, because every call redraws all
        // points from scratch.
        holder.map.getMap().clear();
        if (points.isEmpty()) {
            return;
        }
        holder.map.getMap().addPolyline(new PolylineOptions().addAll(points).width(10).color(BaseConstant.THEME_COLOR));
        // The first point is labelled as the latest position, and the camera centres on it at zoom
        // 12.
        holder.map.getMap().addMarker(new MarkerOptions().position(points.get(0)).title("最新位置"));
        holder.map.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(points.get(0), 12));
    }
}
