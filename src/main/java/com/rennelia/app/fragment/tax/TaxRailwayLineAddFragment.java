/*
 * A form screen for entering one dedicated line. The user types company contact fields, picks a
 * start region through RegionActivity, adds destination routes through RailwayAddRouteFragment,
 * and then submits the whole TaxRailwayPo to the add-route endpoint. Every text change copies its
 * field into req and saves req as JSON in shared preferences under TAG, and initView reads that
 * JSON back so a draft survives leaving the screen. Replies from other screens arrive as EventBus
 * events, and each handler acts only when the event's tag equals TAG. loadData runs when the enter
 * animation ends: while railwayId is 0 it takes a new id from the server, and otherwise it loads
 * that id's routes into the adapter.
 */
package com.rennelia.app.fragment.tax;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.activity.RegionActivity;
import com.rennelia.app.adapter.RouteAreaAdapter;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.AttributeBean;
import com.rennelia.app.bean.BaseVO;
import com.rennelia.app.bean.RouteAreaLookPo;
import com.rennelia.app.bean.TaxRailwayPo;
import com.rennelia.app.databinding.FragmentTaxRailwayLineAddBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.util.DialogUtils;
import com.rennelia.app.util.ToastUtils;
import com.rennelia.app.util.kit.Kv;
import com.rennelia.app.util.kit.StrKit;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;
import com.rennelia.app.util.rxtools.RxSPTool;
import com.rennelia.app.view.labels.AttributeFragment;
import com.rennelia.app.view.region.Area;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaxRailwayLineAddFragment extends SwipeBackFragment {

	private static final String TAG = TaxRailwayLineAddFragment.class.getSimpleName();

	private String tag;

	private FragmentTaxRailwayLineAddBinding holder;
	/**
	 * The one request object that the text watchers, the event handlers, fillData and submit all
	 * write into; it is also what gets serialized as the saved draft.
	 */
	private TaxRailwayPo req = new TaxRailwayPo();
	/**
	 * Body of the detail request. It holds only "id": initView sets it from railwayId, and
	 * loadData replaces it once the server issues a new id.
	 */
	private Map detailReq = new HashMap();

	/**
	 * Destination routes on screen. loadData replaces the whole list, the delete confirmation
	 * reads from it by position, and fillData requires at least one entry.
	 */
	private List<RouteAreaLookPo> dataList = new ArrayList<>();
	private RouteAreaAdapter adapter;

	/**
	 * Static, so newInstance can set it before the fragment exists and every instance shares it. A
	 * value of 0 makes loadData request a new id.
	 */
	static Long railwayId = 0L;
	/**
	 * Posted on EventBus after a successful submit, so the screen that opened this one can reload;
	 * it is also static and set by newInstance.
	 */
	static String fromTag;

	/**
	 * Records which picker was opened so onRegionEvent knows where the chosen area belongs; only
	 * "start_code" is ever set here.
	 */
	private String nowClickTag;

	/**
	 * Adapter position of the row awaiting deletion, read by delete's success callback; it is -1
	 * until a row is clicked.
	 */
	int posDel = -1;

	public TaxRailwayLineAddFragment() {
	}

	/**
	 * The arguments bundle stays empty; both values travel through static fields instead, so the
	 * latest call sets them for every instance.
	 */
	public static TaxRailwayLineAddFragment newInstance(String fromTag_, Long id) {
		railwayId = id;
		fromTag = fromTag_;
		Bundle args = new Bundle();
		TaxRailwayLineAddFragment fragment = new TaxRailwayLineAddFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		FragmentTaxRailwayLineAddBinding holder = this.holder = FragmentTaxRailwayLineAddBinding.inflate(inflater, container, false);
		View view = holder.getRoot();

		// Registered before any result event can arrive, and unregistered again in onDestroyView.
		EventBus.getDefault().register(this);

		initView(view);

		adapter = new RouteAreaAdapter(_mActivity, true);
		// A row click asks for confirmation, then deletes that route on the server. The position
		// is kept in posDel so the row can be removed once the server replies.
		adapter.setOnItemClickListener((position, itemHolder, item) -> {
			posDel = position;
			DialogUtils.confirm(_mActivity, "系统提醒", "该操作无法恢复，确认删除吗？", (dialog, index) -> {
				delete(dataList.get(position).getId());
				dialog.dismiss();
			});
		});

		LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);
		holder.recyclerList.setLayoutManager(layoutManager);
		holder.recyclerList.setAdapter(adapter);

		return view;
	}

	private void initView(View view) {
		BaseActivityKit.setTopBarBack(_mActivity, "专线录入", holder.topbar);

		holder.familiarAttrar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The attribute picker gets the current attributes and answers with an
				// AttributeBean tagged TAG, which onAttributeEvent handles.
				start(AttributeFragment.newInstance(req.getAttrs(), TAG, true, false));
			}
		});
		holder.addStart.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Set before the picker opens so that the returned Area is treated as the start
				// location.
				nowClickTag = "start_code";
				RegionActivity.start(_mActivity, "0", TAG);
			}
		});
		holder.addEnd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Passes req.getId(), which loadData sets. The route screen is expected to post
				// TAG back, and onRailwayAddRouteFragmentEvent then reloads the list.
				start(RailwayAddRouteFragment.newInstance(TAG, req.getId()));
			}
		});
		holder.delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		GradientDrawable drawable = new GradientDrawable();
		drawable.setColor(BaseConstant.THEME_COLOR);
		drawable.setCornerRadius(5);
		holder.submit.setBackgroundDrawable(drawable);
		holder.submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// fillData validates the form and copies it into req; nothing is sent when it
				// returns false.
				if (!fillData()) return;
				submit();
			}
		});

		detailReq.put("id", railwayId);

		holder.companyName.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Each watcher writes its field into req and re-saves the whole req, so the stored
				// draft always holds the latest value of every field.
				req.setCompanyName(s.toString());
				RxSPTool.putString(_mActivity, TAG, JSONObject.toJSONString(req));
			}
		});
		holder.companyPhone.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				req.setPhone(s.toString());
				RxSPTool.putString(_mActivity, TAG, JSONObject.toJSONString(req));
			}
		});
		holder.companyTel.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				req.setTel(s.toString());
				RxSPTool.putString(_mActivity, TAG, JSONObject.toJSONString(req));
			}
		});
		holder.companyAddress.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				req.setAddress(s.toString());
				RxSPTool.putString(_mActivity, TAG, JSONObject.toJSONString(req));
			}
		});
		holder.remark.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				req.setRemark(s.toString());
				RxSPTool.putString(_mActivity, TAG, JSONObject.toJSONString(req));
			}
		});

		// Restores the saved draft. Each setText in initData fires the matching watcher, which
		// writes the value back into req and saves the draft again.
		String formData = RxSPTool.getString(_mActivity, TAG);
		if (formData.length() > 0) {
			initData(JSONObject.parseObject(formData).toJavaObject(TaxRailwayPo.class));
		}
	}

	/**
	 * Only non-null fields are written to the views; a null field keeps whatever the view already
	 * shows.
	 */
	private void initData(TaxRailwayPo userInfo) {
		if (userInfo.getCompanyName() != null) {
			holder.companyName.setText(userInfo.getCompanyName());
		}
		if (userInfo.getPhone() != null) {
			holder.companyPhone.setText(userInfo.getPhone());
		}
		if (userInfo.getTel() != null) {
			holder.companyTel.setText(userInfo.getTel());
		}
		if (userInfo.getAddress() != null) {
			holder.companyAddress.setText(userInfo.getAddress());
		}
		if (userInfo.getRemark() != null) {
			holder.remark.setText(userInfo.getRemark());
		}
	}

	/**
	 * The checks run in order: company name, then at least one of phone or tel, then the start
	 * area, then at least one destination. The first failure shows a toast and returns false.
	 * After that, blank optional fields become "" and a blank endDetail becomes a fixed text as
	 * the start address. For example, phone "  " with tel "12345" passes, and req gets phone ""
	 * and tel "12345". Only the name and the start address are stored trimmed.
	 */
	private boolean fillData() {
		if (holder.companyName.getText().toString().trim().equals("")) {
			ToastUtils.toast("公司名称不能为空");
			return false;
		}
		if (holder.companyPhone.getText().toString().trim().equals("") && holder.companyTel.getText().toString().trim().equals("")) {
			ToastUtils.toast("手机号码或者座机号码请至少填写一个");
			return false;
		}
		if (holder.areaStart.getText().toString().trim().equals("")) {
			ToastUtils.toast("出发地不能为空");
			return false;
		}
		if (dataList.size() < 1) {
			ToastUtils.toast("请至少选择一个目的地");
			return false;
		}
		if (holder.endDetail.getText().toString().trim().equals("")) {
			req.setStartAddress("未填写");
		} else {
			req.setStartAddress(holder.endDetail.getText().toString().trim());
		}
		if (holder.companyPhone.getText().toString().trim().equals("")) {
			req.setPhone("");
		} else {
			req.setPhone(holder.companyPhone.getText().toString());
		}
		if (holder.companyTel.getText().toString().trim().equals("")) {
			req.setTel("");
		} else {
			req.setTel(holder.companyTel.getText().toString());
		}
		if (holder.companyAddress.getText().toString().trim().equals("")) {
			req.setAddress("");
		} else {
			req.setAddress(holder.companyAddress.getText().toString());
		}
		if (holder.remark.getText().toString().trim().equals("")) {
			req.setRemark("");
		} else {
			req.setRemark(holder.remark.getText().toString());
		}
		req.setCompanyName(holder.companyName.getText().toString().trim());
		return true;
	}

	/**
	 * 提交数据
	 */
	public void submit() {
		// Sends req as JSON. On success it posts fromTag, shows a toast and goes back; a refusal
		// shows the server's message in a dialog, and a parse failure shows a toast.
		PostSubscribe.me(this).postJson("/portal/invoice/add-route", req, new OnHttpSubscribe(new OnHttpListener() {
			@Override
			public void onComplete(String result) {
				try {
					JSONObject object = JSONObject.parseObject(result);
					if (StrKit.isOk(object)) {
						// TaxRailwayLineListFragment reloads when this string equals its own TAG,
						// which it passes in as fromTag.
						EventBus.getDefault().post(fromTag);
						ToastUtils.toast("添加成功");
						_mActivity.onBackPressed();
					} else {
						DialogUtils.alert(_mActivity, object.getString("message"), new QMUIDialogAction.ActionListener() {
							@Override
							public void onClick(QMUIDialog dialog, int index) {
								dialog.dismiss();
							}
						});
					}
				} catch (Exception e) {
					ToastUtils.toast("数据提交错误");
				}
			}

			@Override
			public void onError(String errorMsg) {
				Toast.makeText(_mActivity, "请求失败：" + errorMsg, Toast.LENGTH_SHORT).show();
			}
		}, _mActivity, true));
	}

	/**
	 * The same endpoint serves two purposes, chosen by railwayId: with 0 its "data" field is read
	 * as a newly issued id, and otherwise as the array of routes for that id.
	 */
	private void loadData() {
		PostSubscribe.me(this).post("/portal/invoice/view-route-detail", detailReq, new OnHttpSubscribe(new OnHttpListener() {
			@Override
			public void onComplete(String result) {
				try {
					if (StrKit.isOk(JSONObject.parseObject(result))) {
						// 需要生成id
						if (railwayId == 0) {
							req.setId(JSONObject.parseObject(result).getLong("data"));
							detailReq.put("id", req.getId());
							// Storing the issued id in railwayId makes every later call to
							// loadData take the route-list branch.
							railwayId = req.getId();
							// 已有id
						} else {
							req.setId(railwayId);
							dataList.clear();
							// The adapter gets the new list only when it holds at least one route.
							dataList = JSONObject.parseObject(result).getJSONArray("data").toJavaList(RouteAreaLookPo.class);
							if (dataList.size() > 0) {
								adapter.setData(dataList);
								adapter.notifyDataSetChanged();
							}
						}
					} else {
						DialogUtils.alert(_mActivity, JSONObject.parseObject(result).getString("message"));
					}
				} catch (Exception e) {
					ToastUtils.toast("数据加载错误");
				}
			}

			@Override
			public void onError(String errorMsg) {
				Toast.makeText(_mActivity, "请求失败：" + errorMsg, Toast.LENGTH_SHORT).show();
			}
		}, _mActivity, true));
	}

	private void delete(Long id) {
		// On success the row at posDel is removed from the adapter; on failure the server's
		// message is shown as a toast.
		PostSubscribe.me(this).post("/portal/invoice/delete-route", Kv.by("id", id), new OnHttpSubscribe(new OnHttpListener() {
			@Override
			public void onComplete(String result) {
				BaseVO vo = JSONObject.parseObject(result, BaseVO.class);
				if (vo.isOk()) {
					adapter.removeData(posDel);
					ToastUtils.toast("删除成功");
				} else {
					ToastUtils.toast(vo.getMsg());
				}
			}

			@Override
			public void onError(String errorMsg) {
			}
		}, _mActivity, true));
	}

	/**
	 * 将属性列表拼接为以 | 分隔的字符串
	 */
	private String attr2String(List<List<String>> strings) {
		// Example: [["a","b"],["c"]] builds "a|b|c|", and the trailing separator is cut to give
		// "a|b|c". An empty list gives "".
		StringBuilder stringBuilder = new StringBuilder();
		for (List<String> ss : strings) {
			for (String s : ss) {
				stringBuilder.append(s).append("|");
			}
		}
		// A builder of length 1 can only be a single "|", from one empty string, and it is
		// returned as it is.
		if (stringBuilder.length() > 1) {
			return stringBuilder.substring(0, stringBuilder.length() - 1);
		} else {
			return stringBuilder.toString();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onAttributeEvent(AttributeBean attributeBean) {
		// Other screens post AttributeBean too; only events tagged with this class's TAG are
		// applied.
		if (!attributeBean.getTag().equals(TAG))
			return;
		holder.familiarAttrar.setText(attr2String(attributeBean.getAttrs()));
		req.setAttrs(attributeBean.getAttrs());
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onRegionEvent(Area area) {
		if (!area.getTag().equals(TAG))
			return;
		if ("start_code".equals(nowClickTag)) {
			// The add-start control is hidden once a start area has been chosen.
			holder.addStart.setVisibility(View.GONE);
			holder.areaStart.setText(area.getFullName());
			String[] ids = area.getIds();
			// Uses the last entry of getIds() as the area id; for example, {"11","1101"} gives
			// 1101. A non-numeric entry makes parseInt throw.
			int areaId = Integer.parseInt(ids[ids.length - 1]);
			req.setStartArea(areaId);
			req.setStartLatitude(area.getLat());
			req.setStartLongitude(area.getLng());
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onRailwayAddRouteFragmentEvent(String tag) {
		if (tag.equals(TAG)) {
			loadData();
		}
	}

	@Override
	public void onEnterAnimationEnd(Bundle savedInstanceState) {
		super.onEnterAnimationEnd(savedInstanceState);
		// Loading waits for the enter animation, so the id request or the route list runs each
		// time this screen finishes entering.
		loadData();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		EventBus.getDefault().unregister(this);
		// The binding is released along with the view.
		holder = null;
	}

	@Override
	public void onSupportVisible() {
		super.onSupportVisible();
		// Sets a white status bar each time this fragment becomes visible.
		BaseActivityKit.setStatusBarColor(((BaseActivity) _mActivity), BaseConstant.WHITE_COLOR, true);
	}

}
