/*
 * Lets the user pick one driver from a server-loaded list and hands that driver back to the screen
 * that opened it, identified by the fromTag given to newInstance. A pick comes either from a row
 * tap or from the search screen opened by the top bar button. In both cases the driver bean is
 * re-tagged with fromTag and posted on EventBus, and then this fragment goes back. The list is
 * fetched once the enter animation ends.
 */
package com.rennelia.app.fragment.cargo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.R;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.adapter.CargoSelectDriverAdapter;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.CargoDriverBean;
import com.rennelia.app.databinding.FragmentCargoSelectDriverBinding;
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

public class CargoSelectDriverFragment extends BaseBackFragment {

  private static final String TAG = "CargoSelectDriverFragment";

  private FragmentCargoSelectDriverBinding holder;
  private static CargoDriverBean cargoData = new CargoDriverBean();
  /**
   * Static, so all instances share these fields; each newInstance call overwrites them, and the
   * bundle set there is empty.
   */
  static String startArea;
  static String endArea;
  static String fromTag;

  private CargoSelectDriverAdapter adapter;
  private List<CargoDriverBean> dataList;

  public CargoSelectDriverFragment() {
  }

  public static CargoSelectDriverFragment newInstance(String from_tag, String start_area, String end_area) {
    startArea = start_area;
    endArea = end_area;
    fromTag = from_tag;
    CargoSelectDriverFragment fragment = new CargoSelectDriverFragment();
    Bundle bundle = new Bundle();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    holder = FragmentCargoSelectDriverBinding.inflate(inflater, container, false);
    LinearLayout view = holder.getRoot();
    //注册触发事件
    EventBus.getDefault().register(this);
    BaseActivityKit.setTopBarBack(_mActivity, "承运人收藏列表", holder.topbar);
    Button searchButton = holder.topbar.addRightTextButton("搜索", 2);
    searchButton.setTextColor(ContextCompat.getColor(_mActivity, R.color.gray3));
    searchButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The search screen gets this fragment's TAG, so its result is routed to
        // onCargoSearchDriverEvent below.
        start(CargoSearchDriverFragment.newInstance(TAG, startArea, endArea));
      }
    });



    // 适配器
    adapter = new CargoSelectDriverAdapter(_mActivity);
    adapter.setOnClickListener(new CargoSelectDriverAdapter.OnClickListener() {
      @Override
      public void onClick(CargoDriverBean cargoDriverBean) {
        // Receivers filter on the tag, so setting fromTag addresses the tapped bean to the screen
        // that opened this picker.
        cargoDriverBean.setTag(fromTag);
        EventBus.getDefault().post(cargoDriverBean);
        _mActivity.onBackPressed();
      }
    });
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity);
    holder.recyclerList.setLayoutManager(linearLayoutManager);
    holder.recyclerList.setAdapter(adapter);

    return view;
  }

  //接收
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onCargoSearchDriverEvent(CargoDriverBean bean){
    // Only beans tagged for this fragment are handled; other beans on the bus belong to other
    // screens.
    if (!bean.getTag().equals(TAG)) {
      return;
    }

    // Re-tagging before reposting means this handler skips its own forwarded event, as long as
    // fromTag differs from TAG.
    bean.setTag(fromTag);
    EventBus.getDefault().post(bean);
    _mActivity.onBackPressed();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    holder = null;
    //取消触发事件
    EventBus.getDefault().unregister(this);
  }



  /**
   * Sends a request with no body. A non-empty data array replaces the adapter list and shows it,
   * and an empty array changes nothing. Parse errors, including a missing data field, show a
   * toast, and request errors are dropped.
   */
  public void loadData() {
    PostSubscribe.me(this)
        .postJson("/portal/cargo/select-driver", null,
            new OnHttpSubscribe(new OnHttpListener() {
              @Override
              public void onError(String errorMsg) {
              }

              @Override
              public void onComplete(String result) {
                try {
                  JSONObject jsonObject = JSONObject.parseObject(result);
                  dataList = jsonObject.getJSONArray("data").toJavaList(CargoDriverBean.class);
                  if( dataList.size()>0) {
                    holder.recyclerList.setVisibility(View.VISIBLE);
                    adapter.setData(dataList);
                    adapter.notifyDataSetChanged();
                  }

                }catch (Exception e) {
                  ToastUtils.toast("数据解析错误");
                }
              }
            }, _mActivity, true));
  }



  @Override
  public void onEnterAnimationEnd(Bundle savedInstanceState) {
    super.onEnterAnimationEnd(savedInstanceState);
    // Loading waits for the enter transition to finish.
    loadData();
  }

  @Override
  public void onSupportVisible() {
    super.onSupportVisible();
    BaseActivityKit.setStatusBarColor((BaseActivity) _mActivity, BaseConstant.WHITE_COLOR, true);
  }
}
