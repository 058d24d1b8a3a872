/*
 * Shows the inventory-management menu as a three-column grid of four actions and opens the
 * matching screen when one is tapped. The view binding and the EventBus registration are created
 * in onCreateView and released in onDestroyView. The grid and its click routing are built only
 * after the enter animation ends, and then a POST request runs whose failure message is shown in a
 * dialog. Taps are routed by the item's label text, so the labels added in initView and the cases
 * in the click switch must stay identical.
 */
package com.rennelia.app.fragment.wms;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.R;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.adapter.ActionAdapter;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.ActionBean;
import com.rennelia.app.bean.JpushBean;
import com.rennelia.app.databinding.FragmentWmsManagerBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.fragment.base.BaseBackFragment;
import com.rennelia.app.util.DialogUtils;
import com.rennelia.app.util.ToastUtils;
import com.rennelia.app.util.kit.StrKit;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WmsManagerFragment extends BaseBackFragment {

  private static final String TAG = "WmsManagerFragment";
  /**
   * Null from onDestroyView until the next onCreateView, so view code must only run while the view
   * exists.
   */
  private FragmentWmsManagerBinding holder;
  private ActionAdapter mMyInfoAdapter;
  private List<ActionBean> mMyData;

  public static WmsManagerFragment newInstance() {
    Bundle args = new Bundle();
    WmsManagerFragment fragment = new WmsManagerFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    holder = null;
    // Pairs with the register call in onCreateView so that each view lifetime registers exactly
    // once; EventBus rejects registering the same subscriber twice.
    EventBus.getDefault().unregister(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    holder = FragmentWmsManagerBinding.inflate(inflater, container, false);
    View view = holder.getRoot();
    EventBus.getDefault().register(this);
    return view;
  }

  /**
   * Runs from onEnterAnimationEnd, when holder is already inflated, and rebuilds the item list
   * from scratch on each call.
   */
  protected void initView() {
    BaseActivityKit.setTopBarBack(_mActivity, "进销存管理", holder.topbar);
    mMyData = new ArrayList<ActionBean>();
    mMyData.add(new ActionBean("商品",R.drawable.wms_sp));
    mMyData.add(new ActionBean("出库",R.drawable.wms_chuku));
    mMyData.add(new ActionBean("入库",R.drawable.wms_ruku));
    mMyData.add(new ActionBean("仓库",R.drawable.wms_ck));
    // With three columns and four items the grid has two rows: three items on the first and the
    // fourth item alone on the second.
    holder.myList.setLayoutManager(new GridLayoutManager(_mActivity, 3));
    mMyInfoAdapter = new ActionAdapter(_mActivity, mMyData, "no");
    holder.myList.setAdapter(mMyInfoAdapter);
    mMyInfoAdapter.setOnClickListener(new ActionAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(ActionBean bean) {
        // Matches on the display label, so an item whose label has no case does nothing when
        // tapped. Outbound and inbound open the same fragment class and differ only by the "out"
        // or "in" argument.
        switch (bean.getName()) {
          case "商品":
            start(WmsProductManagerFragment.newInstance());
            break;
          case "仓库":
            start(WmsWareHouseFragment.newInstance());
            break;
          case "出库":
            start(WmsWareHouseOutInFragment.newInstance("out"));
            break;
          case "入库":
            start(WmsWareHouseOutInFragment.newInstance("in"));
            break;
        }
      }
    });
  }


  @Override
  public boolean onBackPressedSupport() {
    return super.onBackPressedSupport();
  }

  private void loadData() {
    // Posts with no body; a reply that StrKit.isOk rejects shows the server's "message" field in a
    // dialog, and a reply that cannot be parsed as JSON shows a toast.
    PostSubscribe.me(this).postBean("/pay/wallet/balance", null, new OnHttpSubscribe(new OnHttpListener() {
      @Override
      public void onComplete(String data) {
        try {
          JSONObject res = JSONObject.parseObject(data);
          if (!StrKit.isOk(res)) {
            DialogUtils.alert(_mActivity, res.getString("message"));
          }
        } catch (Exception e) {
          ToastUtils.toast("数据解析错误");
        }
      }

      @Override
      public void onError(String content) {

      }
    },  _mActivity));


  }

  private void refreshData() {
    loadData();
  }

  @Override
  public void onSupportVisible() {
    super.onSupportVisible();
    // Reapplied each time this fragment becomes visible, because a fragment shown above it may
    // have changed the status bar.
    BaseActivityKit.setStatusBarColor((BaseActivity)_mActivity, BaseConstant.WHITE_COLOR, true);
  }

  @Override
  public void onEnterAnimationEnd(Bundle savedInstanceState) {
    super.onEnterAnimationEnd(savedInstanceState);
    initView();
    refreshData();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onJpushEvent(JpushBean event) {
    String type = event.getType();
    // Only events whose type starts with "user_" get past this check.
    if (!type.startsWith("user_"))
      return;

  }
}
