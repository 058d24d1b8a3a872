/*
 * Shows the user's past invoice records as a vertical list. onCreateView inflates the binding,
 * sets the top bar title with a back action, and attaches the adapter to recyclerList. Loading
 * waits until the enter animation ends; loadData then fetches the records, makes the list visible
 * and hands it to the adapter. An empty result or a parse failure shows a toast instead.
 */
package com.rennelia.app.fragment.tax;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.adapter.TaxHistoryInvoiceRecordAdapter;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.TaxInvoiceRecordBean;
import com.rennelia.app.databinding.FragmentTaxHistoryInvoiceRecordBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.fragment.base.BaseBackFragment;
import com.rennelia.app.util.ToastUtils;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;

import java.util.List;

@SuppressWarnings("ALL")
public class TaxHistoryInvoiceRecordFragment extends BaseBackFragment {
    private static final String TAG = "TaxHistoryInvoiceRecordFragment";
    private FragmentTaxHistoryInvoiceRecordBinding holder;
    private TaxHistoryInvoiceRecordAdapter adapter;
    private List<TaxInvoiceRecordBean> dataList;
    /**
     * Static, so every instance shares it. It holds the tag from the most recent newInstance call
     * and is not stored in the arguments Bundle.
     */
    static String fromTag;

    /**
     * The arguments Bundle stays empty; the caller's tag is kept only in the static fromTag.
     */
    public static TaxHistoryInvoiceRecordFragment newInstance(String tag) {
        fromTag = tag;
        Bundle args = new Bundle();
        TaxHistoryInvoiceRecordFragment fragment = new TaxHistoryInvoiceRecordFragment();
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
        // The binding is kept in a field so the network callback in loadData can reach
        // recyclerList; onDestroyView clears it.
        holder = FragmentTaxHistoryInvoiceRecordBinding.inflate(inflater,container, false);
        View view = holder.getRoot();
        BaseActivityKit.setTopBarBack(_mActivity, "历史运单开票记录", holder.topbar);
        adapter = new TaxHistoryInvoiceRecordAdapter(_mActivity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);
        holder.recyclerList.setLayoutManager(layoutManager);
        holder.recyclerList.setAdapter(adapter);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        holder = null;
    }


    /**
     * Posts with no body and parses the response's "data" array into TaxInvoiceRecordBean objects.
     * The whole list goes to the adapter with mode 1, followed by a full redraw.
     */
    public void loadData() {
        PostSubscribe.me(this).postJson("/portal/invoice/view-invoice", null, new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String data) {
                try {
                    // A missing "data" array or a field that doesn't match the bean throws here
                    // and ends in the parse-error toast below.
                    JSONObject jsObj = JSONObject.parseObject(data);
                    dataList = jsObj.getJSONArray("data").toJavaList(TaxInvoiceRecordBean.class);
                    // Visibility is only ever set here, so after an empty response the list keeps
                    // the visibility the layout gives it.
                    if (dataList.size() > 0) {
                        holder.recyclerList.setVisibility(View.VISIBLE);
                        adapter.setData(dataList, 1);
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.toast("暂无数据");
                    }
                } catch (Exception e) {
                    ToastUtils.toast("数据解析错误");
                }
            }
            // A failed request changes nothing on screen from this listener.
            @Override
            public void onError(String errorMsg) {
            }
        },_mActivity,true));
    }

    /**
     * Fetching starts only after the enter animation has finished.
     */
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
