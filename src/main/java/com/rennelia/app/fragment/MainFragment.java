/*
 * Hosts the main tabbed screen, whose layout depends on the logged-in user read from Session in
 * onCreate: a shipper gets five tabs, anyone else gets three. onCreateView builds the bottom bar
 * with matching tabs and registers with EventBus. onActivityCreated then fills mFragments in the
 * same order, either by creating the children or, when they already exist, by finding them.
 * Selecting a tab shows its child and hides the previous one. A TabSelect event switches tabs by
 * matching a tag, and EventBus is unregistered when the view is destroyed.
 */
package com.rennelia.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rennelia.app.R;
import com.rennelia.app.bean.UserBean;
import com.rennelia.app.fragment.base.Session;
import com.rennelia.app.fragment.cargo.CargoMyFragment;
import com.rennelia.app.fragment.cargo.CargoSearchFragment;
import com.rennelia.app.fragment.event.TabSelectedEvent;
import com.rennelia.app.fragment.order.OrderSearchFragment;
import com.rennelia.app.fragment.truck.TruckSearchFragment;
import com.rennelia.app.fragment.user.MyFragment;
import com.rennelia.app.view.BottomBar;
import com.rennelia.app.view.BottomBarTab;

import java.util.ArrayList;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Des:主页
 */
public class MainFragment extends SupportFragment {
    private BottomBar mBottomBar;

    /**
     * Child pages in tab order; the listener uses bar positions directly as indexes here, so this
     * order must match the tabs added in initView.
     */
    private ArrayList<SupportFragment> mFragments = new ArrayList<>();

    /**
     * Read once in onCreate; initView and onActivityCreated both branch on isShipper, so they
     * always pick the same layout.
     */
    private UserBean user;

    public static MainFragment newInstance() {

        Bundle args = new Bundle();

        MainFragment fragment = new MainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onCreate runs before onCreateView, so the user is available when initView builds the
        // tabs.
        user = Session.getUser(_mActivity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_main, container, false);

        // Paired with the unregister in onDestroyView, so events are received only while the view
        // exists.
        EventBus.getDefault().register(this);

        initView(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // CargoSearchFragment is the first tab in both layouts. If it is already a child, the
        // children were restored and are looked up instead of created again.
        SupportFragment firstFragment = findChildFragment(CargoSearchFragment.class);
        if (firstFragment == null) {
            if (user.isShipper()) {
                mFragments.add(CargoSearchFragment.newInstance());
                mFragments.add(TruckSearchFragment.newInstance());
                mFragments.add(CargoMyFragment.newInstance());
                mFragments.add(OrderSearchFragment.newInstance());
                mFragments.add(MyFragment.newInstance());

                // Loads every child into the tab container and shows index 0, the first tab, while
                // the others stay hidden.
                loadMultipleRootFragment(R.id.fl_tab_container, 0,
                        mFragments.get(0),
                        mFragments.get(1),
                        mFragments.get(2),
                        mFragments.get(3),
                        mFragments.get(4));
            } else {
                mFragments.add(CargoSearchFragment.newInstance());
                mFragments.add(OrderSearchFragment.newInstance());
                mFragments.add(MyFragment.newInstance());

                loadMultipleRootFragment(R.id.fl_tab_container, 0,
                        mFragments.get(0),
                        mFragments.get(1),
                        mFragments.get(2));
            }
        } else {
            // Restored children are looked up by class in the same order used when creating them,
            // so list indexes still match tab positions.
            if (user.isShipper()) {
                mFragments.add(firstFragment);
                mFragments.add(findChildFragment(TruckSearchFragment.class));
                mFragments.add(findChildFragment(CargoMyFragment.class));
                mFragments.add(findChildFragment(OrderSearchFragment.class));
                mFragments.add(findChildFragment(MyFragment.class));
            } else {
                mFragments.add(firstFragment);
                mFragments.add(findChildFragment(OrderSearchFragment.class));
                mFragments.add(findChildFragment(MyFragment.class));
            }

        }
    }

    private void initView(View view) {
        mBottomBar = (BottomBar) view.findViewById(R.id.bottomBar);
        if (user.isShipper()) {
            // For a shipper the third tab ("发货") must line up with CargoMyFragment at index 2, and
            // so on for each position.
            mBottomBar.addItem(new BottomBarTab(_mActivity, R.drawable.x_cargo, "找货"))
                    .addItem(new BottomBarTab(_mActivity, R.drawable.x_truck, "找车"))
                    .addItem(new BottomBarTab(_mActivity, R.drawable.x_add, "发货"))
                    .addItem(new BottomBarTab(_mActivity, R.drawable.x_order, "运单"))
                    .addItem(new BottomBarTab(_mActivity, R.drawable.x_wo, "我的"));
        } else {
            mBottomBar.addItem(new BottomBarTab(_mActivity, R.drawable.x_cargo, "找货"))
                      .addItem(new BottomBarTab(_mActivity, R.drawable.x_order, "运单"))
                      .addItem(new BottomBarTab(_mActivity, R.drawable.x_wo, "我的"));
        }

        mBottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, int prePosition) {
                // Both positions index mFragments. For a shipper, moving from tab 0 to tab 3 shows
                // OrderSearchFragment and hides CargoSearchFragment.
                showHideFragment(mFragments.get(position), mFragments.get(prePosition));
            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {
                // Tapping the tab that is already selected posts its position for any subscriber.
                EventBus.getDefault().post(new TabSelectedEvent(position));
            }
        });
    }

    public void startBrotherFragment(SupportFragment targetFragment) {
        // Called on this fragment rather than on a tab child, so the target opens at the level of
        // the main screen, not inside the tab container.
        start(targetFragment);
    }

    //设置选中的tab
    public void setTab(String tag) {
        // Counts positions while walking mFragments in tab order and selects the first tab whose
        // fragment tag contains the text. If none matches, the current tab stays. For a
        // non-shipper, a match on the third fragment leaves index at 2.
        int index = 0;
        for (SupportFragment fragment : mFragments) {
            String clazz = fragment.getTag();
            if (clazz.contains(tag)) {
                mBottomBar.setCurrentItem(index);
                break;
            }
            index++;
        }
    }

    /**
     * With no thread mode given, EventBus calls this on the thread that posted the TabSelect.
     */
    @Subscribe
    public void onSetTabEvent(TabSelect select) {
        setTab(select.getKey());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 类描述：事件中心
     */
    public static class TabSelect {
        /**
         * Text that setTab looks for inside each child fragment's tag.
         */
        private String key;

        public TabSelect(String key) {
            setKey(key);
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }
}
