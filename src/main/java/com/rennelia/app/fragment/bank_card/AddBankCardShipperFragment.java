/*
 * Shows a form that binds a bank card for a shipper account. The account name always comes from
 * the session user's enterprise name, and the card number is typed by the user. The bank is chosen
 * in BankLineListActivity, which replies with a ContactLineBean event. A picker built from a
 * fetched bank list writes the same fields. The picker listener, the event handler and the submit
 * button all fill the one req map, and submit() posts that map to the card-bind endpoint. On
 * success a RefreshBean carrying the caller's tag is posted and the screen closes. The EventBus
 * registration made in onCreateView is undone in onDestroyView.
 */
package com.rennelia.app.fragment.bank_card;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.rennelia.app.R;
import com.rennelia.app.activity.BankLineListActivity;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.BankNameBean;
import com.rennelia.app.bean.ContactLineBean;
import com.rennelia.app.bean.PickerBean;
import com.rennelia.app.bean.RefreshBean;
import com.rennelia.app.databinding.ActivityAddBankCardShipperBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.fragment.base.BaseBackFragment;
import com.rennelia.app.fragment.base.Session;
import com.rennelia.app.util.DialogUtils;
import com.rennelia.app.util.ToastUtils;
import com.rennelia.app.util.kit.Kv;
import com.rennelia.app.util.kit.RegExpKit;
import com.rennelia.app.util.kit.StrKit;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddBankCardShipperFragment extends BaseBackFragment {

    private final static String TAG = AddBankCardShipperFragment.class.getSimpleName();
    private ActivityAddBankCardShipperBinding holder;

    /**
     * Request body shared by the picker listener, the bank-line event handler and the submit
     * click. branch_no and bank_name hold whichever of the first two ran last, and card_no and
     * account_name are rewritten on every submit tap.
     */
    private Map<String, Object> req = new HashMap<>();
    List<BankNameBean> bankNameList = new ArrayList<>();
    private ArrayList<PickerBean> bankNames = new ArrayList<>();

    private OptionsPickerView pvBankNameType;


    private int colorGray, colorPrimary;
    /**
     * Static, so every instance shares it and the latest newInstance call decides it. The tag is
     * also kept in the arguments, and that copy is echoed in the RefreshBean after a successful
     * bind so the opening list can reload.
     */
    static String fromTag = "";

    public static AddBankCardShipperFragment newInstance(String tag) {
        fromTag = tag;
        Bundle args = new Bundle();
        args.putString("from_tag", tag);
        AddBankCardShipperFragment fragment = new AddBankCardShipperFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        holder = ActivityAddBankCardShipperBinding.inflate(inflater, container, false);
        View rootView = holder.getRoot();

        BaseActivityKit.setTopBarBack(_mActivity, "银行卡管理", holder.topbar);
        // Registered before the bank-line activity can be opened, so its ContactLineBean reply has
        // a live subscriber.
        EventBus.getDefault().register(this);
        // Both colours must be resolved before initView runs, because initPicker passes them to
        // the picker builder.
        colorGray = ContextCompat.getColor(_mActivity, R.color.gray);
        colorPrimary = ContextCompat.getColor(_mActivity, R.color.colorPrimary);
        initView();
        return rootView;
    }

    private void initView() {
        // The displayed name is the same value that the submit click sends as account_name, so the
        // two cannot differ.
        holder.name.setText(Session.getUser(_mActivity).getEnterpriseName());
        holder.contactLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftInput();
                Intent intent = new Intent(_mActivity, BankLineListActivity.class);
                // Sends this fragment's TAG so that the reply event can be matched in
                // onBankLineListEvent.
                intent.putExtra("fromTag", TAG);
                startActivity(intent);
            }
        });

        // Rounded background in the theme colour. GradientDrawable takes the corner radius in
        // pixels, so 5 is not scaled for screen density.
        GradientDrawable myGrad = new GradientDrawable();
        myGrad.setColor(BaseConstant.THEME_COLOR);
        myGrad.setCornerRadius(5);
        holder.submit.setBackgroundDrawable(myGrad);
        holder.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The \s+ pattern also removes tabs and line breaks, so "6222 0200\t1234" becomes
                // "622202001234".
                req.put("card_no", holder.cardNo.getText().toString().replaceAll("\\s+", ""));//这里把空格去掉
                // card_no and account_name are written before validation, so they stay in req
                // after a failed check until the next tap overwrites them.
                req.put("account_name", Session.getUser(_mActivity).getEnterpriseName());
                // Each failed check shows a toast and returns before the confirm dialog, so no
                // request is sent.
                if (!RegExpKit.isId(req.get("card_no"))) {
                    ToastUtils.toast("卡号错误");
                    return;
                }
                // The check reads the displayed bank text, not req. The text is only set by the
                // picker listener or the event handler, and each writes branch_no alongside it.
                if (holder.contactLine.getText().toString().trim().equals("")) {
                    ToastUtils.toast("银行名称不能为空");
                    return;
                }

                // submit() runs only when the dialog action is pressed, and the dialog is
                // dismissed before the request starts.
                DialogUtils.confirm(_mActivity, "您输入确认信息无误，立即提交？", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        submit();
                    }
                });
            }
        });
        //银行名称
        loadBankNameData();
        initPicker();
    }

    private void loadBankNameData() {
        // Fetches the bank list of type gb_bank_main and refills bankNames, which backs the picker,
        // with one name/code pair per entry.
        PostSubscribe.me(this).post("/gb-center/gb/list-all", Kv.by("type", "gb_bank_main"), new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String result) {
                try {
                    JSONObject data = JSONObject.parseObject(result);
                    if (StrKit.isOk(data)) {
                        // bankNames is cleared and refilled in place and never reassigned, so the
                        // list object handed to the picker in initPicker is the one that receives
                        // the entries.
                        bankNameList.clear();
                        bankNames.clear();
                        bankNameList = data.getJSONArray("data").toJavaList(BankNameBean.class);

                        if (bankNameList.size() > 0) {
                            for (int i = 0; i < bankNameList.size(); i++) {
                                bankNames.add(new PickerBean(bankNameList.get(i).getName(), bankNameList.get(i).getCode()));
                            }
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A malformed response leaves both lists empty, because they were cleared
                    // before the parse failed.
                    ToastUtils.toast("解析错误");
                }
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtils.toast(errorMsg);
            }
        }, _mActivity, true));
    }

    private void initPicker() {
        pvBankNameType = new OptionsPickerBuilder(_mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Guards against a selection made while bankNames is empty, for example before the
                // bank list request has returned: index 0 with size 0 returns here.
                if (options1 < 0 || options1 >= bankNames.size()) {
                    return;
                }
                PickerBean tx = bankNames.get(options1);
                holder.contactLine.setText(tx.getName());
                // The value stored as branch_no is the bank's code from BankNameBean, and the name
                // is stored as bank_name. These are the same keys that onBankLineListEvent writes.
                req.put("branch_no",tx.getValue());
                req.put("bank_name",tx.getName());

            }
        }).setTitleText("选择银行名称").setTitleColor(colorGray).setCancelColor(colorGray)
                .setSubmitColor(colorPrimary).build();
        // Only the first wheel is used, and the initial selection is its first entry.
        pvBankNameType.setNPicker(bankNames, null, null);
        pvBankNameType.setSelectOptions(0, 0, 0);
    }

    private void submit() {
        // req is posted as it stands, with card_no, account_name, branch_no and bank_name as set
        // by the earlier steps.
        PostSubscribe.me(this).post("/pay/mybank/card-bind", req, new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String result) {
                try {
                    JSONObject data = JSONObject.parseObject(result);
                    if (StrKit.isOk(data)) {
                        DialogUtils.alert(_mActivity, data.getString("message"), new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                // The tag is read from the arguments rather than the static
                                // fromTag. The event is posted before going back, so the list
                                // screen (BankCardFragment compares it to its own TAG) reloads
                                // page 1.
                                EventBus.getDefault().post(new RefreshBean(getArguments().getString("from_tag", "")));
                                _mActivity.onBackPressed();
                                dialog.dismiss();
                            }
                        });
                    } else {
                        //失败
                        DialogUtils.alert(_mActivity, data.getString("message"));
                    }
                } catch (Exception e) {
                    // Reached when the response is not JSON or lacks the expected fields. Nothing
                    // is closed and req is kept.
                    ToastUtils.toast("数据解析错误");
                }
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtils.toast(errorMsg);
            }
        }, _mActivity, true));
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        BaseActivityKit.setStatusBarColor((BaseActivity) _mActivity, BaseConstant.WHITE_COLOR, true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here pairs with the registration in onCreateView. EventBus throws if an
        // object is registered twice, which would happen when the view is recreated.
        EventBus.getDefault().unregister(this);
        holder = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBankLineListEvent(ContactLineBean obj) {
        // Only replies to the request made with this fragment's TAG are applied. Other
        // ContactLineBean events are ignored.
        if (TAG.equals(obj.getTag())) {
            holder.contactLine.setText(obj.getBranchName());
            req.put("branch_no",obj.getBranchNo());
            req.put("bank_name", obj.getBranchName());
        }
    }


}
