/*
 * Shows the user's route-order commissions in a list and lets each row be cancelled, agreed at its
 * price, or opened for bargaining. onCreateView builds the binding, the adapter and its click
 * dispatch, and registers on EventBus. The first fetch runs in onEnterAnimationEnd. cancelAuthor
 * and agreePrice post the row id and reload the whole list when the server reports success.
 * dataList is replaced by each successful load and is what click positions index into. A String
 * event equal to TAG, posted back by child pages, triggers a reload until onDestroyView
 * unregisters.
 */
package com.rennelia.app.fragment.trans_price;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.rennelia.app.R;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.adapter.MyAuthorListAdapter;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.MyAuthorListBean;
import com.rennelia.app.databinding.FragmentMyAuthorListBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.fragment.base.BaseBackFragment;
import com.rennelia.app.fragment.base.Session;
import com.rennelia.app.util.DialogUtils;
import com.rennelia.app.util.ToastUtils;
import com.rennelia.app.util.kit.StrKit;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyAuthorListFragment extends BaseBackFragment {
    private static final String TAG = "MyAuthorListFragment";
    private FragmentMyAuthorListBinding holder;
    private MyAuthorListAdapter adapter;
    /**
     * Null until the first successful load, then replaced wholesale by each one. The adapter is
     * given this same list, so a click position indexes the row the user sees.
     */
    List<MyAuthorListBean> dataList;
    static String fromTag;

    public static MyAuthorListFragment newInstance(String from) {
        // The from argument goes only into this static and not into the Bundle, so every instance
        // shares the last value and nothing restores it after recreation.
        fromTag = from;
        Bundle args = new Bundle();
        MyAuthorListFragment fragment = new MyAuthorListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        holder = FragmentMyAuthorListBinding.inflate(inflater, container, false);
        View view = holder.getRoot();
        // Paired with the unregister in onDestroyView, so onMyAuthorAgreeEvent only runs while
        // this fragment has a view.
        EventBus.getDefault().register(this);

        BaseActivityKit.setTopBarBack(_mActivity, "我的委托", holder.topbar);

        adapter = new MyAuthorListAdapter(_mActivity);
        // Dispatches on the id of the clicked child view; position is the adapter row, used
        // directly as an index into dataList.
        adapter.setOnItemClickListener((position, view1, viewHolder) -> {
            switch (view1.getId()) {
                case R.id.author_cancel:
                    DialogUtils.confirm(_mActivity, "系统提示", "确定要取消委托吗？", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            // The row id is read when the dialog is confirmed, not when the button
                            // was tapped.
                            cancelAuthor(dataList.get(position).getId());
                            dialog.dismiss();
                        }
                    });
                    break;
                case R.id.author_agree:

                    // Compares the row's companyUserId with the logged-in user's numeric id turned
                    // into a string. For example, user id 42 matches only the string "42". On a
                    // match, agreeing is a direct confirmed call; otherwise the agree page opens
                    // with the whole row.
                    if(dataList.get(position).getCompanyUserId().equals(String.valueOf(Session.getUser(_mActivity).getId()))){
                        DialogUtils.confirm(_mActivity, "系统提示", "确定要同意该价格运输吗？", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                agreePrice(dataList.get(position).getId());
                                dialog.dismiss();
                            }
                        });
                    }else{
                        // TAG is handed over so the child page can post it back on the bus and
                        // make this list reload.
                        start(MyAuthorAgreeFragment.newInstance(TAG,dataList.get(position)));
                    }
                    break;
                case R.id.author_price:
                    TextView tv = view1.findViewById(R.id.author_price);
                    // The same button only navigates when its trimmed text is exactly "议价"; any
                    // other label makes the tap do nothing.
                    if(tv.getText().toString().trim().equals("议价")){
                        // Passing TAG makes MyBargainListFragment take its route-order branch and
                        // query replies by this order id.
                        start(MyBargainListFragment.newInstance(TAG,dataList.get(position).getId(),dataList.get(position).getCompanyUserId()));
                    }
                    break;
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);
        holder.recyclerList.setLayoutManager(layoutManager);
        holder.recyclerList.setAdapter(adapter);
        return view;
    }

    /**
     * Posts {"id": id}. On success the list is reloaded from the server rather than patched
     * locally. A rejected request shows the server's "message", unparsable JSON shows a
     * parse-error toast, and a transport failure toasts the error text.
     */
    final void agreePrice(long id){
        Map<String,Object> json = new HashMap<>();
        json.put("id",id);
        PostSubscribe.me(this).post("/portal/route-order/agree", json, new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String data) {
                try {
                    boolean result = StrKit.isOk(JSONObject.parseObject(data));
                    if (result) {
                        ToastUtils.toast("提交成功");
                        loadData();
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMyAuthorAgreeEvent(String str) {
        if (TAG.equals(str)) {
            loadData();
        }
    }

    /**
     * Same request and result handling as agreePrice, against the cancel endpoint.
     */
    public void cancelAuthor(long id){
        Map<String,Object> json = new HashMap<>();
        json.put("id",id);
        PostSubscribe.me(this).post("/portal/route-order/cancel", json, new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String data) {
                try {
                    boolean result = StrKit.isOk(JSONObject.parseObject(data));
                    if (result) {
                        ToastUtils.toast("取消成功");
                        loadData();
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
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding after the base class has torn down the view.
        holder = null;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // The first fetch waits for the enter transition to finish instead of running in
        // onCreateView.
        loadData();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reapplied each time the fragment becomes visible, including on return from a child page.
        BaseActivityKit.setStatusBarColor((BaseActivity) _mActivity, BaseConstant.WHITE_COLOR, true);
    }

    public void loadData() {
        // Sends no body; the server works out which orders belong to the current session.
        PostSubscribe.me(this).post("/portal/route-order/list", null, new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String data) {
                try {
                    boolean result = StrKit.isOk(JSONObject.parseObject(data));
                    if (result) {
                        // A missing or null "data" and an empty array both end in the same toast
                        // and clear the list. The list is made visible only when at least one row
                        // arrives.
                        if (JSONObject.parseObject(data).getString("data") == null) {
                            dataList = new ArrayList<>();
                            adapter.setData(dataList);
                            adapter.notifyDataSetChanged();
                            ToastUtils.toast("暂无数据");
                        } else {
                            // A "data" value that is not a JSON array fails here and is reported
                            // by the catch below as a parse error.
                            dataList = JSONObject.parseObject(data).getJSONArray("data").toJavaList(MyAuthorListBean.class);
                            if(dataList.size()>0){
                                holder.recyclerList.setVisibility(View.VISIBLE);
                                adapter.setData(dataList);
                                adapter.notifyDataSetChanged();
                            }else{
                                adapter.setData(dataList);
                                adapter.notifyDataSetChanged();
                                ToastUtils.toast("暂无数据");
                            }
                        }
                    } else {
                        // A failed status is shown in a dialog with the server's message and
                        // leaves the current rows unchanged.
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
