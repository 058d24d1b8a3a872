/*
 * Binds a bank card for the logged-in user. A server request loads the bank names into a one-level
 * picker, and picking one stores its code and name in req. On submit, the card number typed twice
 * is stripped of whitespace, checked, and compared, and a bank must be chosen. After the user
 * confirms, req is posted to the card-bind endpoint. On success, a RefreshBean carrying the
 * argument tag is posted and the page goes back.
 */
package com.rennelia.app.fragment.bank_card;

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
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.BankNameBean;
import com.rennelia.app.bean.PickerBean;
import com.rennelia.app.bean.RefreshBean;
import com.rennelia.app.databinding.ActivityAddBankCardBinding;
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

public class AddBankCardDriverFragment extends BaseBackFragment {

    private static final String TAG = "AddBankCardDriverFragment";

    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private ActivityAddBankCardBinding holder;

    /**
     * Request body shared by the picker and the submit button: the picker writes branch_no and
     * bank_name, and each submit overwrites card_no. Earlier values stay between attempts.
     */
    private Map<String, Object> req = new HashMap<>();

    private int colorGray;
    private int colorPrimary;

    /**
     * Built by initPicker at the end of initView; the contactLine click shows it later.
     */
    private OptionsPickerView pvBankNameType;

    /**
     * Raw server entries. bankNames is built from them in the same order, so a picker index points
     * at the matching entry.
     */
    List<BankNameBean> bankNameList = new ArrayList<>();
    private ArrayList<PickerBean> bankNames = new ArrayList<>();

    /**
     * Static, so it holds the value from the most recent newInstance call, shared by all instances.
     * The tag is also kept in the arguments Bundle, and that copy is posted back in RefreshBean
     * after a successful bind.
     */
    static String fromTag = "";

    public static AddBankCardDriverFragment newInstance(String tag) {
        fromTag = tag;
        Bundle args = new Bundle();
        args.putString("from_tag", tag);

        AddBankCardDriverFragment fragment = new AddBankCardDriverFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        holder = ActivityAddBankCardBinding.inflate(inflater, container, false);
        LinearLayout linearLayout = holder.getRoot();

        BaseActivityKit.setTopBarBack(_mActivity, "银行卡管理", holder.topbar);

        EventBus.getDefault().register(this);

        // Read before initView, because initPicker uses these colors when building the picker.
        colorGray = ContextCompat.getColor(_mActivity, R.color.gray);
        colorPrimary = ContextCompat.getColor(_mActivity, R.color.colorPrimary);

        initView();

        return linearLayout;
    }

    private void initView() {

        // Fills the holder name field from the user stored in Session.
        holder.name.setText(Session.getUser(_mActivity).getName());

        holder.contactLine.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Hides the keyboard first so it does not cover the picker.
                hideSoftInput();
                pvBankNameType.show();
            }
        });

        // Rounded background in the theme color; GradientDrawable takes the corner radius in
        // pixels.
        GradientDrawable btnDrawable = new GradientDrawable();
        btnDrawable.setColor(BaseConstant.THEME_COLOR);
        btnDrawable.setCornerRadius(5);
        holder.submit.setBackgroundDrawable(btnDrawable);
        holder.submit.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

                // Stored in req before any check and with all whitespace removed, so "1234 5678"
                // is kept as "12345678".
                req.put("card_no", holder.cardNo.getText().toString().replaceAll("\\s+", ""));
                // The second entry is stripped the same way but is used only for the comparison
                // and is never sent.
                String card_no_two = holder.cardNoTwo.getText().toString().trim().replaceAll("\\s+", "");

                // The checks stop at the first failure with a toast: first number, then second
                // number, then equality, then bank name.
                if (!RegExpKit.isId(req.get("card_no"))) {
                    ToastUtils.toast("卡号错误");
                    return;
                }

                if (!RegExpKit.isId(card_no_two)) {
                    ToastUtils.toast("卡号错误");
                    return;
                }
                // The comparison runs after stripping, so "1234 5678" and "12345678" count as
                // equal.
                if (!req.get("card_no").equals(card_no_two)) {
                    ToastUtils.toast("两次卡号输入不一致");
                    return;
                }


                // contactLine text is written only by the picker, so empty text means no bank has
                // been chosen.
                String bank_name = holder.contactLine.getText().toString().trim();
                if (bank_name.equals("")) {
                    ToastUtils.toast("银行名称不能为空");
                    return;
                }

                // The request goes out only after the user accepts this confirmation.
                DialogUtils.confirm(_mActivity, "您输入确认信息无误，立即提交？", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();

                        submit();
                    }
                });

            }
        });

        // bankNames is cleared and refilled in place rather than replaced, and it is the same list
        // object handed to the picker in initPicker.
        loadBankNameData();

        initPicker();
    }

    private void loadBankNameData() {
        PostSubscribe.me(this)
                     .post("/gb-center/gb/list-all", Kv.by("type", "gb_bank_main"), new OnHttpSubscribe(new OnHttpListener() {
                       @Override
                       public void onComplete(String e) {
                           try {
                               JSONObject object = JSONObject.parseObject(e);
                               // The lists change only when StrKit.isOk accepts the response;
                               // otherwise their previous contents stay.
                               if (StrKit.isOk(object)) {

                                   bankNameList.clear();
                                   bankNames.clear();
                                   // bankNameList is replaced and bankNames is refilled from it.
                                   bankNameList = object.getJSONArray("data").toJavaList(BankNameBean.class);

                                   // If the data array is empty, bankNames stays empty and any
                                   // picker confirmation returns early.
                                   if (bankNameList.size() > 0) {
                                       for (int i = 0; i < bankNameList.size(); i++) {
                                           // Each item shows the bank name and keeps the code as
                                           // its value, which is later sent as branch_no.
                                           PickerBean bean = new PickerBean(bankNameList.get(i).getName(), bankNameList.get(i).getCode());
                                           bankNames.add(bean);
                                       }
                                   }
                               }
                           } catch (Exception er) {
                               // Reached when parsing fails or the data array is missing. If that
                               // happens after the clears, both lists are left empty.
                               er.printStackTrace();
                               ToastUtils.toast("解析错误");
                           }
                       }

                       @Override
                       public void onError(String e) {
                           ToastUtils.toast(e);
                       }
                   }, _mActivity, true));
    }

    private void initPicker() {
        pvBankNameType = new OptionsPickerBuilder(_mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (options1 < 0 || options1 >= bankNames.size()) {
                    // Ignores a confirmation whose index is outside bankNames, for example when
                    // the list is still empty.
                    return;
                }
                PickerBean bean = bankNames.get(options1);
                holder.contactLine.setText(bean.getName());
                // branch_no receives the bank code and bank_name receives its display name.
                req.put("branch_no", bean.getValue());
                req.put("bank_name", bean.getName());
            }
        }).setTitleText("选择银行名称").setTitleColor(colorGray).setCancelColor(colorGray).setSubmitColor(colorPrimary).build();
        // Only the first level is used, so the second and third lists are null.
        pvBankNameType.setNPicker(bankNames, null, null);
        // Preselects the first entry when the picker opens.
        pvBankNameType.setSelectOptions(0, 0, 0);
    }

    private void submit() {
        // Sends req as it stands, holding card_no from this submit plus the bank fields from the
        // last pick.
        PostSubscribe.me(this).post("/pay/mybank/card-bind", req, new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String e) {
                try {
                    JSONObject object = JSONObject.parseObject(e);
                    // On success, the server message is shown, and the event and navigation back
                    // happen only when the user taps the dialog action.
                    if (StrKit.isOk(object)) {
                        DialogUtils.alert(_mActivity, object.getString("message"), new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {

                                // Posted before leaving so the page identified by the tag can
                                // reload its card list.
                                EventBus.getDefault().post(new RefreshBean(getArguments().getString("from_tag", "")));

                                _mActivity.onBackPressed();
                                dialog.dismiss();
                            }
                        });
                    } else {
                        // On a rejection, the server message is shown and the page stays open for
                        // correction.
                        DialogUtils.alert(_mActivity, object.getString("message"));
                    }
                } catch (Exception es) {
                    // Shown when the response cannot be parsed as JSON.
                    ToastUtils.toast("数据解析错误");
                }
            }

            @Override
            public void onError(String e) {
                ToastUtils.toast(e);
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
        // Sets a white status bar each time this page becomes visible.
        BaseActivityKit.setStatusBarColor((BaseActivity) _mActivity, BaseConstant.WHITE_COLOR, true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView.
        EventBus.getDefault().unregister(this);
        holder = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(RefreshBean bean) {

    }
}
