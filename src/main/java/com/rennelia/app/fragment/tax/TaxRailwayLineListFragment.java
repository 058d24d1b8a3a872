/*
 * A list screen of dedicated lines. It loads them from the view-route endpoint when its enter
 * animation ends, and again whenever an EventBus String equal to its TAG arrives;
 * TaxRailwayLineAddFragment posts that after a successful submit, because it is opened with TAG as
 * its fromTag. The top-bar button opens the add screen with id 0, which makes that screen request
 * a new id. Tapping a row opens TaxRailwayLineLookFragment with the row's id, start area name and
 * start address.
 */
package com.rennelia.app.fragment.tax;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.R;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.adapter.TaxRailwayAdapter;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.TaxRailwayBean;
import com.rennelia.app.databinding.FragmentTaxRailwayLineListBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.fragment.base.BaseBackFragment;
import com.rennelia.app.util.ToastUtils;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaxRailwayLineListFragment extends BaseBackFragment {

	private static final String TAG = TaxRailwayLineListFragment.class.getSimpleName();

	private FragmentTaxRailwayLineListBinding holder;

	private TaxRailwayAdapter adapter;

	private List<TaxRailwayBean> dataList;

	/**
	 * Static, set by newInstance before the fragment exists.
	 */
	static String fromTag;

	public TaxRailwayLineListFragment() {
	}

	public static TaxRailwayLineListFragment newInstance(String fromTag_) {
		fromTag = fromTag_;
		Bundle args = new Bundle();
		TaxRailwayLineListFragment fragment = new TaxRailwayLineListFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		FragmentTaxRailwayLineListBinding holder = this.holder = FragmentTaxRailwayLineListBinding.inflate(inflater, container, false);
		View view = holder.getRoot();

		EventBus.getDefault().register(this);

		BaseActivityKit.setTopBarBack(_mActivity, "专线列表", holder.topbar);
		Button addButton = holder.topbar.addRightTextButton("录入", 2);
		addButton.setTextColor(ContextCompat.getColor(_mActivity, R.color.gray3));
		addButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Passing 0L makes the add screen ask the server for a new line id instead of
				// loading existing routes.
				start(TaxRailwayLineAddFragment.newInstance(TAG, 0L));
			}
		});

		adapter = new TaxRailwayAdapter(_mActivity);
		adapter.setOnClickListener(new TaxRailwayAdapter.OnClickListener() {
			@Override
			public void onClick(TaxRailwayBean taxRailwayBean) {
				// The look screen receives TAG so it can tag anything it posts back to this list.
				start(TaxRailwayLineLookFragment.newInstance(TAG, taxRailwayBean.getId(), taxRailwayBean.getStartAreaName(), taxRailwayBean.getStartAddress()));
			}
		});

		LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);
		holder.recyclerList.setLayoutManager(layoutManager);
		holder.recyclerList.setAdapter(adapter);

		return view;
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onTaxRailwayLineAddEvent(String tag) {
		if (TAG.equals(tag)) {
			loadData();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The binding is released with the view before the EventBus subscription is dropped.
		holder = null;
		EventBus.getDefault().unregister(this);
	}

	/**
	 * The JSON post carries no body, and the response's "data" array replaces dataList. The
	 * recycler is made visible only when the list is non-empty; an empty list shows a toast
	 * instead, and a parse failure shows its own toast.
	 */
	public void loadData() {
		PostSubscribe.me(this).postJson("/portal/invoice/view-route", null, new OnHttpSubscribe(new OnHttpListener() {
			@Override
			public void onComplete(String result) {
				try {
					dataList = JSONObject.parseObject(result).getJSONArray("data").toJavaList(TaxRailwayBean.class);
					if (dataList.size() > 0) {
						holder.recyclerList.setVisibility(View.VISIBLE);
						adapter.setData(dataList);
						adapter.notifyDataSetChanged();
					} else {
						ToastUtils.toast("暂无数据");
					}
				} catch (Exception e) {
					ToastUtils.toast("数据解析错误");
				}
			}

			@Override
			public void onError(String errorMsg) {
			}
		}, _mActivity, true));
	}

	@Override
	public void onEnterAnimationEnd(Bundle savedInstanceState) {
		super.onEnterAnimationEnd(savedInstanceState);
		// Loads the list each time the enter animation finishes, not in onCreateView.
		loadData();
	}

	@Override
	public void onSupportVisible() {
		super.onSupportVisible();
		// Sets a white status bar each time this fragment becomes visible.
		BaseActivityKit.setStatusBarColor(((BaseActivity) _mActivity), BaseConstant.WHITE_COLOR, true);
	}

}
