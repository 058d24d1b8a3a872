/*
 * Lets the user pick a payment type from a list fetched from the server and hands the choice back
 * to whoever opened the screen through EventBus. newInstance stores a return tag and the currently
 * selected id in the fragment arguments, and onCreateView reads the tag and wires both the top-bar
 * confirm button and the list rows to submit. Once the enter animation finishes, loadData fetches
 * the list, checks the entry whose id matches the stored id and preselects it. submit stamps the
 * chosen bean with the tag, posts it and leaves the screen.
 */
package com.rennelia.app.fragment.cargo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.rennelia.app.R;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.adapter.PayTypeAdapter;
import com.rennelia.app.bean.PayTypeBean;
import com.rennelia.app.databinding.FragmentCargoPayTypeSelectBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.util.ToastUtils;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;

import java.util.List;

import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付方式选择界面
 */
public class CargoPayTypeSelectFragment extends SwipeBackFragment {
    private static final String TAG = "CargoPayTypeSelectFragment";

    private PayTypeAdapter adapter;
    private FragmentCargoPayTypeSelectBinding holder;
    private int nowPage = 1;
    private String returnTag;
    private PayTypeBean payTypeBean;
    private List<PayTypeBean> dataList;

    /**
     * The tag is copied onto the posted bean so a subscriber can tell which request the result
     * answers, and the id marks which fetched entry starts out checked.
     */
    public static CargoPayTypeSelectFragment newInstance(String tag, int id) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        args.putInt("id", id);
        CargoPayTypeSelectFragment fragment = new CargoPayTypeSelectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is dropped so the fragment does not keep references into a destroyed view
        // hierarchy.
        holder = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        holder = FragmentCargoPayTypeSelectBinding.inflate(inflater, container, false);
        LinearLayout rootView = holder.getRoot();
        Bundle args = getArguments();
        if (args != null) {
            returnTag = args.getString("tag");
        }

        BaseActivityKit.setTopBarBack(_mActivity, "选择支付方式", holder.topbar);
        // Confirm submits whatever payTypeBean holds, which is the preselected entry, a tapped
        // entry, or null.
        holder.topbar.addRightTextButton("确定", 2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        adapter = new PayTypeAdapter(_mActivity);
        // A row tap records the choice and submits at once, so one tap closes the screen without
        // pressing confirm.
        adapter.setOnClickListener(new PayTypeAdapter.OnClickListener() {
            @Override
            public void onClick(PayTypeBean payType) {
                payTypeBean = payType;
                submit();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity);
        holder.recyclerList.setLayoutManager(linearLayoutManager);
        holder.recyclerList.setAdapter(adapter);

        return rootView;
    }

    private void submit() {
        // This is reached with null when no entry matched the stored id and no row has been tapped
        // yet.
        if (payTypeBean == null) {
            ToastUtils.toast("请选择付款方式");
            return;
        }
        payTypeBean.setTag(returnTag);
        EventBus.getDefault().post(payTypeBean);
        // The bean is posted before the screen is popped.
        _mActivity.onBackPressed();
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // The request starts only after the transition animation ends, not when the view is
        // created.
        loadData();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        BaseActivityKit.setStatusBarColor((BaseActivity) _mActivity, R.color.bg5, true);
    }

    private void loadData() {
        PostSubscribe.me(this).postBean("/portal/cargo/get-pay-type", null, new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String result) {
                try {
                    // For example, with a stored id of 3, the bean with id 3 gets check true and
                    // becomes payTypeBean, and every other bean gets false; if no id matches,
                    // payTypeBean keeps its previous value.
                    dataList = JSON.parseArray(result, PayTypeBean.class);
                    if (getArguments() != null) {
                        int payTypeId = getArguments().getInt("id");
                        for (PayTypeBean bean : dataList) {
                            bean.setCheck(payTypeId == bean.getId());
                            if (payTypeId == bean.getId()) payTypeBean = bean;
                        }
                    }
                    // nowPage is never changed in this class, so the adapter always receives page
                    // 1.
                    adapter.setData(dataList, nowPage);
                } catch (Exception e) {
                    // An exception from parsing or from the marking loop lands here, and the
                    // adapter is left without the new data.
                    ToastUtils.toast("数据解析错误");
                }
            }

            @Override
            public void onError(String errorMsg) {

            }

        }, _mActivity, true));
    }
}
