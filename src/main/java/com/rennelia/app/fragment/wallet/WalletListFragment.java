/*
 * Shows a paged list of wallet statement entries with pull-to-refresh, load-more on scroll and a
 * year-and-month filter. Each load posts the shared nowPage and fromTime to the list endpoint. A
 * successful response advances nowPage and sets dataLoaded once the last page has arrived.
 * Pull-to-refresh and a new filter choice reset nowPage to 1 before loading. The filter picker's
 * year and month columns are built from handDays and handTimes in onEnterAnimationEnd, after the
 * first load starts.
 */
package com.rennelia.app.fragment.wallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUICenterGravityRefreshOffsetCalculator;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.rennelia.app.R;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.adapter.WalletAdapter;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.PickerBean;
import com.rennelia.app.bean.WalletBean;
import com.rennelia.app.databinding.FragmentWalletListBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.fragment.base.BaseBackFragment;
import com.rennelia.app.fragment.listener.BaseRecyclerOnScrollListener;
import com.rennelia.app.util.ToastUtils;
import com.rennelia.app.util.kit.Kv;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class WalletListFragment extends BaseBackFragment {
    private static final String TAG = "WalletListFragment";
    private WalletAdapter adapter;
    /**
     * True once the response's page count is at or below the page just loaded; while true,
     * load-more does nothing.
     */
    private boolean dataLoaded = false;
    /**
     * Next page to request; starts at 1, is incremented only after a parsed response, and is reset
     * to 1 by refresh and by a filter choice.
     */
    private int nowPage = 1;
    private FragmentWalletListBinding holder;
    private List<WalletBean> dataList;
    private OptionsPickerView pvHandTime;
    /**
     * Year column of the filter picker; each label is the year plus "年", and each value is the
     * year plus "-".
     */
    private ArrayList<PickerBean> handDays = new ArrayList<>();
    /**
     * Month column; each label is the month plus "月", and each value is the two-digit month.
     */
    private ArrayList<PickerBean> handTimes = new ArrayList<>();
    Button rightTextButton;
    private int colorPrimary;
    private int colorGray;
    /**
     * Date sent with every list request; it stays empty until the user confirms a picker choice.
     */
    String fromTime = "";
    /**
     * Builds the fragment with an empty argument bundle; the screen takes no inputs.
     */
    public static WalletListFragment newInstance() {

        Bundle args = new Bundle();
        WalletListFragment fragment = new WalletListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        holder = FragmentWalletListBinding.inflate(inflater, container, false);
        View view = holder.getRoot();

        BaseActivityKit.setTopBarBack(_mActivity, "账单明细", holder.topbar);
        colorGray = ContextCompat.getColor(_mActivity, R.color.gray);
        colorPrimary = ContextCompat.getColor(_mActivity, R.color.colorPrimary);

        rightTextButton = holder.topbar.addRightTextButton("筛选", 2);
        rightTextButton.setTextColor(ContextCompat.getColor(_mActivity, R.color.gray3));
        rightTextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses pvHandTime, which is only assigned by initPicker in onEnterAnimationEnd.
                pvHandTime.show();
            }
        });

        holder.refreshLayout.setRefreshOffsetCalculator(new QMUICenterGravityRefreshOffsetCalculator());
        holder.refreshLayout.setOnPullListener(new QMUIPullRefreshLayout.OnPullListener() {
            @Override
            public void onMoveTarget(int offset) {

            }

            @Override
            public void onMoveRefreshView(int offset) {

            }

            @Override
            public void onRefresh() {

                // Waits two seconds before reloading page 1, then ends the refresh indicator right
                // after the request is sent, without waiting for its response.
                holder.refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The view may be destroyed during the delay; onDestroyView nulls holder,
                        // so the runnable stops here.
                        if (holder == null) {
                            return;
                        }
                        nowPage = 1;
                        loadData();
                        holder.refreshLayout.finishRefresh();
                    }
                }, 2000);
            }
        });

        adapter = new WalletAdapter(_mActivity);
        adapter.setOnClickListener(new WalletAdapter.OnClickListener() {
            @Override
            public void onClick(WalletBean rs) {
                // Opens the detail screen for the tapped row, keyed by the row's id.
                start(WalletDetailFragment.newInstance(rs.getId()));
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(_mActivity);
        holder.recyclerList.setLayoutManager(manager);
        holder.recyclerList.addOnScrollListener(new BaseRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // Stops requesting pages once the last page has been reached.
                if (!dataLoaded) {
                    loadData();
                }
            }
        });
        holder.recyclerList.setAdapter(adapter);
        return view;
    }

    private void getPickerData() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
        SimpleDateFormat hhdd = new SimpleDateFormat("M月d日", Locale.CHINESE);
        Date date = new Date(System.currentTimeMillis());
        Calendar cd = Calendar.getInstance();
        cd.setTime(date);
        int nowYear = cd.get(Calendar.YEAR);
        int nowMonth = cd.get(Calendar.MONTH);
        // Adds one year entry for each year from 2019 through the current year inclusive, so the
        // year column always starts at 2019.
        for (int i = 2019; i < nowYear + 1; i++) {
            cd.add(Calendar.DAY_OF_MONTH, 1);// 增加一天

            handDays.add(new PickerBean(i + "年", i + "-"));
        }

        handTimes.add(new PickerBean("1月", "01"));
        handTimes.add(new PickerBean("2月", "02"));
        handTimes.add(new PickerBean("3月", "03"));
        handTimes.add(new PickerBean("4月", "04"));
        handTimes.add(new PickerBean("5月", "05"));
        handTimes.add(new PickerBean("6月", "06"));
        handTimes.add(new PickerBean("7月", "07"));
        handTimes.add(new PickerBean("8月", "08"));
        handTimes.add(new PickerBean("9月", "09"));
        handTimes.add(new PickerBean("10月", "10"));
        handTimes.add(new PickerBean("11月", "11"));
        handTimes.add(new PickerBean("12月", "12"));
    }

    private void initPicker() {
        // On confirm, joins the chosen year's value, the month's value and "-01" into fromTime.
        // For example, year value "2019-" and month value "03" give "2019-03-01". The filter
        // button then shows the year label and month value, such as "2019年 03", and the list
        // reloads from page 1.
        pvHandTime = new OptionsPickerBuilder(_mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                PickerBean beanDay = handDays.get(options1);
                PickerBean beanToime = handTimes.get(option2);
                rightTextButton.setText(beanDay.getName() + " " + beanToime.getValue());
                fromTime = beanDay.getValue() + beanToime.getValue() + "-01";
                nowPage = 1;
                loadData();
            }
        }).setTitleText("选择查询时间")
                .setTitleColor(colorGray)
                .setCancelColor(colorGray)
                .setSubmitColor(colorPrimary)
                .build();
        // Two columns, with no third; the initial selection is the first year and January.
        pvHandTime.setNPicker(handDays, handTimes, null);
        pvHandTime.setSelectOptions(0, 0, 0);
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);

        // Starts the first load before the picker data exists; the picker only affects later loads
        // through fromTime.
        loadData();
        // Must run before initPicker, because setNPicker takes these lists as the picker's
        // columns.
        getPickerData();
        initPicker();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        BaseActivityKit.setStatusBarColor(((BaseActivity) _mActivity), BaseConstant.WHITE_COLOR, true);
    }

    private void loadData() {
        PostSubscribe.me(this).post("/pay/wallet/list", Kv.by("page", nowPage).set("date", fromTime), new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String result) {
                try {
                    JSONObject res = JSONObject.parseObject(result);
                    JSONObject data = res.getJSONObject("data");
                    dataList = data.getJSONArray("list").toJavaList(WalletBean.class);
                    // For example, with pages 3: loading page 3 sets dataLoaded true, and nowPage
                    // then becomes 4.
                    dataLoaded = data.getInteger("pages") <= nowPage;
                    // Passes the page number along with the rows, so the adapter can tell the
                    // first page from later ones.
                    adapter.setData(dataList, nowPage);
                    adapter.notifyDataSetChanged();
                    nowPage++;
                } catch (Exception e) {
                    // Any parse failure, such as a missing data or list node, shows a toast and
                    // leaves nowPage unchanged, so the same page is requested again.
                    ToastUtils.toast("数据错误");
                }
            }

            @Override
            public void onError(String errorMsg) {

            }
        }, _mActivity, true));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding and lets the delayed refresh runnable detect that the view is gone.
        holder = null;
    }

}
