/*
 * Shows the details of one message fetched by the id passed to newInstance. onCreateView copies
 * that id into req; after the entry animation the request is posted, the response's data object
 * becomes the NoticeBean field, and initGroupListView turns it into four label and value rows in a
 * single-column list. The detail is fetched once per entry animation and not reloaded on later
 * visibility changes.
 */
package com.rennelia.app.fragment.notice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.adapter.MyInfoAdapter;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.ActionMyBean;
import com.rennelia.app.bean.NoticeBean;
import com.rennelia.app.databinding.FragmentWalletDetailBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.fragment.base.BaseBackFragment;
import com.rennelia.app.util.ToastUtils;
import com.rennelia.app.util.kit.StrKit;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoticeDetailFragment extends BaseBackFragment {


    private FragmentWalletDetailBinding holder;
    private NoticeBean data;
    private MyInfoAdapter mMyInfoAdapter;
    private List<ActionMyBean> mMyData;

    /**
     * The id travels in the arguments so it survives fragment recreation and is read back when the
     * view is created.
     */
    public static NoticeDetailFragment newInstance(String id) {
        NoticeDetailFragment fragment = new NoticeDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        holder = FragmentWalletDetailBinding.inflate(inflater, container, false);
        LinearLayout root = holder.getRoot();
        BaseActivityKit.setTopBarBack(_mActivity, "消息详情", holder.topbar);
        Bundle arguments = getArguments();
        // With no arguments the request is still sent, just without an id.
        if (arguments != null) {
            req.put("id", arguments.getString("id"));
        }
        return root;
    }

    /**
     * Holds only the message id; it is filled in onCreateView, which runs before the request in
     * onEnterAnimationEnd.
     */
    private Map<String, Object> req = new HashMap<>();

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        BaseActivityKit.setStatusBarColor(((BaseActivity) _mActivity), BaseConstant.WHITE_COLOR, true);
    }


    /**
     * Needs data to be set, so it is called only after a successful response; each row pairs a
     * value with its Chinese label, in the order title, read state, time, content.
     */
    private void initGroupListView() {
        mMyData = new ArrayList<>();
        // Appending an empty string makes the title text for the row value.
        mMyData.add(new ActionMyBean(data.getTitle() + "", 0, "标题"));
        // The read flag is shown as text, read or unread.
        mMyData.add(new ActionMyBean(data.isRead() ? "已读" : "未读", 0, "状态"));
        mMyData.add(new ActionMyBean(StrKit.getDate(data.getCreateTime()), 0, "时间"));
        mMyData.add(new ActionMyBean(data.getContent(), 0, "内容"));
        // A grid with a span count of 1 lays the rows out as one vertical column.
        holder.myList.setLayoutManager(new GridLayoutManager(_mActivity, 1));
        mMyInfoAdapter = new MyInfoAdapter(_mActivity, mMyData);
        holder.myList.setAdapter(mMyInfoAdapter);
        mMyInfoAdapter.setOnClickListener(new MyInfoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ActionMyBean actionMyBean) {

            }
        });
    }


    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        PostSubscribe.me(this).post("/bigdata/message/get", req, new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String data) {
                JSONObject resp = JSONObject.parseObject(data);
                // On a rejected response the server message is shown as a toast and no rows are
                // built.
                if (!StrKit.isOk(resp)) {
                    ToastUtils.toast(resp.getString("message"));
                    return;
                }
                // The field is named in full because the callback's own parameter is also called
                // data and hides it.
                NoticeDetailFragment.this.data = resp.getJSONObject("data").toJavaObject(NoticeBean.class);
                initGroupListView();
            }

            @Override
            public void onError(String error) {

            }
        }, _mActivity, true));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets its views be collected while the fragment object itself stays
        // on the back stack.
        holder = null;
    }


}
