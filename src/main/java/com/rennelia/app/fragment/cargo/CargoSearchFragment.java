/*
 * Runs a paged cargo search list: a filter object is posted to "/portal/cargo/search" and each
 * page of results is fed to a RecyclerView adapter. Region and attribute popups, a location
 * broadcast, and EventBus search and tab events all change the filter, reset to page 1 and call
 * reloadData, which calls loadData. The fields nowPage, dataLoaded and isReloaded are shared
 * across these paths and carry the paging state. onCreateView must run first to build the binding,
 * adapter and registrations; onLazyInitView then wires clicks and scroll listeners, and
 * onDestroyView undoes the registrations and nulls the binding.
 */
package com.rennelia.app.fragment.cargo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSONObject;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.rennelia.app.R;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.activity.CargoDetailActivity;
import com.rennelia.app.adapter.CargoSearchAdapter;
import com.rennelia.app.base.BaseApplication;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.CargoSearchPO;
import com.rennelia.app.bean.CargoSearchVo;
import com.rennelia.app.bean.UserBean;
import com.rennelia.app.databinding.FragmentCargoSearchBinding;
import com.rennelia.app.fragment.MainFragment;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.fragment.base.BaseMainFragment;
import com.rennelia.app.fragment.base.Session;
import com.rennelia.app.fragment.event.TabSelectedEvent;
import com.rennelia.app.fragment.listener.BaseRecyclerOnScrollListener;
import com.rennelia.app.fragment.listener.OnItemClickListener;
import com.rennelia.app.util.DialogUtils;
import com.rennelia.app.util.IntentUtils;
import com.rennelia.app.util.ToastUtils;
import com.rennelia.app.util.kit.StrKit;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;
import com.rennelia.app.view.labels.AttributePopup;
import com.rennelia.app.view.labels.OnLabelCheckedListener;
import com.rennelia.app.view.region.Area;
import com.rennelia.app.view.region.AreaDataService;
import com.rennelia.app.view.region.AreaParentLevel;
import com.rennelia.app.view.region.OnAreaItemSelectListener;
import com.rennelia.app.view.region.RegionPopup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CargoSearchFragment extends BaseMainFragment
    implements SwipeRefreshLayout.OnRefreshListener {
  private static final String TAG = "CargoSearchFragment";

  private FragmentCargoSearchBinding holder;
  private UserBean user;

  /**
   * Display labels for the title and filter bar; they keep their initial value until a region is
   * picked, a located start is accepted, or a search event arrives.
   */
  private String startArea = "全国", endArea = "全国";
  private CargoSearchAdapter dataListAdapter;
  private LocateReceiver receiver;

  /**
   * Set to true once the server reports no more pages than the one just loaded; onLoadMore then
   * stops requesting.
   */
  private boolean dataLoaded = false;
  /**
   * One-based page for the next request; reset to 1 by every reload and advanced only after a
   * non-empty page is shown.
   */
  private int nowPage = 1;

  private AreaDataService areaService;
  /**
   * Set to true when the view is created and cleared once a located start area is accepted; the
   * receiver ignores broadcasts while it is false.
   */
  private boolean isAutoLocate = false;
  /**
   * Filter body posted on each request; onSearchEvent replaces it with the posted event object
   * rather than merging.
   */
  private CargoSearchPO requestData = new CargoSearchPO();
  private String arrow, arrowDown;
  /**
   * screenHeight is the usable height minus the navigation menu height and bounds both popups.
   */
  private int statusBarHeight, screenHeight;

  public static CargoSearchFragment newInstance() {
    Bundle args = new Bundle();

    CargoSearchFragment fragment = new CargoSearchFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Each time the fragment becomes visible, the status bar is recoloured and a reload is
   * attempted; the isReloaded guard suppresses it while a request is pending.
   */
  @Override
  public void onSupportVisible() {
    super.onSupportVisible();
    //状态栏颜色
    BaseActivityKit.setStatusBarColor((BaseActivity) _mActivity, BaseConstant.THEME_COLOR, true);

    reloadData();
  }

  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    holder = FragmentCargoSearchBinding.inflate(inflater, container, false);
    areaService = new AreaDataService(_mActivity);
    LinearLayout root = holder.getRoot();
    user = Session.getUser(_mActivity);

    // EventBus and the receiver are registered per created view, and onDestroyView unregisters
    // both, so the two calls stay paired across view recreation.
    EventBus.getDefault().register(this);
    arrow = getResourceString(R.string.icon_arrow);
    arrowDown = getResourceString(R.string.icon_arrow_down);
    statusBarHeight = QMUIStatusBarHelper.getStatusbarHeight(_mActivity);
    screenHeight =
        QMUIDisplayHelper.getUsefulScreenHeight(_mActivity)
            - QMUIDisplayHelper.getNavMenuHeight(_mActivity);

    receiver = new LocateReceiver();
    IntentFilter filter = new IntentFilter("com.rennelia.app.LOCATE_BROADCAST");
    _mActivity.registerReceiver(receiver, filter);
    isAutoLocate = true;

    holder.startArea.setTypeface(BaseApplication.getFont());
    holder.endArea.setTypeface(BaseApplication.getFont());
    holder.truckAttr.setTypeface(BaseApplication.getFont());
    requestData.setPage(1);
    holder.topbar.setBackgroundColor(BaseConstant.THEME_COLOR);
    holder.topbar.setTitle(startArea + arrow + endArea).setTypeface(BaseApplication.getFont());
    // The call button is added only for drivers, and only once per created view.
    if (user.isDriver()) {
      holder
          .topbar
          .addRightTextButton("通话", 5)
          .setOnClickListener(
              new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  startBrotherFragment(DriverCallFragment.newInstance());
                }
              });
    }

    // 下拉刷新
    holder.refreshLayout.setColorSchemeResources(R.color.colorPrimary);
    // Pull-to-refresh goes through onRefresh, which delays before reloading.
    holder.refreshLayout.setOnRefreshListener(this);

    dataListAdapter = new CargoSearchAdapter(_mActivity);
    LinearLayoutManager manager = new LinearLayoutManager(_mActivity);
    holder.rvDataList.setLayoutManager(manager);
    holder.rvDataList.setAdapter(dataListAdapter);

    return root;
  }

  /**
   * Rebuilds the title and both filter labels from startArea and endArea, so it must follow any
   * change to those fields.
   */
  private void setTopTitle() {
    holder.topbar.setTitle(startArea + arrow + endArea);
    holder.startArea.setText(String.format("%s%s", startArea, arrowDown));
    holder.endArea.setText(String.format("%s%s", endArea, arrowDown));
  }

  private String nowClickTag;
  private RegionPopup regionPopup;
  /**
   * The popup is placed below the status bar, title bar and filter bar plus 5dp and fills the rest
   * of the screen. For example, with screenHeight 2000 and topOffset 300, popupHeight is 1700 and
   * the y offset screenHeight - popupHeight is again 300. Any open region popup is dismissed
   * first, so only one is shown, and a selection goes to onRegionEvent.
   */
  private void openRegionPopup(String code) {
    // 根据标题栏和筛选栏的高度动态计算popup的位置
    int topOffset =
        QMUIDisplayHelper.dp2px(_mActivity, 5)
            + holder.topbar.getHeight()
            + holder.filterBar.getHeight()
            + statusBarHeight;

    int popupHeight = screenHeight - topOffset;
    if (regionPopup != null) {
      regionPopup.dismiss();
    }
    regionPopup =
        new RegionPopup(
            _mActivity,
            code,
            popupHeight,
            new OnAreaItemSelectListener() {
              @Override
              public void getValue(Area area) {
                CargoSearchFragment.this.onRegionEvent(area);
              }
            });
    regionPopup.showAtLocation(
        holder.filterBar, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, screenHeight - popupHeight);
  }

  /**
   * Turns a single selected area into the sorted area list that AreaParentLevel builds, which is
   * the form the start and end filters take.
   */
  private List<Area> getAreas(Area area) {
    AreaParentLevel parentLevel = new AreaParentLevel(area, areaService);
    return parentLevel.getSortedAreas();
  }

  private AttributePopup attrPopup;
  /**
   * Uses the same top offset as the region popup but passes it directly as the y position. The
   * popup is seeded with the current attribute selection, and a confirmed choice goes to
   * onAttributeEvent.
   */
  private void openAttrPopup() {
    // 根据标题栏和筛选栏的高度动态计算popup的位置
    int topOffset =
        QMUIDisplayHelper.dp2px(_mActivity, 5)
            + holder.topbar.getHeight()
            + holder.filterBar.getHeight()
            + statusBarHeight;
    if (attrPopup != null) {
      attrPopup.dismiss();
    }
    attrPopup =
        new AttributePopup(
            _mActivity,
            requestData.getAttrs(),
            screenHeight - topOffset,
            new OnLabelCheckedListener() {
              @Override
              public void getValue(List<List<String>> attr) {
                CargoSearchFragment.this.onAttributeEvent(attr);
              }
            });

    attrPopup.showAtLocation(holder.filterBar, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, topOffset);
  }

  /**
   * Receives the located area and, at most once per fragment instance, asks whether to use it as
   * the start area.
   */
  public class LocateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
      // 自动定位成功，并询问是否定位出发地
      final Area area = intent.getParcelableExtra("area");
      if (area == null || !isShowLocateTips || !isAutoLocate) return;
      // The flag is cleared before the verification check, so an unverified user also never gets a
      // later prompt.
      isShowLocateTips = false;

      if (!Session.getUser(_mActivity).isVerify()) {
        return;
      }
      QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(_mActivity);
      builder
          .setTitle("提示")
          .setMessage("出发地是否定位到当前位置？")
          .addAction(
              "取消",
              new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                  dialog.dismiss();
                }
              })
          .addAction(
              "确定",
              new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                  // Accepting the prompt applies the area like a start-region pick and disables
                  // auto-locate so later broadcasts are ignored.
                  nowPage = 1;
                  requestData.setStart(getAreas(area));
                  startArea = area.getFullName();
                  setTopTitle();
                  isAutoLocate = false;
                  reloadData();
                  dialog.dismiss();
                }
              })
          .create(R.style.QMUI_Dialog)
          .show();
    }
  }

  /**
   * Runs from onLazyInitView, after the adapter exists, since it sets the adapter's item listener.
   */
  private void initClick() {
    holder.topbar.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            reloadData();
          }
        });
    holder.startArea.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // The tag is recorded before the popup opens because onRegionEvent reads it to decide
            // whether the start or end filter changes.
            nowClickTag = "start_code";
            // The popup opens at the last entry of the current start code, so it starts from the
            // level already chosen.
            openRegionPopup(requestData.getLastStr(requestData.getStartCode()));
          }
        });
    holder.endArea.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            nowClickTag = "end_code";
            openRegionPopup(requestData.getLastStr(requestData.getEndCode()));
          }
        });
    holder.truckAttr.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            openAttrPopup();
          }
        });

    dataListAdapter.setOnItemClickListener(
        new OnItemClickListener() {
          @Override
          public void onItemClick(int position, View view, RecyclerView.ViewHolder viewHolder) {
            // Every item action first requires verification and then a set password, and returns
            // after showing the matching dialog.
            if (!DialogUtils.goVerify(_mActivity)) {
              return;
            }
            if (!Session.getUser(_mActivity).isPassword()) {
              DialogUtils.setPwd(_mActivity);
              return;
            }

            final CargoSearchVo item = dataListAdapter.getItem(position);
            // The handler dispatches on the clicked child view: the phone view calls and logs the
            // call, the chat icon offers navigation to the destination, the avatar does nothing,
            // and any other view opens the cargo detail.
            switch (view.getId()) {
              case R.id.tv_phone:
                //打电话
                IntentUtils.gotoCall(_mActivity, item.getUserPhone());
                IntentUtils.logCall(_mActivity, item.getUserId(), item.getId());
                break;
              case R.id.iv_chat:
                //导航
                DialogUtils.showNavTypeDialog(
                    _mActivity,
                    item.getEndLatitude(),
                    item.getEndLongitude(),
                    item.getEndAreaName());
                break;
              case R.id.iv_avatar:
                break;
              default:
                CargoDetailActivity.start(_mActivity, item.getId());
            }
          }
        });
  }

  private boolean isReloaded = false;
  /**
   * The loading flag goes to OnHttpSubscribe: reloads pass false and load-more passes true.
   */
  private void loadData(boolean loading) {
    requestData.setPage(nowPage);
    PostSubscribe.me(this)
        .postBean(
            "/portal/cargo/search",
            requestData,
            new OnHttpSubscribe(
                new OnHttpListener() {
                  @Override
                  public void onComplete(String data) {
                    // The guard is cleared on every completion, including early returns and parse
                    // errors, so the next reload can proceed.
                    isReloaded = false;
                    try {
                      JSONObject json = JSONObject.parseObject(data);
                      // A non-OK response shows the server message and leaves the list and paging
                      // unchanged.
                      if (!StrKit.isOk(json)) {
                        DialogUtils.alert(_mActivity, json.getString("message"));
                      } else if (!"[]".equals(json.getString("data"))) {
                        JSONObject obj = json.getJSONObject("data");
                        List<CargoSearchVo> list =
                            obj.getJSONArray("list").toJavaList(CargoSearchVo.class);
                        if (list == null) {
                          return;
                        }

                        // With pages = 3 and nowPage = 3, dataLoaded becomes true and later
                        // load-more calls only set state 3.
                        dataLoaded = obj.getInteger("pages") <= nowPage;
                        dataListAdapter.setData(list, nowPage);
                        dataListAdapter.notifyDataSetChanged();
                        dataListAdapter.setLoadState(2);
                        // The page advances only after the data has been handed to the adapter, so
                        // a failed page is requested again.
                        nowPage++;
                      } else if (nowPage == 1) {
                        dataListAdapter.setData(new ArrayList<CargoSearchVo>(), nowPage);
                        dataListAdapter.notifyDataSetChanged();
                      }
                    } catch (Exception e) {
                      Log.i(TAG, e.getMessage());
                      ToastUtils.toast("数据解析错误");
                    }
                  }
                  @Override
                  public void onError(String message) {
                    // Failures only show a toast and release the reload guard, and nowPage stays
                    // as it was.
                    ToastUtils.toast(message);
                    isReloaded = false;
                  }
                },
                _mActivity,
                loading));
  }

  //应用筛选货源属性
  private void onAttributeEvent(List<List<String>> attr) {
    // The attribute popup is dismissed, the new attributes are stored, and the list reloads from
    // page 1.
    attrPopup.dismiss();
    requestData.setAttrs(attr);
    nowPage = 1;
    reloadData();
    setTopTitle();
  }

  // 按选中的地区更新出发地或目的地并刷新列表
  private void onRegionEvent(Area event) {
    // The two checks are independent, and only the side recorded in nowClickTag is updated.
    if ("start_code".equals(nowClickTag)) {
      holder.startArea.setText(String.format("%s%s", event.getFullName(), arrowDown));
      requestData.setStart(getAreas(event));
      startArea = event.getFullName();
    }
    if ("end_code".equals(nowClickTag)) {
      holder.endArea.setText(String.format("%s%s", event.getFullName(), arrowDown));
      requestData.setEnd(getAreas(event));
      endArea = event.getFullName();
    }
    regionPopup.dismiss();
    reloadData();
    setTopTitle();
  }

  /**
   * If a request started here has not finished, the call is dropped entirely, filter changes
   * included, until the pending response clears isReloaded.
   */
  private void reloadData() {
    if (isReloaded) {
      return;
    }
    dataLoaded = false;
    isReloaded = true;
    nowPage = 1;
    loadData(false);
    // The scroll to the top runs right after the request is sent, not after the new data arrives.
    scrollToTop();
  }

  @Override
  public void onRefresh() {
    // The one-second delay means the view may be gone when the task runs, hence the null check on
    // the binding; the spinner stops as soon as the reload is sent.
    holder.refreshLayout.postDelayed(
        new Runnable() {
          @Override
          public void run() {
            if (holder == null) {
              return;
            }
            reloadData();
            holder.refreshLayout.setRefreshing(false);
          }
        },
        1000);
  }

  private void scrollToTop() {
    holder.rvDataList.smoothScrollToPosition(0);
  }

  @Subscribe
  public void onSearchEvent(CargoSearchPO event) {
    // The event switches the main tab to this fragment and then applies the posted filter, with
    // titles taken from the last start and end names.
    EventBus.getDefault().post(new MainFragment.TabSelect(TAG));
    requestData = event;
    startArea = event.getLastStr(event.getStartName());
    endArea = event.getLastStr(event.getEndName());
    setTopTitle();
    reloadData();
  }

  @Subscribe
  public void onTabSelectedEvent(TabSelectedEvent event) {
    // Only position 0 is handled: at the top it shows the spinner and refreshes, and otherwise it
    // scrolls to the top.
    if (event.position != 0) return;

    if (mInAtTop) {
      holder.refreshLayout.setRefreshing(true);
      onRefresh();
    } else {
      scrollToTop();
    }
  }

  /**
   * mScrollTotal is the running sum of vertical scroll deltas; mInAtTop is derived from it.
   */
  private int mScrollTotal;
  private boolean mInAtTop = true;
  /**
   * The location prompt is allowed once; LocateReceiver clears this flag on the first usable
   * broadcast.
   */
  private boolean isShowLocateTips = true;

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (receiver != null) {
      _mActivity.unregisterReceiver(receiver);
    }
    EventBus.getDefault().unregister(this);

    // Nulling the binding lets the delayed refresh task detect that the view is gone.
    holder = null;
  }

  @Override
  public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    super.onLazyInitView(savedInstanceState);
    // Clicks are wired before the first load, and scroll listeners are added once per lazy init.
    initClick();
    reloadData();

    holder.rvDataList.addOnScrollListener(
        new RecyclerView.OnScrollListener() {
          @Override
          public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            mScrollTotal += dy;
            // Scrolling down 120 and back up 120 sums to 0, so the list counts as at the top
            // again.
            mInAtTop = (mScrollTotal <= 0);
          }
        });
    holder.rvDataList.addOnScrollListener(
        new BaseRecyclerOnScrollListener() {
          @Override
          public void onLoadMore() {
            // State 1 is set on every load-more trigger; once all pages are loaded it is replaced
            // at once by state 3 and no request is made.
            dataListAdapter.setLoadState(1);
            if (!dataLoaded) {
              _mActivity.runOnUiThread(
                  new Runnable() {
                    @Override
                    public void run() {
                      loadData(true);
                    }
                  });
            } else {
              dataListAdapter.setLoadState(3);
            }
          }
        });
  }
}
