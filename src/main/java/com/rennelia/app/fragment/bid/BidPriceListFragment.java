/*
 * Lists the bids placed on one cargo and lets the user either open bargaining on a bid or choose
 * it as the winner after entering a trade password. newInstance puts the cargo id into the
 * arguments, and onCreateView copies it into the list request, wires the row clicks and registers
 * with EventBus. The first load starts in onEnterAnimationEnd. Choosing a winner runs a confirm
 * dialog, then a password popup, then submitBidInfo, and success returns to the previous page. A
 * String event equal to TAG reloads the list, and the EventBus registration in onCreateView is
 * paired with the unregister in onDestroyView.
 */
package com.rennelia.app.fragment.bid;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.rennelia.app.R;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.adapter.BidPriceListAdapter;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.BidDetailBean;
import com.rennelia.app.databinding.FragmentBidPriceListBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.fragment.base.BaseBackFragment;
import com.rennelia.app.fragment.listener.OnItemClickListener;
import com.rennelia.app.fragment.trans_price.MyBargainListFragment;
import com.rennelia.app.util.DialogUtils;
import com.rennelia.app.util.ToastUtils;
import com.rennelia.app.util.kit.Kv;
import com.rennelia.app.util.kit.StrKit;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;
import com.rennelia.app.view.wxkeyboard.widget.PasswordPopup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//报价列表

public class BidPriceListFragment extends BaseBackFragment {

    /**
     * These are static, so each newInstance call overwrites the cargo id and tag for every
     * instance. The arguments Bundle carries this instance's cargo id.
     */
    static long cargo_id;
    static String fromTag;
    /**
     * 视图绑定
     **/
    private FragmentBidPriceListBinding holder;
    /**
     * 报价数据
     **/
    private List<BidDetailBean> dataList;

    private BidPriceListAdapter adapter;
    /**
     * Shared between showBidDialog, which creates it, and the response callback in submitBidInfo,
     * which closes it.
     */
    private PasswordPopup passwordPopup;
    private static final String TAG = "BidPriceListFragment";

    /**
     * Parameters for loadData. They hold nothing until onCreateView adds cargo_id, so loadData
     * depends on the view having been created first.
     */
    private Map<String, Object> bidreq = new HashMap<>();
    private Map<String, Object> orderReq = new HashMap<>();

    /**
     * Call this rather than the constructor, because onCreateView reads "cargo_id" from the
     * arguments set here.
     */
    public static BidPriceListFragment newInstance(String tag, long cargoId) {
        cargo_id = cargoId;
        fromTag = tag;
        Bundle args = new Bundle();
        args.putLong("cargo_id", cargoId);
        BidPriceListFragment fragment = new BidPriceListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        holder = FragmentBidPriceListBinding.inflate(inflater, container, false);
        LinearLayout view = holder.getRoot();
        BaseActivityKit.setTopBarBack(_mActivity, "报价列表", holder.topbar);
        // Registering a second time without unregistering makes EventBus throw, so this stays
        // paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        // The cargo id is read once, at view creation, from this instance's arguments.
        bidreq.put("cargo_id", getArguments().getLong("cargo_id"));
        adapter = new BidPriceListAdapter(_mActivity);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view, RecyclerView.ViewHolder viewHolder) {
                // The adapter item is what gets passed to the dialog, while the bargain and status
                // checks below read dataList at the same position.
                BidDetailBean item = adapter.getItem(position);

                switch (view.getId()) {
                    case R.id.bid_price://议价
                        // TAG is passed as the origin, and it is also the string that
                        // onMyBargainListFragmentEvent matches, so an event posted with it reloads
                        // this list.
                        start(MyBargainListFragment.newInstance(TAG, dataList.get(position).getId(), dataList.get(position).getBidderId()));
                        break;
                    case R.id.bid_select://选择中标
                        // Only status "Y" allows picking a winner. Any other value, such as "N",
                        // shows the alert instead.
                        if (dataList.get(position).getStatus().equals("Y")) {
                            //选择后发起订单，等待交易密码
                            showBidDialog(item);
                        } else {
                            DialogUtils.alert(_mActivity, "您添加的议价对方还未回复，暂时不能操作中标");
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);
        holder.recyclerList.setLayoutManager(layoutManager);
        holder.recyclerList.setAdapter(adapter);
        return view;
    }

    private void showBidDialog(BidDetailBean bidPriceListBean) {
        DialogUtils.confirm(_mActivity, "系统提示", "确定该承运人中标吗？", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
             //这里弹出交易密码弹层
                passwordPopup = new PasswordPopup(_mActivity, pwd -> {
                    // Runs with the entered password and submits it together with this bid's id.
                    submitBidInfo(bidPriceListBean.getId(), pwd);
                });
                // The popup is anchored to the list and shown at the bottom centre with no offset.
                passwordPopup.showAtLocation(holder.recyclerList, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

                dialog.dismiss();
            }
        });
    }

    private void submitBidInfo(long bidId, String pwd) {
        // The request body carries bid_id and pwd.
        Map<String, Object> req = Kv.by("bid_id",bidId).set("pwd",pwd);
        PostSubscribe.me(this).postJson("/portal/order/add-bid-order", req, new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String result) {
                try {
                    JSONObject resultJson = JSONObject.parseObject(result);
                    // The popup is closed before the outcome is checked, so a success and a
                    // server-side failure both close it. The catch block below closes it when
                    // parsing fails.
                    passwordPopup.dismiss();
                    if (StrKit.isOk(resultJson)) {   //成功

                        DialogUtils.alert(_mActivity, "提交中标成功", new QMUIDialogAction.ActionListener() {

                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                                // Once the success dialog is acknowledged, this page is left.
                                _mActivity.onBackPressed();
                            }
                        });
                    } else {
                        DialogUtils.alert(_mActivity, resultJson.getString("message"));
                    }
                } catch (Exception e) {
                    if (passwordPopup != null) {
                        passwordPopup.dismiss();
                    }
                    ToastUtils.toast("数据解析错误");
                }
            }

            @Override
            public void onError(String errorMsg) {
                // This path only toasts and does not dismiss the password popup.
                ToastUtils.toast(errorMsg);
            }
        }, _mActivity, true));
    }

    /**
     * 收到本页标记的事件时刷新列表
     *
     * @param str
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMyBargainListFragmentEvent(String str) {
        // Every String posted on the bus reaches this method, and only one equal to TAG triggers a
        // reload. Writing TAG.equals(str) also tolerates a null str.
        if (TAG.equals(str)) {
            loadData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The popup reference is dropped when the view is destroyed. A new popup is built on every confirm.
        passwordPopup = null;
        holder = null;
        // Pairs with the register call in onCreateView.
        EventBus.getDefault().unregister(this);
    }


    public void loadData() {
        // Sends bidreq, which holds the cargo_id, and replaces the adapter's data with the
        // returned "data" array.
        PostSubscribe.me(this).post("/portal/cargo/select-cargo-bid", bidreq, new OnHttpSubscribe(
                new OnHttpListener() {
                    @Override
                    public void onComplete(String result) {

                        try {
                            // The same result string is parsed again in each branch that uses it.
                            if (StrKit.isOk(JSONObject.parseObject(result))) {//成功

                                dataList = JSONObject.parseObject(result)
                                        .getJSONArray("data")
                                        .toJavaList(BidDetailBean.class);
                                // An empty list also shows a toast. The recycler's visibility
                                // stays as it was.
                                adapter.setData(dataList);
                                adapter.notifyDataSetChanged();
                                // With three bids, the list is made visible. With zero, only the
                                // toast appears.
                                if (dataList.size() > 0) {
                                    holder.recyclerList.setVisibility(View.VISIBLE);
                                } else {
                                    ToastUtils.toast("暂无数据");
                                }

                            } else {
                                // On failure, the server's "message" field is shown in an alert.
                                DialogUtils.alert(_mActivity, JSONObject.parseObject(result).getString("message"));
                            }
                        } catch (Exception e) {
                            ToastUtils.toast("数据解析错误");
                        }

                    }

                    @Override
                    public void onError(String errorMsg) {
                        ToastUtils.toast(errorMsg);
                    }
                }, _mActivity, true)
        );
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // The first request is made here, after the enter transition finishes, rather than in
        // onCreateView.
        loadData();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Sets the status bar to white each time this fragment becomes visible.
        BaseActivityKit.setStatusBarColor((BaseActivity) _mActivity, BaseConstant.WHITE_COLOR, true);
    }
}
