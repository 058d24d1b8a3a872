/*
 * Shows the details of one wallet transaction as a read-only list. newInstance stores the
 * transaction id in the arguments, onCreateView copies it into the req map, and
 * onEnterAnimationEnd posts that map to the server. On a successful reply the data object is
 * mapped to a WalletBean, and initGroupListView turns its fields into labelled rows for
 * MyInfoAdapter; until then the list stays empty.
 */
package com.rennelia.app.fragment.wallet;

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
import com.rennelia.app.bean.WalletBean;
import com.rennelia.app.databinding.FragmentWalletDetailBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.fragment.base.BaseBackFragment;
import com.rennelia.app.util.ToastUtils;
import com.rennelia.app.util.kit.StrKit;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WalletDetailFragment extends BaseBackFragment {

    private List<ActionMyBean> mMyData;
    private MyInfoAdapter mMyInfoAdapter;
    private WalletBean data;
    /**
     * Request body for the detail call. It holds only the id, and it stays empty if the fragment
     * has no arguments.
     */
    private Map<String, Object> req = new HashMap<>();


    /**
     * id must not be null, since Bundle.putLong unboxes it.
     */
    public static WalletDetailFragment newInstance(Long id) {
        WalletDetailFragment fragment = new WalletDetailFragment();
        Bundle args = new Bundle();
        args.putLong("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    private FragmentWalletDetailBinding holder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        holder = FragmentWalletDetailBinding.inflate(inflater, container, false);
        LinearLayout layout = holder.getRoot();
        BaseActivityKit.setTopBarBack(_mActivity, "交易详情", holder.topbar);
        Bundle bundle = getArguments();
        if (bundle != null)
            req.put("id", bundle.getLong("id"));
        return layout;
    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        BaseActivityKit.setStatusBarColor((BaseActivity) _mActivity, BaseConstant.WHITE_COLOR, true);
    }


    /**
     * Requires data to be set; it is called only from the success path of the detail request.
     * Order numbers and bank trade numbers are added only when non-null, so the list has between
     * nine and eleven rows.
     */
    private void initGroupListView() {
        mMyData = new ArrayList<>();
        mMyData.add(new ActionMyBean(data.getAmount() + "", 0, "交易金额"));
        if (data.getOrderNo() != null)
            mMyData.add(new ActionMyBean(data.getOrderNo(), 0, "运单号"));
        if (data.getBankTradeNo() != null)
            mMyData.add(new ActionMyBean(data.getBankTradeNo(), 0, "资金流水号"));
        // A positive amount is labelled as income and anything else as expenditure, so both 0 and
        // -30.00 show as expenditure.
        mMyData.add(new ActionMyBean(data.getAmount().compareTo(BigDecimal.ZERO) > 0 ? "收入" : "支出", 0, "类型"));
        mMyData.add(new ActionMyBean(data.getPayment(), 0, "支付方式"));
        mMyData.add(new ActionMyBean(StrKit.getDate(data.getGmtCreate()   ), 0, "交易时间"));
        // Row with an empty value and title, used as a gap between the transaction rows and the
        // payer and payee rows.
        mMyData.add(new ActionMyBean("", 0, ""));
        mMyData.add(new ActionMyBean(data.getFromUser(), 0, "付款方"));
        mMyData.add(new ActionMyBean(data.getUserName(), 0, "收款方"));
        mMyData.add(new ActionMyBean(data.getRemark() , 0, "摘要"));
        mMyData.add(new ActionMyBean(data.getBalance() + "", 0, "交易后金额"));

        holder.myList.setLayoutManager(new GridLayoutManager(_mActivity, 1));

        mMyInfoAdapter = new MyInfoAdapter(_mActivity, mMyData);
        holder.myList.setAdapter(mMyInfoAdapter);

        // Rows are not interactive; the listener does nothing.
        mMyInfoAdapter.setOnClickListener(new MyInfoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ActionMyBean item) {
            }
        });
    }


    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);

        // A failure reply shows the server message as a toast and leaves the list unfilled;
        // network errors are ignored.
        PostSubscribe.me(this)
                .post("/pay/wallet/get", req, new OnHttpSubscribe(new OnHttpListener() {
                    @Override
                    public void onComplete(String response) {
                        com.alibaba.fastjson.JSONObject object = JSONObject.parseObject(response);
                        if (!StrKit.isOk(object)) {
                            ToastUtils.toast(object.getString("message"));
                            return;
                        }

                        data = object.getJSONObject("data").toJavaObject(WalletBean.class);
                        initGroupListView();
                    }

                    @Override
                    public void onError(String err) {
                    }
                }, _mActivity, true));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.holder = null;
    }
}
