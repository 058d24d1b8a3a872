/*
 * Screen for adding a payee: the user looks up a payee by phone number, picks or types a bank
 * card, picks a bank name, and posts the result to the server. The field req collects the request
 * body across handlers. The bank-name picker, the card picker and the EventBus handler write
 * branch_no and bank_name into it, the submit button adds payee_phone and account_no, and submit()
 * posts it as JSON. When the view is built, loadBankNameData fills the bank-name choices. search()
 * resets the card fields and refills the card choices from the lookup response. When a lookup
 * fails, the server's message can be copied, or shared to WeChat as a web page.
 */
package com.rennelia.app.fragment.cargo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.rennelia.app.R;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.BankBean;
import com.rennelia.app.bean.BankNameBean;
import com.rennelia.app.bean.ContactLineBean;
import com.rennelia.app.bean.PickerBean;
import com.rennelia.app.databinding.FragmentAddFreightChargeBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.util.ClipboardUtils;
import com.rennelia.app.util.DialogUtils;
import com.rennelia.app.util.ToastUtils;
import com.rennelia.app.util.kit.Kv;
import com.rennelia.app.util.kit.RegExpKit;
import com.rennelia.app.util.kit.StrKit;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;
import com.rennelia.app.wxapi.WxUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddFreightChargeFragment extends SwipeBackFragment {

    /**
     * Compared with the tag of each incoming ContactLineBean, so only events carrying this exact
     * value change the bank name.
     */
    private static final String TAG = "AddFreightChargeFragment";
    private FragmentAddFreightChargeBinding holder;
    /**
     * Static, so every newInstance call overwrites it for all instances of this class.
     */
    static String fromTag;
    /**
     * Request body for /user/payee/add, with keys payee_phone, account_no, branch_no and
     * bank_name. branch_no and bank_name come from whichever of the two pickers or the event
     * handler wrote last.
     */
    private Map<String, Object> req = new HashMap<>();
    String driverPhone = "";
    public IWXAPI api;
    /**
     * Session scene: the shared page is sent into a chat rather than to a timeline or favourites.
     */
    private int mTargetScene = SendMessageToWX.Req.WXSceneSession;
    /**
     * bankList and banks are filled in the same order, so index i in the card picker is card i in
     * bankList. The card picker's handler relies on this to read the branch number.
     */
    List<BankBean> bankList = new ArrayList<>();
    List<BankNameBean> bankNameList = new ArrayList<>();
    /**
     * Built from bankNameList, with each bank's name as label and its code as value.
     */
    private ArrayList<PickerBean> bankNames = new ArrayList<>();//选择银行名称集合
    private ArrayList<PickerBean> banks = new ArrayList<>();//选择收款人银行集合
    private OptionsPickerView pvBankNameType, pvBankType;//银行类型选择器
    /**
     * Read in onCreateView before initView runs, because initPicker uses them for the picker title
     * and buttons.
     */
    private int colorGray, colorPrimary;
    private String tag;
    /**
     * Message from a failed lookup, kept so the copy action can copy it and sharePage can use it
     * as the share description.
     */
    String textInfo;

    /**
     * The argument bundle stays empty; mTag goes only into the static fromTag.
     */
    public static AddFreightChargeFragment newInstance(String mTag) {
        fromTag = mTag;
        Bundle args = new Bundle();
        AddFreightChargeFragment fragment = new AddFreightChargeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container; the fragment system adds the returned root.
        holder = FragmentAddFreightChargeBinding.inflate(inflater, container, false);
        final View view = holder.getRoot();
        colorGray = ContextCompat.getColor(_mActivity, R.color.gray);
        colorPrimary = ContextCompat.getColor(_mActivity, R.color.colorPrimary);
        initView(view);
        // Registered here and unregistered in onDestroyView, so onBankLineListEvent only runs
        // while the view exists.
        EventBus.getDefault().register(this);
        return view;
    }

    private void initView(View view) {
        BaseActivityKit.setTopBarBack(_mActivity, "添加收款人", holder.topbar);
        holder.tvSearch.setTextColor(BaseConstant.THEME_COLOR);
        holder.tvBanks.setTextColor(BaseConstant.THEME_COLOR);
        // Rounded background in the theme colour for the submit button, with a corner radius of 5
        // pixels.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(BaseConstant.THEME_COLOR);
        drawable.setCornerRadius(5);
        holder.submit.setBackgroundDrawable(drawable);
        holder.tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stored trimmed in driverPhone, because search() posts this field rather than
                // reading the text box.
                driverPhone = holder.etSearchPhone.getText().toString().trim();
                if (driverPhone.equals("")) {
                    ToastUtils.toast("请输入手机号码");
                    return;
                }
                if (!RegExpKit.isPhone(holder.etSearchPhone.getText().toString().trim())) {
                    ToastUtils.toast("号码错误");
                    return;
                }
                search();
            }
        });
        holder.contactLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvBankNameType.show();
            }
        });
        holder.tvBanks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The card picker opens only after a lookup has returned at least one card for the
                // payee.
                if (bankList.size() < 1) {
                    ToastUtils.toast("收款人暂未绑定银行卡");
                    return;
                }
                pvBankType.show();
            }
        });
        holder.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Validation order is phone, card number present, both card entries equal, bank
                // name chosen. Only the label text is checked, not whether req holds branch_no.
                if (!RegExpKit.isPhone(holder.etSearchPhone.getText().toString().trim())) {
                    ToastUtils.toast("号码错误");
                    return;
                }
                if (holder.bankNo.getText().toString().trim().equals("")) {
                    ToastUtils.toast("请输入银行卡号");
                    return;
                }
                if (!holder.bankNo.getText().toString().trim().equals(holder.bankNoTwo.getText().toString().trim())) {
                    ToastUtils.toast("两次银行卡号不一致！");
                    return;
                }
                if (holder.contactLine.getText().toString().trim().equals("")) {
                    ToastUtils.toast("请选择银行名称");
                    return;
                }
                // Read from the text boxes at submit time, so a card number edited by hand after
                // picking replaces the account_no the picker stored.
                req.put("payee_phone", holder.etSearchPhone.getText().toString().trim());
                req.put("account_no", holder.bankNo.getText().toString().trim());
                submit();
            }
        });
        // The bank-name request is asynchronous, so the pickers are built before it answers.
        // initPicker passes bankNames, which the response fills later.
        loadBankNameData();
        initPicker();

    }

    private void loadBankNameData() {
        // Asks the list-all endpoint for entries of type gb_bank_main. A response that StrKit.isOk
        // rejects is ignored silently.
        PostSubscribe.me(this).post("/gb-center/gb/list-all", Kv.by("type", "gb_bank_main"), new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String response) {
                try {
                    JSONObject jsonObject = JSONObject.parseObject(response);
                    if (!StrKit.isOk(jsonObject)) {
                        return;
                    }
                    // bankNameList is replaced by the parsed data array. Entries are appended to
                    // bankNames without clearing it first; for example, an entry with name N and
                    // code C becomes PickerBean(N, C).
                    bankNameList.clear();
                    bankNameList = jsonObject.getJSONArray("data").toJavaList(BankNameBean.class);
                    if (bankNameList.size() > 0) {
                        for (int i = 0; i < bankNameList.size(); i++) {
                            bankNames.add(new PickerBean(bankNameList.get(i).getName(), bankNameList.get(i).getCode()));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.toast("解析错误");
                }
            }

            @Override
            public void onError(String error) {
                ToastUtils.toast(error);
            }
        }, _mActivity, true));
    }

    //选择器
    private void initPicker() {
        //银行名称选择
        pvBankNameType = new OptionsPickerBuilder(_mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes bankNames. The bank code goes to branch_no, and the name goes
                // to bank_name and the label.
                PickerBean pickerBean = bankNames.get(options1);
                holder.contactLine.setText(pickerBean.getName());
                req.put("branch_no", pickerBean.getValue());
                req.put("bank_name", pickerBean.getName());
            }
        }).setTitleText("选择银行名称")
                .setTitleColor(colorGray)
                .setCancelColor(colorGray)
                .setSubmitColor(colorPrimary)
                .build();
        // One column only; the second and third lists are null, and the first item is preselected.
        pvBankNameType.setNPicker(bankNames, null, null);
        pvBankNameType.setSelectOptions(0, 0, 0);
        //收款人银行卡
        pvBankType = new OptionsPickerBuilder(_mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The card's account number goes into both card boxes, so the "two entries match"
                // check passes.
                PickerBean pickerBean = banks.get(options1);
                holder.bankNo.setText(pickerBean.getValue());
                holder.bankNoTwo.setText(pickerBean.getValue());
                req.put("account_no", pickerBean.getValue());
                // The card's own bank replaces the chosen bank name only when its branch number
                // has at least two characters. For example, "1" or null leaves the earlier choice
                // in place.
                if (bankList.get(options1).getBranchNo() != null && bankList.get(options1).getBranchNo().length() > 1) {
                    holder.contactLine.setText(bankList.get(options1).getBankName());
                    req.put("branch_no", bankList.get(options1).getBranchNo());
                    req.put("bank_name", bankList.get(options1).getBankName());
                }
            }
        }).setTitleText("选择收款人银行卡")
                .setTitleColor(colorGray)
                .setCancelColor(colorGray)
                .setSubmitColor(colorPrimary)
                .build();
        pvBankType.setNPicker(banks, null, null);
        pvBankType.setSelectOptions(0, 0, 0);
    }


    /**
     * 查询司机信息
     */
    public void search() {
        // On a rejected lookup, the payee panel is hidden and the server message is shown in a
        // dialog with copy and share actions.
        PostSubscribe.me(this)
                .post("/user/payee/get", Kv.by("phone", driverPhone), new OnHttpSubscribe(new OnHttpListener() {
                    @Override
                    public void onComplete(String response) {
                        try {
                            JSONObject jsonObject = JSONObject.parseObject(response);
                            if (!StrKit.isOk(jsonObject)) {
                                holder.llShowDriver.setVisibility(View.GONE);
                                textInfo = jsonObject.getString("message");
                                DialogUtils.alertCopyAndShare(_mActivity, textInfo, new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        ClipboardUtils.copyToClipboard(_mActivity, textInfo);
                                        ToastUtils.toast("复制成功");
                                        dialog.dismiss();
                                    }
                                }, new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        sharePage();
                                        dialog.dismiss();
                                    }
                                });
                                return;
                            }
                            // Cards and card fields from any earlier lookup are cleared before the
                            // new payee is shown, so the card picker never mixes two payees.
                            bankList.clear();
                            banks.clear();
                            holder.bankNo.setText("");
                            holder.bankNoTwo.setText("");
                            holder.contactLine.setText("");
                            holder.llShowDriver.setVisibility(View.VISIBLE);
                            holder.name.setText(jsonObject.getJSONObject("data").getString("name"));
                            String id_card_no = jsonObject.getJSONObject("data").getString("id_card_no");
                            // Shows only the last six characters. For an 18-character number that
                            // is characters 13 to 18. A value under six characters is shown whole,
                            // and null shows nothing.
                            holder.idCard.setText(id_card_no == null ? "" : id_card_no.substring(Math.max(0, id_card_no.length() - 6)));
                            // Each card becomes a picker entry labelled with its title and valued
                            // with its account number, in the same order as bankList.
                            bankList = jsonObject.getJSONObject("data").getJSONArray("bank_list").toJavaList(BankBean.class);
                            if (bankList.size() > 0) {
                                for (int i = 0; i < bankList.size(); i++) {
                                    banks.add(new PickerBean(bankList.get(i).getTitle(), bankList.get(i).getAccountNo()));
                                }
                            }
                        } catch (Exception e) {
                            // Any parse failure lands here, including a missing data object or
                            // bank_list array.
                            ToastUtils.toast("数据提交错误");
                        }
                    }

                    @Override
                    public void onError(String error) {
                        Toast.makeText(_mActivity, "请求失败：" + error, Toast.LENGTH_SHORT).show();
                    }
                }, _mActivity, true));
    }

    /**
     * Creates the WeChat API with the app id and registers it; sharePage calls this on first use
     * when api is still null.
     */
    public void registerWeChat(Context context) {
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    private void sharePage() {
        if (api == null) {
            registerWeChat(_mActivity);
        }
        try {
            WXWebpageObject webPage = new WXWebpageObject();
            webPage.webpageUrl = "https://a.app.qq.com/o/simple.jsp?pkgname=com.rennelia.app";
            // The page carries textInfo as its description and the share logo as its thumbnail.
            WXMediaMessage msg = new WXMediaMessage(webPage);
            msg.description = textInfo;
            Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.logo_share);
            msg.thumbData = WxUtil.bmpToByteArray(thumb, true);
            // This local req is the WeChat request and hides the field req for the rest of this
            // method.
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("webpage");
            req.message = msg;
            req.scene = mTargetScene;

            api.sendReq(req);
        } catch (Exception e) {
            ToastUtils.toast("分享错误");
        }
    }

    private String buildTransaction(final String type) {
        // Transaction id is the type followed by the current milliseconds, e.g. "webpage" then the
        // digits. A null type gives the digits alone.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * 绑定新的司机  提交收款人账号数据
     */
    public void submit() {
        // Sends the accumulated req as a JSON body. A rejected response shows the server message;
        // success shows a dialog whose button closes it and navigates back.
        PostSubscribe.me(this)
                .postJson("/user/payee/add", req, new OnHttpSubscribe(new OnHttpListener() {
                    @Override
                    public void onComplete(String response) {
                        try {
                            JSONObject jsonObject = JSONObject.parseObject(response);
                            if (!StrKit.isOk(jsonObject)) {
                                DialogUtils.alert(_mActivity, jsonObject.getString("message"));
                                return;
                            }
                            DialogUtils.alert(_mActivity, "收款人添加成功", new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    dialog.dismiss();
                                    _mActivity.onBackPressed();
                                }
                            });
                        } catch (Exception e) {
                            ToastUtils.toast("数据提交错误");
                        }
                    }

                    @Override
                    public void onError(String error) {
                        Toast.makeText(_mActivity, "请求失败：" + error, Toast.LENGTH_SHORT).show();
                    }
                }, _mActivity, true));
    }

    /**
     * Delivered on the main thread; it sets the same label and req keys as the bank-name picker.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBankLineListEvent(ContactLineBean message) {
        if (TAG.equals(message.getTag())) {
            holder.contactLine.setText(message.getBranchName());
            req.put("branch_no", message.getBranchNo());
            req.put("bank_name", message.getBranchName());
        }
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is dropped when the view goes, and events stop with the unregister call that
        // follows.
        holder = null;
        EventBus.getDefault().unregister(this);
        hideSoftInput();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // When this screen is hidden, the status bar is set to white with the flag true.
        BaseActivityKit.setStatusBarColor((BaseActivity) _mActivity, BaseConstant.WHITE_COLOR, true);
    }


}
