/*
 * Lists the user's past orders with checkboxes, gets the invoice amounts for the chosen orders
 * from the server, and opens TaxHistoryOrderForMeSubmitFragment with them. loadData fills list and
 * the adapter, then initCheckView wires the select-all box and the per-row listener. Both
 * listeners keep ids, the chosen order ids as Longs, in step with the checks and call
 * getCalculateData. getCalculateData posts ids and stores the formatted amounts in moneyTax and
 * moneyFee. While the view exists the fragment is on EventBus; a String event equal to TAG, posted
 * by the submit screen after success, clears the selection and reloads.
 */
package com.rennelia.app.fragment.tax;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.R;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.adapter.TaxHistoryOrderAdapter;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.CargoSearchPO;
import com.rennelia.app.bean.OrderHistoryBean;
import com.rennelia.app.databinding.FragmentTaxHistoryOrderForMeListBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.fragment.base.BaseBackFragment;
import com.rennelia.app.util.ToastUtils;
import com.rennelia.app.util.kit.StrKit;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressWarnings({"ALL", "MismatchedQueryAndUpdateOfCollection"})
public class TaxHistoryOrderForMeListFragment extends BaseBackFragment {
    private static final String TAG = "TaxHistoryOrderForMeListFragment";
    private FragmentTaxHistoryOrderForMeListBinding holder;
    private TaxHistoryOrderAdapter adapter;//自定义的适配器
    private CargoSearchPO requestData = new CargoSearchPO();
    List<OrderHistoryBean> list = new ArrayList<>();//历史运单总数据
    List<Long> ids = new ArrayList<>();//已选中运单的id
    // Sized list.size() + 1 by loadData. The select-all listener writes every entry and hands the
    // array to adapter.refresh.
    private boolean[] flag;
    // Static and shared by all instances, holding the tag from the latest newInstance call.
    static String fromTag;
    // Request body for the calculate call; only "ids" is put, and it refers to the ids list
    // itself.
    private Map<String, Object> req = new HashMap<>();

    // moneyTax holds the formatted invoiceTotalMoney and moneyFee the formatted invoiceTax from
    // the last calculate reply. Both are empty before any calculation and after a failed one.
    String moneyTax = "";
    String moneyFee = "";


    public static TaxHistoryOrderForMeListFragment newInstance(String tag) {
        fromTag = tag;
        Bundle args = new Bundle();
        TaxHistoryOrderForMeListFragment fragment = new TaxHistoryOrderForMeListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        holder = FragmentTaxHistoryOrderForMeListBinding.inflate(inflater, container, false);
        View view = holder.getRoot();
        BaseActivityKit.setTopBarBack(_mActivity, "历史运单列表", holder.topbar);
        // Matched by the unregister in onDestroyView, so events arrive only while the view exists.
        EventBus.getDefault().register(this);

        // Opens the invoice record list for this user.
        Button btnInfo = holder.topbar.addRightTextButton("开票记录", 2);
        btnInfo.setTextColor(ContextCompat.getColor(_mActivity, R.color.gray3));
        btnInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                start(TaxHistoryInvoiceRecordFragment.newInstance(TAG));
            }
        });
        requestData.setPage(1);
        adapter = new TaxHistoryOrderAdapter(_mActivity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);
        holder.recyclerView.setLayoutManager(layoutManager);
        holder.recyclerView.setAdapter(adapter);
        holder.submit.setBackgroundColor(BaseConstant.THEME_COLOR);
        holder.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The amounts passed on are whatever the last calculate reply left, which can be
                // empty strings if it failed.
                if (ids.size() > 0) {
                    // ids is passed as the same list object, not a copy.
                    start(TaxHistoryOrderForMeSubmitFragment.newInstance(TAG, moneyTax, moneyFee, ids));
                } else {
                    ToastUtils.toast("请至少选择一个运单");
                }
            }
        });
        return view;
    }




    // Every String posted on the default bus reaches this method, so only one equal to TAG is
    // acted on.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaxHistoryOrderForMeSubmitEvent(String tag) {
        if (!tag.equals(TAG)) {// 不是发给本页面的事件,直接return
            return;
        }
        ids.clear();
        loadData();
        // Unchecking a checked select-all fires its listener, which resets the flags and
        // recalculates. An unchecked box fires nothing, so the amounts are recalculated here
        // directly for the now-empty ids.
        if (holder.selectAll.isChecked()){
            holder.selectAll.setChecked(false);
        } else {
            getCalculateData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        holder = null;
        EventBus.getDefault().unregister(this);
    }


    // Resets the page to 1 and posts with no parameters. A reply that StrKit.isOk accepts replaces
    // list with the parsed "data" array and passes it to the adapter with mode 1.
    public void loadData() {
        requestData.setPage(1);
        PostSubscribe.me(this).post("/portal/invoice/select-order", null,
            new OnHttpSubscribe(new OnHttpListener() {
                @Override
                public void onComplete(String data) {
                    try {
                        JSONObject jsObj = JSONObject.parseObject(data);
                        if (StrKit.isOk(jsObj)) {
                            list.clear();
                            list = jsObj.getJSONArray("data").toJavaList(OrderHistoryBean.class);
                            // With no orders returned, flag and the listeners from the previous
                            // load stay as they were.
                            adapter.setData(list, 1);
                            if (list.size() > 0) {
                                // For example, 3 orders give flag a length of 4 and
                                // initCheckView(4), so select-all writes indices 0 to 3.
                                flag = new boolean[list.size() + 1];
                                // Runs again on each non-empty load, replacing both listeners with
                                // ones that capture the new size and array length.
                                initCheckView(list.size()+1);
                            }
                        } else {
                            // A rejected reply shows the server's message and leaves list and the
                            // adapter as they were.
                            ToastUtils.toast(jsObj.getString("message"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(String errorMsg) {
                }
            }, _mActivity, true));
    }

    // size is the flag length and bounds the select-all loop; the row listener reads list and ids
    // directly.
    private void initCheckView(int size) {
        holder.selectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            /*
              全选框切换时，同步所有条目的勾选状态，并重建已选中的id列表
             */
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Every flag, including the extra last entry, takes the new select-all state.
                for (int i = 0; i < size; i++) {
                    flag[i] = b;
                }
                adapter.refresh(flag);//刷新所有条目的勾选状态

                ids.clear();
                if (b) {//全选：加入所有运单id
                    // Each order's string id is parsed as a long, in list order; an id that isn't
                    // a number throws NumberFormatException here.
                    for (int i = 0; i < list.size(); i++) {
                        ids.add(Long.parseLong(list.get(i).getId()));
                    }
                } else {//全不选
                    ids.clear();
                }
                // Runs on both check and uncheck, so unchecking posts an empty ids list to the
                // server.
                getCalculateData();//请求后台计算开票金额
            }
        });

        /*
          单个条目勾选/取消时，更新已选中的id列表，并根据选中数量联动全选框
         */
        adapter.setOnCheckListener(new TaxHistoryOrderAdapter.OnCheckListener() {
            @Override
            public void onCheck(int position, String isTrue) {
                // The adapter reports the new state as the string "true" or "false"; any other
                // value changes nothing.
                if (isTrue.equals("true")) {//勾选单个运单
                    ids.add(Long.parseLong(list.get(position).getId()));
                    // When the last unchecked order gets checked while select-all is off, the
                    // amounts are not calculated here. Checking select-all rebuilds ids from the
                    // whole list and calls getCalculateData itself.
                    if (ids.size() < list.size()) {//未全部选中
                        // For example, with 3 orders, checking the second brings ids to 2, fewer
                        // than 3, so the amounts are recalculated here.
                        getCalculateData();
                    } else {//已全部选中，勾上全选框
                        if (!holder.selectAll.isChecked()) {
                            holder.selectAll.setChecked(true);
                        } else {
                            getCalculateData();
                        }
                    }
                } else if (isTrue.equals("false")) {//取消勾选单个运单
                    // The boxed Long makes this List.remove(Object), which drops the first entry
                    // equal to that id rather than an index.
                    ids.remove(Long.valueOf(Long.parseLong(list.get(position).getId())));
                    if (ids.size() > 0) {
                        getCalculateData();
                    } else {
                        // When the last id is removed, the amounts are recalculated for an empty
                        // selection. Unchecking select-all then fires its listener, which clears
                        // ids and recalculates once more.
                        getCalculateData();
                        if (holder.selectAll.isChecked()) {
                            holder.selectAll.setChecked(false);
                        }
                    }
                }
            }
        });

    }

    // Puts the current ids into req and posts it as JSON. On an accepted reply it formats three
    // BigDecimals from the "data" object with at most two decimals, rounding half up. For example,
    // 12.345 gives "12.35", 10 gives "10" and 0.5 gives "0.5".
    private void getCalculateData() {
        req.put("ids", ids);
        PostSubscribe.me(this).postJson("/portal/invoice/calculate", req,
                new OnHttpSubscribe(new OnHttpListener() {
                    @Override
                    public void onComplete(String data) {
                        try {
                            JSONObject jsObj = JSONObject.parseObject(data);
                            if (StrKit.isOk(jsObj)) {
                                //金额最多保留两位小数
                                NumberFormat nf = new DecimalFormat("#0.##");
                                nf.setRoundingMode(RoundingMode.HALF_UP);
                                // invoiceTotalMoney goes to moneyTax and tvMoneyTax, invoiceTax
                                // goes to moneyFee and tvMoneyFee, and invoiceMoney is only shown,
                                // never stored.
                                moneyTax = nf.format(jsObj.getJSONObject("data").getBigDecimal("invoiceTotalMoney"));
                                moneyFee = nf.format(jsObj.getJSONObject("data").getBigDecimal("invoiceTax"));
                                holder.tvMoneyTotal.setText("￥" + nf.format(jsObj.getJSONObject("data").getBigDecimal("invoiceMoney")));
                                holder.tvMoneyFee.setText("￥" + moneyFee);
                                holder.tvMoneyTax.setText("￥" + moneyTax);
                            } else {
                                // A rejected reply keeps the previous amounts and labels.
                                ToastUtils.toast(jsObj.getString("message"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A reply whose data can't be read leaves no amounts behind, so submit
                            // would pass empty strings.
                            clearCalculateData();
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        clearCalculateData();
                        ToastUtils.toast(errorMsg);
                    }
                }, _mActivity, true));
    }

    // Empties both stored amounts and the three labels. The null check covers replies that arrive
    // after onDestroyView has cleared holder.
    private void clearCalculateData() {
        moneyTax = "";
        moneyFee = "";
        if (holder != null) {
            holder.tvMoneyTotal.setText("");
            holder.tvMoneyFee.setText("");
            holder.tvMoneyTax.setText("");
        }
    }


    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        loadData();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        BaseActivityKit.setStatusBarColor((BaseActivity) _mActivity, BaseConstant.WHITE_COLOR, true);
    }
}
