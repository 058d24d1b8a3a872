/*
 * Shows a list of goods fetched from the server and buys the chosen one once the user enters a
 * payment password. After the entry animation, loadData posts req (holding goods_type) and fills
 * the list, preselecting the first item into selectedGoods, which the adapter's click callback
 * later replaces. The submit button opens a PayKeyboard tagged with TAG; the password returns as a
 * KeyboardBean event, and onPasswordSubscribe hands it to submit only when the tag matches. A
 * successful purchase reloads the user through Session before a success dialog closes the page,
 * while a balance failure leads either to an alert or to the wallet screen.
 */
package com.rennelia.app.fragment.goods;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.rennelia.app.R;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.adapter.GoodsAdapter;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.GoodsBean;
import com.rennelia.app.databinding.FragmentCargoPinBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.fragment.base.BaseBackFragment;
import com.rennelia.app.fragment.base.Session;
import com.rennelia.app.fragment.wallet.WalletFragment;
import com.rennelia.app.util.DialogUtils;
import com.rennelia.app.util.ToastUtils;
import com.rennelia.app.util.kit.StrKit;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;
import com.rennelia.app.view.wxkeyboard.KeyboardBean;
import com.rennelia.app.view.wxkeyboard.widget.PayKeyboard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsBuyFragment extends BaseBackFragment {


    private static final String TAG = GoodsBuyFragment.class.getSimpleName();
    private FragmentCargoPinBinding holder;
    private String arrow;//箭头


    /**
     * The goods type travels in the fragment arguments, so it is read back later in
     * onEnterAnimationEnd rather than kept in a field.
     */
    public static GoodsBuyFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        GoodsBuyFragment fragment = new GoodsBuyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        holder = FragmentCargoPinBinding.inflate(inflater, container, false);
        LinearLayout root = holder.getRoot();
        arrow = getResourceString(R.string.icon_arrow);
        // Registration here is paired with the unregister in onDestroyView, so the fragment
        // receives keyboard password events only while its view exists.
        EventBus.getDefault().register(this);
        BaseActivityKit.setTopBarBack(_mActivity, "购买服务", holder.topbar);
        return root;
    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        BaseActivityKit.setStatusBarColor(((BaseActivity) _mActivity), BaseConstant.WHITE_COLOR, true);
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The type defaults to "A" when the arguments lack the key; with no arguments at all,
            // goods_type is left out of the request.
            req.put("goods_type", arguments.getString("type", "A"));
        }
        // Builds a solid theme-coloured background with rounded corners for the submit button; the
        // radius of 5 is in pixels.
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(BaseConstant.THEME_COLOR);
        gd.setCornerRadius(5);
        holder.submit.setBackgroundDrawable(gd);
        holder.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No selection is possible before the list loads, or if loading failed, so the
                // user is told to choose goods instead of getting a keyboard.
                if (selectedGoods == null) {
                    DialogUtils.alert(_mActivity, "请选择货物");
                    return;
                }
                KeyboardBean bean = new KeyboardBean();
                // The tag marks the password event as belonging to this page so
                // onPasswordSubscribe can ignore events meant for other screens.
                bean.setTag(TAG);
                bean.setIntro("享受行四方多重保障、高质量的服务");
                // Concatenating with an empty string turns the price into the text the keyboard
                // shows as the amount.
                bean.setMoney(selectedGoods.getPrice() + "");
                bean.setTitle("购买服务");
                PayKeyboard payKeyboard = new PayKeyboard(_mActivity, bean);
                // The popup is anchored to the top bar's window and placed at the bottom centre of
                // the screen.
                payKeyboard.showAtLocation(holder.topbar, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        loadData();
    }

    /**
     * Runs on the main thread because submit shows dialogs; it receives every KeyboardBean posted
     * on the bus, so the tag check filters out passwords entered on other pages.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPasswordSubscribe(KeyboardBean bean) {
        if (TAG.equals(bean.getTag())) {
            submit(bean.getPassword());
        }
    }

    /**
     * Request parameters for the goods list; goods_type is added in onEnterAnimationEnd before
     * loadData sends them.
     */
    private Map<String, Object> req = new HashMap<>();
    private List<GoodsBean> dataList = new ArrayList<>();

    /**
     * The goods the purchase will use: the first loaded item by default, then whatever the adapter
     * reports as clicked.
     */
    private GoodsBean selectedGoods = null;


    private void setCheckData(CheckBox checkBox, int position) {
        if (checkBox.isChecked()) {
            checkBox.setChecked(false);
            dataList.get(position).setChecked(false);
            return;
        }
        checkBox.setChecked(true);
        dataList.get(position).setChecked(true);
    }


    private void loadData() {
        // The request runs after the entry animation has finished, and the final true flag is
        // passed to OnHttpSubscribe along with the activity.
        PostSubscribe.me(this).post("/portal/goods/buy", req, new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String data) {
                try {
                    JSONObject resp = JSONObject.parseObject(data);
                    if (!StrKit.isOk(resp)) {
                        DialogUtils.alert(_mActivity, resp.getString("message"));
                        return;
                    }
                    // The list is replaced by the server's data array; a missing array, or an
                    // empty one reaching get(0) below, throws and ends in the catch toast.
                    dataList = resp.getJSONArray("data").toJavaList(GoodsBean.class);
                    // Marking the first item checked keeps the list's visual selection in step
                    // with the default selectedGoods set on the next line.
                    dataList.get(0).setChecked(true);
                    selectedGoods = dataList.get(0);
                    GoodsAdapter goodsAdapter = new GoodsAdapter(_mActivity, dataList);
                    // Only the selected goods reference is updated here; the adapter itself is
                    // handed the same dataList and manages the checked state shown on screen.
                    goodsAdapter.setOnItemClickListener(new GoodsAdapter.OnSelectedListener() {
                        @Override
                        public void onClick(GoodsBean goodsBean) {
                            selectedGoods = goodsBean;
                        }
                    });
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity);
                    holder.cargoList.setLayoutManager(linearLayoutManager);
                    holder.cargoList.setAdapter(goodsAdapter);
                } catch (Exception e) {
                    ToastUtils.toast("数据错误");
                }
            }

            @Override
            public void onError(String error) {

            }
        }, _mActivity, true));
    }


    /**
     * 刷新用户信息
     */
    private void refreshData() {
        // The user is reloaded first so the success dialog appears only after the fresh user data
        // has arrived.
        Session.refreshUser(_mActivity, new Session.OnLoadUser() {
            @Override
            public void onLoad() {
                // Confirming the dialog closes it and pops this page through the activity's back
                // handling.
                DialogUtils.alert(_mActivity, "购买成功", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        _mActivity.onBackPressed();
                    }
                });
            }
        });
    }

    /**
     * Receives the password typed on the keyboard and re-checks the selection, since it can also
     * be reached straight from a bus event.
     */
    private void submit(String pwd) {
        if (selectedGoods == null) {
            DialogUtils.alert(_mActivity, "请选择货物");
            return;
        }
        // The server takes a list of ids, so the single selection is wrapped; the JSON body is
        // {"pwd": password, "ids": [id]}.
        List<Integer> ids = new ArrayList<>();
        ids.add(selectedGoods.getId());
        JSONObject reqJson = new JSONObject();
        reqJson.put("pwd", pwd);
        reqJson.put("ids", ids);
        PostSubscribe.me(this).postJson("/portal/goods/create", reqJson, new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String data) {
                try {
                    JSONObject resp = JSONObject.parseObject(data);
                    if (StrKit.isOk(resp)) {
                        refreshData();
                    } else {
                        // A failure is recognised as insufficient balance only by this text
                        // appearing in the server message; every other failure just shows its
                        // message.
                        if (resp.getString("message").contains("余额不足")) {
                            // A child account is told to ask the main account to top up instead of
                            // being offered the wallet.
                            if (Session.getUser(_mActivity).isChild()) {
                                DialogUtils.alert(_mActivity, "请联系主账号充值");
                            } else {
                                // Other accounts get a confirm dialog whose action opens
                                // WalletFragment on top of this page, so returning from it lands
                                // back here.
                                DialogUtils.confirmRecharge(_mActivity, "系统提示", resp.getString("message"), new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        dialog.dismiss();
                                        start(WalletFragment.newInstance());
                                    }
                                });
                            }

                        } else {
                            DialogUtils.alert(_mActivity, resp.getString("message"));
                        }
                    }
                } catch (Exception e) {
                    ToastUtils.toast("数据错误");
                }
            }

            @Override
            public void onError(String error) {

            }
        }, _mActivity, true));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering before dropping the binding stops later password events from reaching a
        // fragment whose view is gone.
        EventBus.getDefault().unregister(this);
        holder = null;
    }


}
