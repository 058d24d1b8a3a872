/*
 * Lists the tax enterprises loaded from the server, and what a tap does depends on the caller tag.
 * The tag from newInstance is kept in a static field and read back from the arguments in onCreate.
 * With the history-order tag, a tap posts the chosen bean on EventBus and goes back. With the
 * cargo-tax tag, it opens the edit screen, and any other tag does nothing. Data loads when the
 * enter animation ends, and again when an EventBus TaxEnterpriseBean arrives tagged with this
 * fragment's TAG, as the edit screen sends after a save.
 */
package com.rennelia.app.fragment.tax;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.R;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.adapter.TaxEnterpriseAdapter;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.TaxEnterpriseBean;
import com.rennelia.app.databinding.FragmentTaxEnterpriseInfoListBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.fragment.base.BaseBackFragment;
import com.rennelia.app.fragment.listener.OnItemClickListener;
import com.rennelia.app.util.ToastUtils;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaxEnterpriseInfoListFragment extends BaseBackFragment {
	private static final String TAG = "TaxEnterpriseInfoListFragment";
	static String fromTag;
	private FragmentTaxEnterpriseInfoListBinding holder;
	private TaxEnterpriseAdapter adapter;
	/**
	 * Replaced as a whole by each non-empty load; item clicks index it by adapter position, so it
	 * must match what the adapter shows.
	 */
	private List<TaxEnterpriseBean> dataList;
	public static TaxEnterpriseInfoListFragment newInstance(String tag) {
		// The caller tag is static, so the most recent newInstance call or onCreate decides what a
		// click does for every instance.
		fromTag=tag;
		Bundle bundle = new Bundle();
		bundle.putString("fromTag", tag);
		TaxEnterpriseInfoListFragment fragment = new TaxEnterpriseInfoListFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reading the tag back from the arguments makes this instance's own tag override one left
		// in the static field by a later newInstance call.
		if (getArguments() != null && getArguments().containsKey("fromTag")) {
			fromTag = getArguments().getString("fromTag");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		holder = FragmentTaxEnterpriseInfoListBinding.inflate(inflater, container, false);
		LinearLayout root = holder.getRoot();
		// Paired with the unregister in onDestroyView, so events arrive only while the view
		// exists.
		EventBus.getDefault().register(this);
		BaseActivityKit.setTopBarBack(_mActivity, "受票企业信息列表", holder.topbar);
		Button rightbutton = holder.topbar.addRightTextButton("录入", 2);
		rightbutton.setTextColor(ContextCompat.getColor(_mActivity, R.color.gray3));

		rightbutton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				start(TaxEnterpriseInfoAddFragment.newInstance(TAG));
			}
		});

		adapter = new TaxEnterpriseAdapter(_mActivity);
		adapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(int position, View view, RecyclerView.ViewHolder holder) {
				// The caller decides whether a click picks the enterprise or opens it for editing
				if (fromTag.equals("TaxHistoryOrderForMeSubmitFragment")) {
					// The bean carries the caller's tag so that screen's subscriber can pick it
					// out; this fragment's own handler ignores it because the tag is not TAG.
					dataList.get(position).setTag(fromTag);
					EventBus.getDefault().post(dataList.get(position));
					_mActivity.onBackPressed();
				}else if (fromTag.equals("CargoTransTaxFragment")) {
					// Passes the list item itself; the edit screen copies it into a new bean, so
					// this item changes only after the list reloads.
					start(TaxEnterpriseInfoEditFragment.newInstance(dataList.get(position)));
				}
			}
		});
		LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);
		holder.recyclerList.setLayoutManager(layoutManager);
		holder.recyclerList.setAdapter(adapter);
		return root;
	}

	/**
	 * Every TaxEnterpriseBean posted on EventBus reaches here, including ones this fragment posts
	 * itself; only those tagged with TAG trigger a reload.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onTaxEnterpriseInfoAddEvent(TaxEnterpriseBean bean){
		if (TAG.equals(bean.getTag())){
			loadData();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		holder = null;
		EventBus.getDefault().unregister(this);
	}

	public void loadData() {
		PostSubscribe.me(this).postJson("/portal/invoice/view-company", null,
				new OnHttpSubscribe(new OnHttpListener() {
					@Override
					public void onComplete(String result) {
						try {
							JSONObject object = JSONObject.parseObject(result);
							// A response without a "data" array throws here and ends in the
							// parse-error toast.
							dataList = object.getJSONArray("data").toJavaList(TaxEnterpriseBean.class);
							// An empty result leaves the adapter and the list's visibility as they
							// were, so earlier rows stay on screen.
							if (dataList.size() > 0) {
								holder.recyclerList.setVisibility(View.VISIBLE);
								adapter.setData(dataList, 1);
								adapter.notifyDataSetChanged();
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
		// The first load starts only after the enter animation has finished; later loads come from
		// events.
		loadData();
	}
	@Override
	public void onSupportVisible() {
		super.onSupportVisible();
		// Reapplied each time the fragment becomes visible, such as when returning from the add or
		// edit screen.
		BaseActivityKit.setStatusBarColor((BaseActivity) _mActivity, BaseConstant.WHITE_COLOR,true);
	}
}
