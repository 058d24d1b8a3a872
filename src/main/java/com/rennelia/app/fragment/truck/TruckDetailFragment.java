/*
 * Shows one driver's truck details, fetched by the id passed to newInstance. onCreateView builds
 * the views and a skeleton placeholder, and the truck request starts only after the enter
 * animation ends. Its reply fills userBean and truckData, which the call and map buttons read, and
 * then triggers the favourite lookup. The favourite button posts reqCollect and relabels itself
 * from the server's reply text. Both request maps are filled once in initView and reused for every
 * call.
 */
package com.rennelia.app.fragment.truck;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.activity.DriverLocateActivity;
import com.rennelia.app.adapter.RouteListAdapter;
import com.rennelia.app.base.BaseApplication;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.MapBean;
import com.rennelia.app.bean.RouteBean;
import com.rennelia.app.bean.TruckListBean;
import com.rennelia.app.bean.UserVo;
import com.rennelia.app.databinding.FragmentTruckDetailBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.fragment.base.BaseBackFragment;
import com.rennelia.app.util.DialogUtils;
import com.rennelia.app.util.GlideUtils;
import com.rennelia.app.util.IntentUtils;
import com.rennelia.app.util.PlaceholderHelper;
import com.rennelia.app.util.ToastUtils;
import com.rennelia.app.util.kit.StrKit;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.samlss.broccoli.Broccoli;

/**
 * 司机详情
 */
public class TruckDetailFragment extends BaseBackFragment {

    /**
     * View binding inflated in onCreateView and set to null in onDestroyView, so it is usable only
     * between those two callbacks.
     */
    private FragmentTruckDetailBinding holder;

    /**
     * Skeleton overlay on the seven text and avatar views, removed at the end of loadData's reply
     * handling.
     */
    private Broccoli mBroccoli;

    /**
     * Stays null until a successful truck reply; the call and map click handlers return early
     * while it is null.
     */
    private UserVo userBean;
    private TruckListBean truckData;
    /**
     * Top-bar text button whose label follows the favourite state reported by the server.
     */
    private Button favButton;
    /**
     * Both maps carry the argument id. initView also adds "type" = "user" to reqCollect, so
     * every favourite create carries the type too.
     */
    private Map<String, Object> req = new HashMap<>();
    private Map<String, Object> reqCollect = new HashMap<>();

    // 路线
    private List<RouteBean> routeList = new ArrayList<>();

    /**
     * The id travels in the arguments bundle so initView can read it back; without arguments
     * neither request map gets an id.
     */
    public static TruckDetailFragment newInstance(Long id) {
        Bundle args = new Bundle();
        args.putLong("id", id);
        TruckDetailFragment fragment = new TruckDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        holder = FragmentTruckDetailBinding.inflate(inflater, container, false);
        LinearLayout rootView = holder.getRoot();
        initView(rootView);
        return rootView;
    }

    /**
     * Loading waits until the enter transition finishes, so the request and the view updates it
     * triggers run after the animation.
     */
    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        loadData();
    }

    private void initView(View view) {
        Bundle args = getArguments();
        if (args != null) {
            req.put("id", args.getLong("id"));
            reqCollect.put("id", args.getLong("id"));
        }
        // Put outside the null check, so the type is present even when no arguments were supplied.
        reqCollect.put("type", "user");
        BaseActivityKit.setTopBarBack(_mActivity, "司机详情", holder.topbar);
        favButton = holder.topbar.addRightTextButton("收藏", 2);
        favButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CollectDriver();
            }
        });
        holder.call.setBackgroundColor(BaseConstant.THEME_COLOR);
        holder.call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Before loadData succeeds there is no user, so a tap does nothing instead of
                // dialling.
                if (userBean == null) {
                    return;
                }
                IntentUtils.gotoCall(_mActivity, userBean.getPhone());
            }
        });

        // set bg
        GradientDrawable myGrad = new GradientDrawable();
        myGrad.setCornerRadius(5);
        myGrad.setStroke(1, BaseConstant.THEME_COLOR);
        holder.viewMap.setBackgroundDrawable(myGrad);
        holder.viewMap.setTextColor(BaseConstant.THEME_COLOR);
        // view map
        holder.viewMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The map screen opens only once coordinates are known; the latitude and longitude
                // strings are parsed into a two-element geo array, latitude first.
                if (userBean == null || userBean.getLocateLat() == null || userBean.getLocateLng() == null) {
                    return;
                }
                MapBean map = new MapBean();
                map.setEndArea(userBean.getLocateText());
                map.setEndGeo(new double[]{Double.parseDouble(userBean.getLocateLat()), Double.parseDouble(userBean.getLocateLng())});

                Intent intent = new Intent(_mActivity, DriverLocateActivity.class);
                intent.putExtra("map", map);
                startActivity(intent);
            }
        });
        // The skeleton goes on after the listeners are wired, so it shows while the first request
        // is pending.
        initPlaceholder();
    }

    /**
     * 骨架屏
     */
    private void initPlaceholder() {
        // Each registered view is expanded into a placeholder, and show() displays them together
        // until clearAllPlaceholders runs.
        mBroccoli = new Broccoli();
        mBroccoli.addPlaceholder(PlaceholderHelper.expand(holder.title));
        mBroccoli.addPlaceholder(PlaceholderHelper.expand(holder.userTotal));
        mBroccoli.addPlaceholder(PlaceholderHelper.expand(holder.locate));
        mBroccoli.addPlaceholder(PlaceholderHelper.expand(holder.userAvatar));
        mBroccoli.addPlaceholder(PlaceholderHelper.expand(holder.userName));
        mBroccoli.addPlaceholder(PlaceholderHelper.expand(holder.locateTime));
        mBroccoli.addPlaceholder(PlaceholderHelper.expand(holder.routeTitle));
        mBroccoli.show();
    }

    /**
     * 收藏
     */
    private void CollectDriver() {
        // The reply's data is a message string. Text containing 收藏 is tested first and sets 已收藏;
        // otherwise text containing 取消 restores 收藏. Any other text, a failed status or a network
        // error leaves the label as it was.
        PostSubscribe.me(TruckDetailFragment.this).post("/portal/fav/create", reqCollect, new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String json) {
                try {
                    JSONObject result = JSONObject.parseObject(json);
                    if (StrKit.isOk(result)) {
                        if (result.getString("data").contains("收藏")) {
                            favButton.setText("已收藏");
                        } else if (result.getString("data").contains("取消")) {
                            favButton.setText("收藏");
                        }
                    }
                } catch (Exception e) {
                    ToastUtils.toast("数据解析错误");
                }
            }

            @Override
            public void onError(String explain) {

            }
        }, _mActivity));
    }

    private void getFavData() {
        // Putting the same key again just overwrites the value initView stored, so the map still
        // holds two entries.
        reqCollect.put("type", "user");

        // Any OK status marks the driver as a favourite and any other status shows the plain
        // label; a network error leaves the label unchanged.
        PostSubscribe.me(TruckDetailFragment.this).post("/portal/fav/get", reqCollect, new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String json) {
                try {
                    JSONObject result = JSONObject.parseObject(json);
                    if (StrKit.isOk(result)) {
                        favButton.setText("已收藏");
                    } else {
                        favButton.setText("收藏");
                    }
                } catch (Exception e) {
                    ToastUtils.toast("数据解析错误");
                }
            }

            @Override
            public void onError(String explain) {

            }
        }, _mActivity));
    }

    private void loadData() {

        // The reply's data object holds a user and a truck section, each converted to its bean
        // before any view is touched. A missing section throws and lands in the catch below.
        PostSubscribe.me(TruckDetailFragment.this).post("/portal/truck/get", req, new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String json) {
                try {
                    JSONObject result = JSONObject.parseObject(json);
                    if (StrKit.isOk(result)) {
                        userBean = result.getJSONObject("data").getJSONObject("user").toJavaObject(UserVo.class);
                        truckData = result.getJSONObject("data").getJSONObject("truck").toJavaObject(TruckListBean.class);

                        holder.title.setText(truckData.getTruckNo());
                        holder.title.getPaint().setFakeBoldText(true);
                        holder.userName.setText(userBean.getName());
                        // The order count fills the %d slot; a count of 12 gives 交易数12.
                        holder.userTotal.setText(String.format("交易数%d", userBean.getCountOrder()));
                        holder.locateTime.setText(StrKit.friendlyTime(userBean.getGmtLocate()));
                        holder.locate.setText(userBean.getLocateText());
                        holder.verify.setText("");
                        GlideUtils.loadImage(_mActivity, truckData.getUserAvatar(), holder.userAvatar);
                        RouteListAdapter routeAdapter = new RouteListAdapter(_mActivity, routeList, false);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity);
                        holder.tvStartArea.setTypeface(BaseApplication.getFont());
                        holder.tvEndArea.setTypeface(BaseApplication.getFont());
                        // 路线标题
                        if (StrKit.notBlank(truckData.getStartArea()) && StrKit.notBlank(truckData.getEndArea())) {
                            // The count adds the pipe-separated entries of both fields. For start
                            // "A|B" and end "C" the split lengths are 2 and 1, so the title reads
                            // 到过的城市（3）个. It is made visible only when both fields are non-blank.
                            holder.routeTitle.setText(String.format("到过的城市（%d）个", truckData.getStartArea().split("\\|").length + truckData.getEndArea().split("\\|").length));
                            holder.routeTitle.setVisibility(View.VISIBLE);
                        }
                        if (StrKit.notBlank(truckData.getStartArea())) {
                            // Pipes between city names are shown as spaces; the escaped leading
                            // character is drawn with the typeface set on this view above.
                            holder.tvStartArea.setText(String.format("\ue6cc 出发地： %s", truckData.getStartArea().replaceAll("\\|", " ")));
                        } else {
                            // A blank field hides its row entirely instead of showing an empty
                            // label.
                            holder.tvStartArea.setVisibility(View.GONE);
                        }

                        if (StrKit.notBlank(truckData.getEndArea())) {
                            holder.tvEndArea.setText(String.format("\ue6f1 目的地： %s", truckData.getEndArea().replaceAll("\\|", " ")));
                        } else {
                            holder.tvEndArea.setVisibility(View.GONE);
                        }

                        // The favourite state is requested only after the truck details parsed
                        // without error.
                        getFavData();
                    } else {
                        // On a failed status the method returns before clearing, so the skeleton
                        // stays visible under the alert.
                        DialogUtils.alert(_mActivity, result.getString("message"));
                        return;
                    }
                } catch (Exception e) {
                    // A parse or mapping failure is reported but still falls through to clear the
                    // placeholders, so views filled before the failure keep their text.
                    ToastUtils.toast("数据错误");
                }
                mBroccoli.clearAllPlaceholders();
            }

            @Override
            public void onError(String explain) {
                // Network errors only show a toast; the placeholders are not cleared on this path.
                ToastUtils.toast(explain);
            }
        }, _mActivity, true));
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs each time the fragment becomes visible again, not only on creation.
        BaseActivityKit.setStatusBarColor((BaseActivity) _mActivity, BaseConstant.THEME_COLOR, true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding reference once the view hierarchy is gone.
        holder = null;
    }

}
