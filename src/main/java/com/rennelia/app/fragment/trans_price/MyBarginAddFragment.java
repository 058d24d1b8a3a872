/*
 * Shows a form where the user enters a bargaining message and a suggested price, then posts both
 * to one of two endpoints chosen by the previous-screen tag. newInstance stores the caller tag,
 * the target id and the previous-screen tag in the arguments, and onCreateView restores them and
 * wires the submit button. The click handler fills the req map, then calls getBarginData or
 * getBidBarginData. After a successful response and a confirmed dialog, fromTag is posted on
 * EventBus and the screen closes. While the view exists, the window uses resize mode for the
 * keyboard, and it switches back to pan mode when the view is destroyed.
 */
package com.rennelia.app.fragment.trans_price;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.alibaba.fastjson.JSONObject;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.databinding.FragmentMyBarginAddBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.util.DecimalDigitsInputFilterUtil;
import com.rennelia.app.util.DialogUtils;
import com.rennelia.app.util.ToastUtils;
import com.rennelia.app.util.kit.StrKit;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;

import java.util.HashMap;
import java.util.Map;

import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyBarginAddFragment extends SwipeBackFragment {
    private static final String TAG = MyBarginAddFragment.class.getSimpleName();
    /**
     * View binding for the inflated layout, set in onCreateView and read by the submit listener.
     */
    private FragmentMyBarginAddBinding holder;
    /**
     * These static fields are shared by every instance; each newInstance call overwrites them.
     * They are also put in the arguments Bundle and read back from it in onCreateView.
     */
    static String fromTag;
    static String fromTagLast;
    /**
     * Request body reused for every submit: each click overwrites price and content and adds
     * route_order_id or bid_id, depending on fromTagLast.
     */
    private Map<String, Object> req = new HashMap<>();
    static long bargainId;

    /**
     * tag becomes the EventBus message posted after a successful submit, bargain_id is sent as
     * route_order_id or bid_id, and from_tag_last chooses the endpoint.
     */
    public static MyBarginAddFragment newInstance(String tag,long bargain_id,String from_tag_last) {
        fromTagLast = from_tag_last;
        bargainId=bargain_id;
        fromTag=tag;
        final Bundle args = new Bundle();
        args.putString("from_tag", tag);
        args.putLong("bargain_id", bargain_id);
        args.putString("from_tag_last", from_tag_last);
        final MyBarginAddFragment fragment = new MyBarginAddFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs each time this fragment becomes visible, including on return from another fragment,
        // so the white status bar is reapplied.
        BaseActivityKit.setStatusBarColor((BaseActivity) _mActivity, BaseConstant.WHITE_COLOR, true);
    }


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        final Bundle args = getArguments();
        if (args != null) {
            fromTag = args.getString("from_tag");
            fromTagLast = args.getString("from_tag_last");
            bargainId = args.getLong("bargain_id");
        }
        holder = FragmentMyBarginAddBinding.inflate(inflater, container, false);
        View view = holder.getRoot();
        // Registered here and unregistered in onDestroyView, so registration follows the view's
        // lifetime.
        EventBus.getDefault().register(MyBarginAddFragment.this);
        // Resize mode shrinks the window above the keyboard so the input fields and the submit
        // button stay reachable.
        _mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        BaseActivityKit.setTopBarBack(_mActivity, "议价回复", holder.topbar);

        // The price goes through the project decimal filter built with 2, then a 10-character cap;
        // for example "1234567.89" is exactly ten characters, and an eleventh is rejected.
        holder.barginPrice.setFilters(new InputFilter[]{new DecimalDigitsInputFilterUtil(2), new InputFilter.LengthFilter(10)});

        holder.submit.setBackgroundColor(BaseConstant.THEME_COLOR);

        holder.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields are trimmed, so whitespace-only input counts as empty; the message
                // is checked first, so with both empty only the message toast appears.
                if (holder.barginMessage.getText().toString().trim().equals("")) {
                    ToastUtils.toast("请输入议价内容");
                    return;
                }
                if (holder.barginPrice.getText().toString().trim().equals("")) {
                    ToastUtils.toast("请输入建议价格");
                    return;
                }
                req.put("price", holder.barginPrice.getText().toString().trim());
                req.put("content", holder.barginMessage.getText().toString().trim());
                // Exact match on the previous screen's name: the route-order list goes to
                // getBarginData and the two bid lists go to getBidBarginData; any other value
                // leaves req filled but sends nothing.
                if (fromTagLast.equals("MyAuthorListFragment")) {
                    req.put("route_order_id", bargainId);
                    getBarginData();
                }else if(fromTagLast.equals("BidPriceListFragment")||fromTagLast.equals("BidMyPriceListFragment")) {
                    req.put("bid_id", bargainId);
                    getBidBarginData();
                }
            }
        });

        return view;
    }

    /**
     * Posts req as JSON to the bid discussion endpoint; req must already hold price, content and
     * bid_id from the submit handler.
     */
    public void getBidBarginData() {
        PostSubscribe.me(MyBarginAddFragment.this).postJson("/portal/cargo-bid/discuss-add", req,
                new OnHttpSubscribe(new OnHttpListener() {
                    @Override
                    public void onComplete(String result) {
                        JSONObject object = JSONObject.parseObject(result);
                        // On an accepted response, fromTag is posted and the screen goes back only
                        // after the user confirms the dialog, so listeners react after
                        // acknowledgement.
                        if (StrKit.isOk(object)) {
                            DialogUtils.alert(_mActivity, "提交成功", new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    dialog.dismiss();
                                    EventBus.getDefault().post(fromTag);
                                    _mActivity.onBackPressed();
                                }
                            });
                        } else {
                            // On a rejected response, the server's message field is shown and the
                            // form stays open for editing and resubmitting.
                            DialogUtils.alert(_mActivity, object.getString("message"));

                        }
                    }

                    @Override
                    public void onError(String errorMsg) {

                        // Request failures only show a toast; req keeps its values for the next
                        // attempt.
                        ToastUtils.toast(errorMsg);
                    }
                }, _mActivity, true));
    }


    /**
     * Same flow as getBidBarginData, but against the route-order endpoint, with route_order_id in
     * req.
     */
    public void getBarginData() {
        PostSubscribe.me(MyBarginAddFragment.this).postJson("/portal/route-order/discuss-add", req,
                new OnHttpSubscribe(new OnHttpListener() {
                    @Override
                    public void onComplete(String result) {
                        JSONObject object = JSONObject.parseObject(result);
                        if (StrKit.isOk(object)) {
                            DialogUtils.alert(_mActivity, "提交成功", new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    dialog.dismiss();
                                    EventBus.getDefault().post(fromTag);
                                    _mActivity.onBackPressed();
                                }
                            });
                        } else {
                            DialogUtils.alert(_mActivity, object.getString("message"));

                        }
                    }

                    @Override
                    public void onError(String errorMsg) {

                        ToastUtils.toast(errorMsg);
                    }
                }, _mActivity, true));
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaxRailwayLineAddEvent(String tag) {
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        EventBus.getDefault().unregister(MyBarginAddFragment.this);
        // Restores pan mode when the view goes away and closes any keyboard the form left open.
        _mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        this.hideSoftInput();
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // Applied again once the enter animation ends, so resize mode holds even if it changed
        // during the transition.
        _mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
}
