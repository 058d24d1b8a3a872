/*
 * Shows a cargo owner's profile, chosen by the id passed to newInstance, with their current cargo
 * listings, a call button and a favorite toggle. After the enter animation the profile request
 * fills the header and the list. Only when it succeeds is the favorite state requested to set the
 * toggle label. The id goes into two request maps: req for the profile and reqCollect for the
 * favorite calls, and reqCollect also gains a type entry the first time the favorite state is
 * fetched.
 */
package com.rennelia.app.fragment.cargo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.activity.CargoDetailActivity;
import com.rennelia.app.adapter.CargoUserAdapter;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.CargoSearchVo;
import com.rennelia.app.bean.UserVo;
import com.rennelia.app.databinding.FragmentCargoUserBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.fragment.base.BaseBackFragment;
import com.rennelia.app.fragment.base.Session;
import com.rennelia.app.fragment.listener.OnItemClickListener;
import com.rennelia.app.util.DialogUtils;
import com.rennelia.app.util.GlideUtils;
import com.rennelia.app.util.IntentUtils;
import com.rennelia.app.util.ToastUtils;
import com.rennelia.app.util.kit.StrKit;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CargoUserFragment extends BaseBackFragment {

  private static final String TAG = "CargoUserFragment";

  private FragmentCargoUserBinding holder;
  /**
   * Null until the profile loads, so the call button does nothing before then.
   */
  private UserVo userBean;
  private List<CargoSearchVo> cargoData;
  /**
   * Profile request parameters, filled with the id in initView.
   */
  private Map<String, Object> req = new HashMap<>();
  /**
   * Favorite request parameters shared by getFavData and CollectDriver, so the type entry added by
   * getFavData stays in the map for later toggles.
   */
  private Map<String, Object> reqCollect = new HashMap<>();

  public static CargoUserFragment newInstance(Long data) {
    Bundle args = new Bundle();
    args.putLong("id", data);
    CargoUserFragment fragment = new CargoUserFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    holder = FragmentCargoUserBinding.inflate(inflater, container, false);
    LinearLayout root = holder.getRoot();
    // 初始化视图
    initView(root);
    return holder.getRoot();
  }

  @Override
  public void onEnterAnimationEnd(Bundle savedInstanceState) {
    super.onEnterAnimationEnd(savedInstanceState);
    loadData();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    holder = null;
  }

  private void initView(View view) {
    BaseActivityKit.setTopBarBack(_mActivity, "货主详情", holder.topbar);
    // 获取传递参数
    Bundle args = getArguments();
    // Without arguments both maps stay empty and the requests carry no id.
    if (args != null) {
      req.put("id", args.getLong("id"));
      reqCollect.put("id", args.getLong("id"));
    }

    holder.call.setBackgroundColor(BaseConstant.THEME_COLOR);

    holder.call.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Only a logged-in driver may call, and others see a toast; this check runs before the
        // null check, so non-drivers get the toast even before the profile loads.
        if (!Session.getUser(_mActivity).isDriver()) {
          ToastUtils.toast("只有司机才可以通话");
          return;
        }
        if (userBean == null) {
          return;
        }
        IntentUtils.gotoCall(_mActivity,userBean.getPhone());
      }
    });

    holder.tvDriverCollect.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        CollectDriver();
      }
    });

  }

  // 添加收藏货主
  private void CollectDriver() {
    // Toggles the favorite on the server, and the text in the response's data field sets the
    // label. One phrase check switches it to the collected label and the other back to the plain
    // one; text matching neither leaves the label as it is. Non-ok responses and request errors
    // change nothing.
    PostSubscribe.me(this)
      .post("/portal/fav/create", reqCollect,
        new OnHttpSubscribe(new OnHttpListener() {
          @Override
          public void onError(String s) {

          }

          @Override
          public void onComplete(String result) {
            try {
              JSONObject jsonObject = JSONObject.parseObject(result);
              if (StrKit.isOk(jsonObject)) {
                if (jsonObject.getString("data").contains("收藏")) {
                  holder.tvDriverCollect.setText("已收藏");
                } else if (jsonObject.getString("data").contains("取消")) {
                  holder.tvDriverCollect.setText("收藏");
                }
              }
            }catch (Exception e) {
              ToastUtils.toast("数据解析错误");
            }
          }
        }, _mActivity));

  }

  private void getFavData() {
    // Because the type entry is added here, CollectDriver requests only carry it once this has run
    // after a successful profile load.
    reqCollect.put("type","user");
    PostSubscribe.me(this)
      .post("/portal/fav/get", reqCollect,
        new OnHttpSubscribe(new OnHttpListener() {
          @Override
          public void onError(String errorMsg) {
          }

          @Override
          public void onComplete(String result) {
            try {
              JSONObject jsonObject = JSONObject.parseObject(result);
              // An ok status is read as already a favorite; any other status shows the plain
              // label.
              if (StrKit.isOk(jsonObject)) {
                holder.tvDriverCollect.setText("已收藏");
              } else {
                holder.tvDriverCollect.setText("收藏");
              }
            } catch (Exception e) {
              ToastUtils.toast("数据解析错误");
            }
          }
        }, _mActivity));
  }

  /**
   * Loads the profile and the cargo list. A non-ok status shows the server message in a dialog and
   * stops. Otherwise data.list and data.user are read, the views filled, and the favorite state
   * requested; any exception, such as a missing data field, ends in a toast.
   */
  private void loadData() {
    PostSubscribe.me(this).post("/portal/cargo/user-profile",
        req, new OnHttpSubscribe(new OnHttpListener() {
          @Override
          public void onError(String errorMsg) {

          }

          @Override
          public void onComplete(String result) {
            try {
              JSONObject jsonObject = JSONObject.parseObject(result);
              if (!StrKit.isOk(jsonObject)) {
                DialogUtils.alert(_mActivity, jsonObject.getString("message"));
                return;
              }
              cargoData = jsonObject.getJSONObject("data").getJSONArray("list").toJavaList(CargoSearchVo.class);
              userBean = jsonObject.getJSONObject("data").getJSONObject("user").toJavaObject(UserVo.class);

              holder.userName.setText(userBean.getName());
              holder.userName.getPaint().setFakeBoldText(true);
              // With 3 cargo posts and 5 orders, this shows the shipment count 3 followed by the
              // trade count 5.
              holder.userTotal.setText(String.format("发货数%s  交易数%s ",
                  userBean.getCountCargo(), userBean.getCountOrder()));
              holder.companyName.setText(userBean.getEnterpriseTitle());
              holder.companyAddress.setText(userBean.getEnterpriseAddress());
              StringBuilder sb = new StringBuilder();
              holder.verify.setText(sb.toString());

              // The avatar key is appended to an image host, with a resize query asking for a 100
              // by 100 fill.
              GlideUtils.loadImage(_mActivity,
                  "http://oss.images.example/" + userBean.getAvatar() + "?x-oss-process=image/resize,m_fill,h_100,w_100",
                  holder.userAvatar);
              CargoUserAdapter adapter_cargo = new CargoUserAdapter(_mActivity, cargoData);
              adapter_cargo.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position, View view,
                    RecyclerView.ViewHolder childViewHolder) {
                  // Positions index cargoData, the same list given to the adapter, and a tap opens
                  // the detail screen by cargo id.
                  final CargoSearchVo data = cargoData.get(position);
                  CargoDetailActivity.start(_mActivity, data.getId());
                }
              });
              // This layout manager turns off vertical scrolling for the list itself.
              LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity) {
                @Override
                public boolean canScrollVertically() {
                  return false;
                }
              };
              holder.cargoList.setLayoutManager(linearLayoutManager);
              // The title carries the listing count; 4 listings put 4 in the brackets.
              holder.cargoTitle.setText("当前货源（"+cargoData.size()+"）");
              holder.cargoList.setAdapter(adapter_cargo);

              // Called last, so the favorite label is only set after the profile has loaded and
              // been shown.
              getFavData();

            }catch (Exception e) {
              ToastUtils.toast("数据错误");
            }
          }
        }, _mActivity, true));
  }

  @Override
  public void onSupportVisible() {
    super.onSupportVisible();
    // Reapplied whenever the fragment becomes visible.
    BaseActivityKit.setStatusBarColor((BaseActivity) _mActivity, BaseConstant.WHITE_COLOR, true);
  }
}
