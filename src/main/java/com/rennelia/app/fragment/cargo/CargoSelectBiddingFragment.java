/*
 * Shows a list of drivers fetched from the server and lets the user tick one or more of them as
 * bidders, either one by one or with a select-all box. On submit it posts the chosen ids on
 * EventBus and goes back. The list loads once the enter animation ends, and again whenever a
 * driver event tagged with this fragment's TAG arrives from the search screen opened by the top
 * bar button. Selection lives in two parallel structures: flag holds one boolean per row and is
 * pushed to the adapter, and ids holds the chosen driver ids; every non-empty load rebuilds both.
 */
package com.rennelia.app.fragment.cargo;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.R;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.adapter.CargoSelectBiddingAdapter;
import com.rennelia.app.adapter.TaxHistoryOrderAdapter;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.CargoDriverBean;
import com.rennelia.app.databinding.FragmentCargoSelectBiddingBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.fragment.base.BaseBackFragment;
import com.rennelia.app.util.ToastUtils;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CargoSelectBiddingFragment extends BaseBackFragment {

  private static final String TAG = "CargoSelectBiddingFragment";

  private FragmentCargoSelectBiddingBinding holder;
  private static CargoDriverBean cargoData = new CargoDriverBean();
  /**
   * startArea, endArea and fromTag are static, so every instance shares them and they hold
   * whatever the latest newInstance call stored; the bundle set there carries nothing.
   */
  static String startArea;
  static String endArea;
  static String fromTag;


  /**
   * One entry per row of dataList, set to the select-all state and pushed to the adapter through
   * refresh; each non-empty load replaces it with a fresh all-false array.
   */
  private boolean[] flag;

  /**
   * Ids of the ticked drivers in tick order, posted as the result on submit; each load and each
   * select-all change empties it.
   */
  List<Long> ids = new ArrayList<Long>();

  private CargoSelectBiddingAdapter adapter;
  private List<CargoDriverBean> dataList;

  public CargoSelectBiddingFragment() {
  }

  public static CargoSelectBiddingFragment newInstance(String from_tag, String start_area, String end_area) {
    startArea = start_area;
    endArea = end_area;
    fromTag = from_tag;
    CargoSelectBiddingFragment fragment = new CargoSelectBiddingFragment();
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
    holder = FragmentCargoSelectBiddingBinding.inflate(inflater, container, false);
    LinearLayout view = holder.getRoot();
    //注册触发事件
    EventBus.getDefault().register(this);
    BaseActivityKit.setTopBarBack(_mActivity, "选择竞标人列表", holder.topbar);
    Button searchButton = holder.topbar.addRightTextButton("添加", 2);
    searchButton.setTextColor(ContextCompat.getColor(_mActivity, R.color.gray3));
    searchButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Passing TAG lets the search screen's event come back to onCargoSearchDriverEvent, which
        // filters on that tag.
        start(CargoSearchDriverFragment.newInstance(TAG, startArea, endArea));
      }
    });

    // 适配器
    adapter = new CargoSelectBiddingAdapter(_mActivity);
    adapter.setOnClickListener(new CargoSelectBiddingAdapter.OnClickListener() {
      @Override
      public void onClick(CargoDriverBean cargoDriverBean) {
      }
    });
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity);
    holder.recyclerList.setLayoutManager(linearLayoutManager);
    holder.recyclerList.setAdapter(adapter);

    GradientDrawable drawable = new GradientDrawable();
    drawable.setColor(BaseConstant.THEME_COLOR);
    drawable.setCornerRadius(0);
    holder.submit.setBackgroundDrawable(drawable);

    holder.submit.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Submitting needs at least one id; otherwise a toast asks for a selection and the screen
        // stays open.
        if (ids.size() > 0) {
          // The ids field itself is posted, then the fragment leaves through the activity's back
          // handling.
          EventBus.getDefault().post(ids);
          _mActivity.onBackPressed();
        } else {
          ToastUtils.toast("请至少选择一个竞选人");
        }
      }
    });
    return view;
  }

  //接收
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onCargoSearchDriverEvent(CargoDriverBean bean){
    // Other screens use events of this type too, so only beans carrying this fragment's TAG
    // trigger a reload.
    if (!bean.getTag().equals(TAG)) {
      return;
    }
    loadData();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    holder = null;
    //取消触发事件
    EventBus.getDefault().unregister(this);
  }



  /**
   * Fetches the driver list with no request body. A non-empty data array replaces the adapter
   * data, resets flag and ids, and re-attaches the check listeners; an empty array leaves the
   * screen as it was. Parse failures, including a missing data field, end in a toast, and request
   * errors are dropped.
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

                    flag = new boolean[dataList.size()];
                    ids.clear();

                    //全选
                    initCheckView(dataList.size());

                    adapter.notifyDataSetChanged();
                  }

                }catch (Exception e) {
                  ToastUtils.toast("数据解析错误");
                }
              }
            }, _mActivity, true));
  }

  private void initCheckView(int len) {
    holder.selectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Ticking select-all sets every flag to true and rebuilds ids from the whole list, while
        // unticking clears both; setting the box from code in onCheck runs this same path.
        for(int i=0;i<len;i++)
          flag[i] = isChecked;

        adapter.refresh(flag);

        ids.clear();
        if (isChecked) {
          for(int i=0;i<dataList.size();i++){
            ids.add(dataList.get(i).getId());
          }
        }else{
          ids.clear();
        }

      }
    });

    // Row ticks arrive as a position plus the text "true" or "false"; any other text is ignored.
    adapter.setOnCheckListener(new TaxHistoryOrderAdapter.OnCheckListener() {
      @Override
      public void onCheck(int pos, String isCheck) {
        if (isCheck.equals("true")) {
          ids.add(dataList.get(pos).getId());
          // Ticking the last row by hand, for example the third of three, brings ids up to the
          // list size and ticks the box, whose listener then rebuilds ids from the whole list in
          // list order.
          if (ids.size()>=dataList.size() && !holder.selectAll.isChecked()) {
            holder.selectAll.setChecked(true);
          }
        }else if (isCheck.equals("false")) {
          // ids holds Long values, so this removes the matching id by value, not by index.
          ids.remove(dataList.get(pos).getId());
          // The box is cleared only once no row is ticked; unticking one row out of several leaves
          // it ticked.
          if (ids.size()<=0 && holder.selectAll.isChecked()) {
            holder.selectAll.setChecked(false);
          }
        }
      }
    });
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
    // Reapplied each time the fragment becomes visible, including on return from the search
    // screen.
    BaseActivityKit.setStatusBarColor((BaseActivity) _mActivity, BaseConstant.WHITE_COLOR, true);
  }
}
