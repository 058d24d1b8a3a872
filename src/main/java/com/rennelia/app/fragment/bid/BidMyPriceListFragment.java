/*
 * Shows the user's own bids in a RecyclerView and acts on the text of the tapped control. Tapping
 * 报价 asks for an amount, then a payment password, and posts a new bid; 议价 opens the bargain list
 * for that bid; 同意 and 拒绝 ask for confirmation and then accept or cancel the bargain on the
 * server. After a successful action the alert's button reloads the list through loadData, which
 * also runs first when the enter animation ends and again when this class's TAG arrives over
 * EventBus. EventBus registration spans onCreateView to onDestroyView.
 */
package com.rennelia.app.fragment.bid;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.adapter.BidMyPriceListAdapter;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.BidMyPriceListBean;
import com.rennelia.app.databinding.FragmentBidMyPriceListBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.fragment.base.BaseBackFragment;
import com.rennelia.app.fragment.trans_price.MyBargainListFragment;
import com.rennelia.app.util.DialogUtils;
import com.rennelia.app.util.SoftKeyboardUtils;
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

public class BidMyPriceListFragment extends BaseBackFragment {

    private FragmentBidMyPriceListBinding holder;

    private BidMyPriceListAdapter adapter;

    private static final String TAG = "BidMyPriceListFragment";
    /**
     * Static: the most recent newInstance call sets it for all instances.
     */
    static String fromTag;

    /**
     * The bundle stays empty; the origin tag goes to the static fromTag instead.
     */
    public static BidMyPriceListFragment newInstance(String _fromTag){
        fromTag = _fromTag;
        Bundle bundle = new Bundle();
        BidMyPriceListFragment fragment = new BidMyPriceListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Last list loaded by loadData; the click handler indexes it by adapter position, so it must
     * be the same list the adapter shows.
     */
    List<BidMyPriceListBean> dataList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Request body for the add-bid call, filled in three steps: cargo_id on the row tap, bid_money
     * after the amount dialog, pwd from the password popup. It is reused across bids, so keys are
     * overwritten rather than cleared.
     */
    private Map<String, Object> bidreq  = new HashMap<String, Object>();

    PasswordPopup passwordPopup;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        holder = FragmentBidMyPriceListBinding.inflate(inflater, container, false);
        LinearLayout rootView = holder.getRoot();
        BaseActivityKit.setTopBarBack(_mActivity,"我的报价列表",holder.topbar);
        adapter = new BidMyPriceListAdapter(_mActivity);
        // The action is chosen by the trimmed text of the tapped view, so these literals must
        // match what BidMyPriceListAdapter displays.
        adapter.setOnItemClickListener((position, holder1, vh) -> {
            adapter.getItem(position);
            TextView tx = (TextView)holder1;
            if(tx.getText().toString().trim().equals("报价")){
                bidreq.put("cargo_id",dataList.get(position).getId());
                showBidDialog();
            }else if(tx.getText().toString().trim().equals("议价")){
                // A row without a bid id cannot be bargained; the id string is parsed as a long,
                // and TAG is the same string onMyBargainListFragmentEvent waits for.
                if(dataList.get(position).getBidId() == null){
                    ToastUtils.toast("参数错误");
                }else{
                    start(MyBargainListFragment.newInstance(TAG,Long.parseLong(dataList.get(position).getBidId()),""));
                }
            }else if(tx.getText().toString().trim().equals("同意")){
                // The bid id is looked up in dataList when the confirm button is pressed, not when
                // the row was tapped.
                DialogUtils.confirm(_mActivity, "系统提示", "您确定同意该议价吗？", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        agreeBidBarginData(dataList.get(position).getBidId());
                    }
                });
            }else if(tx.getText().toString().trim().equals("拒绝")){
                DialogUtils.confirm(_mActivity, "系统提示", "拒绝操作，价格将会重置为初始报价！", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        cancelBidBarginData(dataList.get(position).getBidId());
                    }
                });
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);
        holder.recyclerList.setLayoutManager(layoutManager);
        holder.recyclerList.setAdapter(adapter);
        // Events are delivered only between this call and the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        return rootView;
    }

    /**
     * Posts the bid id to the discuss-cancel endpoint; on success the alert's button reloads the
     * list, otherwise the server's message is shown in an alert.
     */
    public void cancelBidBarginData(String bidId){
        String url = "/portal/cargo-bid/discuss-cancel";
        Map<String, Object> map = Kv.by("bid_id", bidId);
        PostSubscribe.me(this).post(url, map, new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String result) {
                JSONObject jsonObject = JSONObject.parseObject(result);
                if (StrKit.isOk(jsonObject)) {
                    DialogUtils.alert(_mActivity, "操作成功",new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                            loadData();
                        }
                    });
                } else {
                    DialogUtils.alert(_mActivity, jsonObject.getString("message"));
                }
            }

            @Override
            public void onError(String e) {
                ToastUtils.toast(e);
            }
        }, _mActivity, true));
    }


    /**
     * Same flow as cancelBidBarginData against the discuss-agree endpoint.
     */
    public void agreeBidBarginData(String bidId){
        String url = "/portal/cargo-bid/discuss-agree";
        Map<String, Object> map = Kv.by("bid_id",bidId);
        PostSubscribe.me(this).post(url, map, new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String result) {
                JSONObject jsonObject = JSONObject.parseObject(result);
                if (StrKit.isOk(jsonObject)) {
                    DialogUtils.alert(_mActivity, "操作成功",new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                            loadData();
                        }
                    });
                } else {
                    DialogUtils.alert(_mActivity, jsonObject.getString("message"));
                }
            }

            @Override
            public void onError(String e) {
                ToastUtils.toast(e);
            }
        }, _mActivity, true));
    }

    /**
     * Three nested steps: the number dialog yields the amount, the password popup yields the
     * password, and only then is bidreq posted; cargo_id must already be in bidreq from the row
     * tap.
     */
    private void showBidDialog(){
        DialogUtils.editNumberDialog(_mActivity, "输入竞标报价","填写报价金额", "", text -> {
            bidreq.put("bid_money",text);
            SoftKeyboardUtils.showKeyboard(_mActivity);

            // The response callbacks read passwordPopup again, so it must still be set when the
            // reply arrives. onDestroyView clears it.
            passwordPopup = new PasswordPopup(_mActivity, pwd-> {
                bidreq.put("pwd",pwd);
                String url = "/portal/cargo/add-bid-money";
                PostSubscribe.me().post(url, bidreq, new OnHttpSubscribe(new OnHttpListener() {
                    @Override
                    public void onComplete(String result) {
                        JSONObject jsonObject = JSONObject.parseObject(result);
                        // The popup stays open until the user closes the success alert; on a
                        // rejected reply it closes at once, and on a network error it stays open.
                        if (StrKit.isOk(jsonObject)) {
                            DialogUtils.alert(_mActivity,"报价成功",new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    loadData();
                                    dialog.dismiss();
                                    passwordPopup.dismiss();
                                }
                            });
                        } else {
                            DialogUtils.alert(_mActivity, jsonObject.getString("message"));
                            passwordPopup.dismiss();
                        }
                    }

                    @Override
                    public void onError(String e) {
                        ToastUtils.toast(e);
                    }
                }, _mActivity, true));
            });
            // The list view only supplies the window to attach to; the popup sits at the bottom
            // centre with no offset.
            passwordPopup.showAtLocation(holder.recyclerList, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        });
    }

    /**
     * Runs on the main thread, so loadData may touch views; every String posted on the default bus
     * arrives here, and only this class's TAG triggers a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMyBargainListFragmentEvent(String tag){
        if(TAG.equals(tag)){
            loadData();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here on holder is null, so view work must only happen while the view exists.
        holder = null;
        passwordPopup = null;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * If data is null, a toast is shown and the adapter keeps its previous rows. An empty list
     * clears the adapter and shows a toast. The list is made visible only for a non-empty result. Any exception in handling shows
     * a parse-error toast.
     */
    public void loadData(){
        PostSubscribe.me(this).post("/portal/cargo-bid/list", null, new OnHttpSubscribe(new OnHttpListener(){
            @Override
            public void onComplete(String result) {
                JSONObject resultJSON;
                try {
                    resultJSON = JSONObject.parseObject(result);
                    if(StrKit.isOk(resultJSON)){
                        JSONObject dataJSON = JSONObject.parseObject(result);
                        if(dataJSON.getString("data") == null){
                            ToastUtils.toast("暂无数据");
                            return;
                        }
                        // Replaces the list the click handler reads before the adapter receives
                        // that same list object.
                        dataList = JSONObject.parseObject(result).getJSONArray("data").toJavaList(BidMyPriceListBean.class);
                        if(dataList.size()>0){
                            holder.recyclerList.setVisibility(View.VISIBLE);
                            adapter.setData(dataList);
                            adapter.notifyDataSetChanged();
                        }else {
                            adapter.setData(dataList);
                            adapter.notifyDataSetChanged();
                            ToastUtils.toast("暂无数据");
                        }
                    }else{
                        DialogUtils.alert(_mActivity,JSONObject.parseObject(result).getString("message"));
                    }
                } catch (Exception e) {
                    ToastUtils.toast("数据解析错误");
                }
            }
            @Override
            public void onError(String e) {
                ToastUtils.toast(e);
            }
        },_mActivity,true));
    }


    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // The first load of the list happens here, after the enter animation has finished.
        loadData();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Replaces the base class's primary colour with BaseConstant.WHITE_COLOR while keeping
        // light-mode status-bar text.
        BaseActivityKit.setStatusBarColor((BaseActivity)_mActivity,BaseConstant.WHITE_COLOR,true);
    }

}
