/*
 * Shows a freight-charge form for one cargo record. It prefills the total, cash or wallet,
 * receipt-bill and fuel-card amounts. While the user types, it keeps the cash field equal to the
 * total minus the fuel-card and bill amounts. On submit it validates the input into the shared
 * static CargoMoneyBean. When that bean's tag is "CargoMyFragment", the amounts become a money
 * list posted to the update-cargo-money endpoint; a reply with step "PAY" opens a password popup,
 * posts a wallet payment, then posts the update again with the payment id. Otherwise the bean is
 * posted on EventBus and the screen closes. newInstance must run before the view is created,
 * because initView reads the static cargo record.
 */
package com.rennelia.app.fragment.cargo;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.rennelia.app.R;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.CargoMoneyBean;
import com.rennelia.app.bean.CargoPO;
import com.rennelia.app.bean.MoneyBean;
import com.rennelia.app.bean.PickerBean;
import com.rennelia.app.databinding.FragmentCargoMoneyBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.util.DecimalDigitsInputFilterUtil;
import com.rennelia.app.util.DialogUtils;
import com.rennelia.app.util.SoftKeyboardUtils;
import com.rennelia.app.util.ToastUtils;
import com.rennelia.app.util.kit.RegExpKit;
import com.rennelia.app.util.kit.StrKit;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;
import com.rennelia.app.view.wxkeyboard.widget.PasswordPopup;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

import org.greenrobot.eventbus.EventBus;

public class CargoMoneyFragment extends SwipeBackFragment {

    private static final String TAG = "CargoMoneyFragment";
    private FragmentCargoMoneyBinding holder;

    /**
     * Static, so the tag set by newInstance and the amounts written by fillData belong to the
     * class and are shared by every instance. This same object is the one posted on EventBus to
     * the previous screen.
     */
    private static CargoMoneyBean cargoData = new CargoMoneyBean();
    /**
     * The cargo record passed to newInstance. initView reads it to prefill the fields, and both
     * requests read its id. It is static, so it is set before any instance exists.
     */
    static CargoPO cargomoney;
    //加油卡选择
    private OptionsPickerView fuleCardSelects;
    //选择支付类型
    private OptionsPickerView pvPayType;
    //加油卡类型
    private ArrayList<PickerBean> fuelTypes = new ArrayList<>();
    //支付类型
    private ArrayList<PickerBean> payTypes = new ArrayList<>();

    /**
     * Request body for update-cargo-money. Submit fills id, step "A" and money_list. After a
     * wallet payment, getPayInfo adds pay_id and overwrites step with "PAY", so the second call
     * reuses the same id and list.
     */
    private Map<String, Object> req = new HashMap<>();
    /**
     * Holds the value of the chosen payment picker row, such as "WALLET", not its display label.
     */
    String payType = "";
    private int colorGray, colorPrimary;
    private PasswordPopup passwordPopup;
    /**
     * Body for the cargo pay request. money, content and type are set from a "PAY" reply; pwd and
     * id are added when the password popup finishes.
     */
    private Map<String, Object> cargoPayReq = new HashMap<>();
    private String tag;

    //newInstance 方法，用于初始化Fragment的参数和状态。
    public static CargoMoneyFragment newInstance(String tag, CargoPO pay) {
        // The arguments go into static fields rather than the Bundle, so the Bundle set on the
        // fragment stays empty.
        cargomoney = pay;
        Bundle bundle = new Bundle();
        cargoData.setTag(tag);
        CargoMoneyFragment fragment = new CargoMoneyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    //onCreateView 生命周期的创建。
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        holder = FragmentCargoMoneyBinding.inflate(inflater, container, false);
        View rootView = holder.getRoot();

        // The same 20dp-square icon is placed on two views. setCompoundDrawables needs the bounds
        // set first, or the drawable is not drawn.
        Drawable selectFuel = ContextCompat.getDrawable(_mActivity, R.drawable.x_search_gray);
        int itemSize = QMUIDisplayHelper.dpToPx(20);

        colorGray = ContextCompat.getColor(_mActivity, R.color.gray);
        colorPrimary = ContextCompat.getColor(_mActivity, R.color.colorPrimary);

        selectFuel.setBounds(0, 0, itemSize, itemSize);
        holder.selectFuelCard.setCompoundDrawables(selectFuel, null, null, null);
        holder.refPrice.setCompoundDrawables(selectFuel, null, null, null);

        initView(rootView);

        return rootView;
    }


    //initView：初始化视图和数据。
    private void initView(View rootView) {
        //1. 设置顶部导航栏的标题为“填写运费信息”。
        //2. 初始化各种输入框的 InputFilter，用于限制输入内容的格式和长度。
        //3. 根据 cargomoney 中的运费信息，初始化各个输入框和复选框的状态。
        //4. 设置提交按钮的点击事件，对用户输入的运费信息进行验证和处理。
        //5. 设置加油卡名字输入框的点击事件，弹出加油卡选择对话框。
        //6. 设置钱包余额复选框的状态变化事件，显示付款信息提示。
        //7. 设置油卡金额、回单金额和总金额输入框的输入变化事件，计算现金金额。
        BaseActivityKit.setTopBarBack(_mActivity, "填写运费信息", holder.topbar);

        // Each amount field gets the same two filters: the decimal-digit filter with argument 2
        // and a 10-character length cap. This keeps the text that later goes through new
        // BigDecimal short.
        holder.cashMoney.setFilters(new InputFilter[]{
                new DecimalDigitsInputFilterUtil(2),
                new InputFilter.LengthFilter(10)
        });
        holder.billMoney.setFilters(new InputFilter[]{
                new DecimalDigitsInputFilterUtil(2),
                new InputFilter.LengthFilter(10)
        });
        holder.fuelCardMoney.setFilters(new InputFilter[]{
                new DecimalDigitsInputFilterUtil(2),
                new InputFilter.LengthFilter(10)
        });

        holder.totalMoney.setFilters(new InputFilter[]{
                new DecimalDigitsInputFilterUtil(2),
                new InputFilter.LengthFilter(10)
        });

        // Only positive values are prefilled; a null or zero amount leaves the field empty. The
        // text watchers are added later in initView, so prefilling does not trigger showCashMoney.
        if (cargomoney.getMoney() != null && cargomoney.getMoney().compareTo(BigDecimal.ZERO) > 0) {
            holder.totalMoney.setText(cargomoney.getMoney().toString());
        }
        //如果运费信息中存在现金金额，则将其显示在输入框中，并取消钱包余额的选择。
        if (cargomoney.getCashMoney() != null && cargomoney.getCashMoney().compareTo(BigDecimal.ZERO) > 0) {
            holder.cashMoney.setText(cargomoney.getCashMoney().toString());
            holder.walletMoney.setChecked(false);
        }
        //如果运费信息中存在钱包余额，则将其显示在输入框中，并选择钱包余额。
        if (cargomoney.getWalletMoney() != null && cargomoney.getWalletMoney().compareTo(BigDecimal.ZERO) > 0) {
            // Cash and wallet share the cashMoney field. If both are positive, this later branch
            // wins, showing the wallet amount with the checkbox checked.
            holder.cashMoney.setText(cargomoney.getWalletMoney().toString());
            holder.walletMoney.setChecked(true);
        }
        //如果运费信息中存在回单金额，则将其显示在输入框中。
        if (cargomoney.getBillMoney() != null && cargomoney.getBillMoney().compareTo(BigDecimal.ZERO) > 0) {
            holder.billMoney.setText(cargomoney.getBillMoney().toString());
        }
        //如果有加油卡
        if (cargomoney.getFuelCardName() != null && cargomoney.getFuelCardName().length() > 0) {
            holder.fuelCardName.setText(cargomoney.getFuelCardName());//加油卡名字
            holder.llShowFuel.setVisibility(View.VISIBLE);
            holder.fuelCardNum.setText(cargomoney.getFuelCardNo());//加油卡卡号
            holder.fuelCardMoney.setText(cargomoney.getFuelCardMoney().toString());//加油卡金额
        }


        // Rounded background in the theme color with a 5px corner radius, built in code rather
        // than taken from a resource.
        GradientDrawable bgDrawable = new GradientDrawable();
        bgDrawable.setColor(BaseConstant.THEME_COLOR);
        bgDrawable.setCornerRadius(5f);
        holder.submit.setBackgroundDrawable(bgDrawable);
        //1.信息验证
        holder.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                hideSoftInput();

                // fillData validates the form and writes cargoData. A false result means it has
                // already shown an alert or toast, so nothing more happens.
                if (fillData()) {
                    //现金不能小于0，否则加油卡多起来，现金就是负数
                    BigDecimal a = holder.cashMoney.getText().toString().trim().length() > 0 ? new BigDecimal(holder.cashMoney.getText().toString().trim()) : new BigDecimal("0");
                    BigDecimal b = new BigDecimal("0");
                    if (a.compareTo(b) < 0) {
                        DialogUtils.alert(_mActivity, "现金不能为负数，请修改运费总额");
                    } else {
                        // The tag chosen in newInstance decides the path: editing from the cargo
                        // list sends the change to the server, and any other caller gets the data
                        // back through EventBus.
                        if (cargoData.getTag().equals("CargoMyFragment")) {//从货源页面进入，提交运费修改
                            // Adds one MoneyBean for each positive part, in the order cash, fuel
                            // card, bill, wallet; zero parts are left out. The bill and wallet
                            // entries both use type WALLET and differ only by payName.
                            List<MoneyBean> cashList = new ArrayList<>();
                            //现金
                            if (cargoData.getCashMoney().compareTo(BigDecimal.ZERO) > 0) {
                                MoneyBean cash = new MoneyBean();
                                cash.setPayType("CASH");
                                cash.setPayName("运费");
                                cash.setPayMoney(cargoData.getCashMoney().toString());
                                cash.setMessage("这是运费备注");
                                cashList.add(cash);
                            }
                            //加油卡
                            if (cargoData.getFuelCardMoney().compareTo(BigDecimal.ZERO) > 0) {
                                MoneyBean cash = new MoneyBean();
                                cash.setPayType("FUEL_CARD");
                                cash.setPayName("油卡");
                                cash.setPayMoney(cargoData.getFuelCardMoney().toString());
                                cash.setMessage(cargoData.getFuelCardName() + cargoData.getFuelCardNo());
                                cashList.add(cash);
                            }
                            //回单费
                            if (cargoData.getBillMoney().compareTo(BigDecimal.ZERO) > 0) {
                                MoneyBean cash = new MoneyBean();
                                cash.setPayType("WALLET");
                                cash.setPayName("回单费");
                                cash.setPayMoney(cargoData.getBillMoney().toString());
                                cash.setMessage("这是回单备注");
                                cashList.add(cash);
                            }
                            //钱包
                            if (cargoData.getWalletMoney().compareTo(BigDecimal.ZERO) > 0) {
                                MoneyBean cash = new MoneyBean();
                                cash.setPayType("WALLET");
                                cash.setPayName("运费");
                                cash.setPayMoney(cargoData.getWalletMoney().toString());
                                cash.setMessage("这是运费备注");
                                cashList.add(cash);
                            }
                            // Step "A" starts the exchange handled in getPayData. The server reply
                            // then decides whether a payment is needed.
                            req.put("id", cargomoney.getId());
                            req.put("step", "A");
                            req.put("money_list", cashList);
                            //2. 调用支持
                            getPayData();

                        } else {
                            // The previous screen receives cargoData by EventBus. An empty type
                            // marks this path; the pay-type picker sets the chosen value instead.
                            cargoData.setType("");//只填写运费信息
                            EventBus.getDefault().post(cargoData);
                            _mActivity.onBackPressed();
                        }
                    }

                }
            }


        });

        holder.fuelCardName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftInput();
                // The picker is created in initPicker after the enter animation. Choosing a row
                // fills the card name and shows the fuel-card section.
                fuleCardSelects.show();
            }


        });


        // The checkbox only changes the hint text here. At submit time, fillData reads it to
        // decide whether the cash field counts as wallet or cash money.
        holder.walletMoney.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    holder.tvPayInfo.setText("运费：您的运费将支付到行四方平台代管");
                } else {
                    holder.tvPayInfo.setText("运费：您的运费可以通过线下渠道支付");
                }
            }
        });

        // Edits to the fuel, bill and total fields each recompute cash. cashMoney has no watcher,
        // so writing to it cannot loop.
        holder.fuelCardMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                showCashMoney();
            }
        });

        holder.billMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                showCashMoney();
            }
        });

        holder.totalMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                showCashMoney();
            }
        });


    }

    /**
     * 上传运费数据
     */
    private void getPayData() {
        //将运费数据提交到服务器
        PostSubscribe.me(this).postJson("/portal/cargo/update-cargo-money",  req, new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String data) {
                try {
                    JSONObject base = JSONObject.parseObject(data);
                    if (StrKit.isOk(base)) {
                        // Reads data.step from the reply. "Y" means the update is done, and "PAY"
                        // means a wallet payment must happen first. Any other value shows nothing.
                        final String step = base.getJSONObject("data").getString("step");

                        if (step.equals("Y")) {
                            DialogUtils.alert(_mActivity, "运费修改成功", new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    _mActivity.onBackPressed();
                                    dialog.dismiss();
                                }
                            });

                        } else if (step.equals("PAY")) {


                            // The amount charged comes from the server's pay_money, not from the
                            // local sum.
                            cargoPayReq.put("money", base.getJSONObject("data").getString("pay_money"));
                            cargoPayReq.put("content", "修改金额");
                            cargoPayReq.put("type", "WALLET");

                            // The popup collects the payment password. When it finishes, pwd and
                            // the cargo id complete cargoPayReq and the payment is posted.
                            passwordPopup = new PasswordPopup(_mActivity, new PasswordPopup.OnFinish() {
                                @Override
                                public void onFinish(String psd) {
                                    cargoPayReq.put("pwd", psd);
                                    cargoPayReq.put("id", cargomoney.getId());

                                    //获得钱包支付信息
                                    getPayInfo();
                                }
                            });
                            passwordPopup.showAtLocation(holder.submit, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

                        }

                    } else {
                        DialogUtils.alert(_mActivity, base.getString("message"));
                    }
                } catch (Exception e) {
                    // Any exception while parsing the reply or reading its fields ends here: the
                    // message is logged and a generic alert is shown.
                    Log.i("ffeee=",e.getMessage().toString());
                    DialogUtils.alert(_mActivity, "系统错误");
                }
            }

            @Override
            public void onError(String error) {
                // Request-level failures are shown as a toast rather than a dialog.
                ToastUtils.toast(error);
            }
        }, _mActivity, true));
    }

    private void getPayInfo() {

        // Uses post, unlike the postJson used for the update call, and sends cargoPayReq as built
        // from the "PAY" reply and the popup.
        PostSubscribe.me(this).post("/portal/cargo/pay", cargoPayReq, new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String data) {
                try {

                    JSONObject base = JSONObject.parseObject(data);
                    // The popup is dismissed on any parsed reply, whether success or failure.
                    passwordPopup.dismiss();
                    if (StrKit.isOk(base)) {
                        // The payment id and step "PAY" are added to the same req that already
                        // holds id and money_list, and the update is posted again. The server's
                        // next step then decides between success and another payment.
                        req.put("pay_id", base.getJSONObject("data").getLong("id"));
                        req.put("step", "PAY");
                        getPayData();
                    } else {
                        DialogUtils.alert(_mActivity, base.getString("message"));
                    }
                } catch (Exception e) {
                    DialogUtils.alert(_mActivity, "系统错误");
                }


            }

            @Override
            public void onError(String error) {
                ToastUtils.toast(error);
            }
        }, _mActivity, true));
    }

    /**
     * Cash equals total minus (fuel + bill), with an empty field counting as 0. For example, total
     * 500, fuel 200 and bill 50 give "250"; total 500.5 with fuel 200 and no bill gives "300.5".
     */
    private void showCashMoney() {
        /**
         * 计算现金
         */
        BigDecimal totalMoney = holder.totalMoney.getText().toString().trim().length() > 0 ? new BigDecimal(holder.totalMoney.getText().toString().trim()) : new BigDecimal("0");
        BigDecimal fuelCardMoney = holder.fuelCardMoney.getText().toString().trim().length() > 0 ? new BigDecimal(holder.fuelCardMoney.getText().toString().trim()) : new BigDecimal("0");
        BigDecimal billMoney = holder.billMoney.getText().toString().trim().length() > 0 ? new BigDecimal(holder.billMoney.getText().toString().trim()) : new BigDecimal("0");
        holder.cashMoney.setText(totalMoney.subtract(fuelCardMoney.add(billMoney)).toString());
    }

    private boolean fillData() {
        //校验输入并填充运费数据，总运费必须填写
        if (holder.totalMoney.getText().toString().trim().equals("")) {
            DialogUtils.alert(_mActivity, "请输入总运费金额");
            return false;
        }

        // The cash text goes either to wallet or to cash depending on the checkbox, and the other
        // is set to zero. This leaves at most one of the two non-zero.
        String cashMoney = holder.cashMoney.getText().toString();
        if (cashMoney.equals("")) {
            cargoData.setCashMoney(BigDecimal.ZERO);
            cargoData.setWalletMoney(BigDecimal.ZERO);
        } else {
            if (holder.walletMoney.isChecked()) {
                cargoData.setCashMoney(BigDecimal.ZERO);
                cargoData.setWalletMoney(new BigDecimal(cashMoney));
            } else {
                cargoData.setCashMoney(new BigDecimal(cashMoney));
                cargoData.setWalletMoney(BigDecimal.ZERO);
            }
        }
        String billMoney = holder.billMoney.getText().toString();
        if (billMoney.equals("")) {
            cargoData.setBillMoney(BigDecimal.ZERO);
        } else {
            // A bill amount that fails RegExpKit.isMoney silently becomes zero, while a bad
            // fuel-card amount rejects the whole form.
            if (RegExpKit.isMoney(billMoney)) {
                cargoData.setBillMoney(new BigDecimal(billMoney));
            } else {
                cargoData.setBillMoney(BigDecimal.ZERO);
            }
        }

        // When no card name is chosen, all fuel-card values are cleared, whatever number or amount
        // was typed.
        if (holder.fuelCardName.getText().toString().trim().equals("")) {
            cargoData.setFuelCardMoney(BigDecimal.ZERO);
            cargoData.setFuelCardName("");
            cargoData.setFuelCardNo("");
        } else {//如果加油卡选了，后面都得填
            // The card number must be exactly 6 characters after trimming.
            if (holder.fuelCardNum.getText().toString().trim().length() != 6) {
                ToastUtils.toast("请填写卡号后6位");
                return false;
            }
            if (holder.fuelCardMoney.getText().toString().equals("")) {
                ToastUtils.toast("请填写加油卡金额");
                return false;
            }
            if (RegExpKit.isMoney(holder.fuelCardMoney.getText().toString())) {
                cargoData.setFuelCardMoney(new BigDecimal(holder.fuelCardMoney.getText().toString()));
                cargoData.setFuelCardName(holder.fuelCardName.getText().toString().trim());
                cargoData.setFuelCardNo(holder.fuelCardNum.getText().toString().trim());
            } else {
                ToastUtils.toast("请填写加油卡金额");
                return false;
            }
        }
        // money is bill + cash + fuel + wallet. Because cash or wallet is zero, it equals the
        // total when cash was computed automatically, for example 250 + 200 + 50 = 500. A
        // hand-edited cash field can make it differ from the total.
        cargoData.setMoney(cargoData.getBillMoney().add(cargoData.getCashMoney()).add(cargoData.getFuelCardMoney()).add(cargoData.getWalletMoney()));
        return true;
    }

    /**
     * Appends rows to both lists, so it is called once from onEnterAnimationEnd, before initPicker
     * reads the lists.
     */
    private void getPickerData() {
        fuelTypes.add(new PickerBean("中石油", "中石油"));
        fuelTypes.add(new PickerBean("中石化", "中石化"));
        fuelTypes.add(new PickerBean("中海油", "中海油"));
        fuelTypes.add(new PickerBean("中化集团", "中化集团"));
        fuelTypes.add(new PickerBean("其它", "其它"));

        // The first argument is the label shown in the picker; the second is the value copied into
        // payType.
        payTypes.add(new PickerBean("四方通宝", "WALLET"));
        payTypes.add(new PickerBean("网商银行", "MYBANK"));
        payTypes.add(new PickerBean("信用流转", "CREDIT_ANT"));
    }

    private void initPicker() {
        // Only the first-level index is used, because the picker has a single level.
        fuleCardSelects = new OptionsPickerBuilder(_mActivity, (options1, option2, options3, v) -> {

            //返回的分别是三个级别的选中位置
            PickerBean type = fuelTypes.get(options1);
            holder.fuelCardName.setText(type.getName());
            holder.llShowFuel.setVisibility(View.VISIBLE);
        }).setTitleText("选择加油卡类型")
                .setTitleColor(colorGray)
                .setCancelColor(colorGray)
                .setSubmitColor(colorPrimary).build();
        // A single-level picker that starts on the first row.
        fuleCardSelects.setNPicker(fuelTypes, null, null);
        fuleCardSelects.setSelectOptions(0, 0, 0);


        // With the "CargoMyFragment" tag, this builds a money list much like the submit button's,
        // but with snake-case payNames. Bill and wallet use the chosen payType, while cash and the
        // fuel card use CASH, and the list is posted with step "A".
        pvPayType = new OptionsPickerBuilder(_mActivity, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            payType = payTypes.get(options1).getValue();
            if (cargoData.getTag().equals("CargoMyFragment")) {
                //4. 提交数据
                //运费钱包金额和加油卡

                //把运费的过程明细放到List里面
                List<MoneyBean> cashList = new ArrayList<>();
                //回单费
                if (cargoData.getBillMoney().compareTo(BigDecimal.ZERO) > 0) {
                    MoneyBean cash = new MoneyBean();
                    cash.setPayType(payType);
                    cash.setPayName("bill_money");
                    cash.setPayMoney(cargoData.getBillMoney().toString());
                    cash.setMessage("bill_money");
                    cashList.add(cash);
                }
                //钱包
                if (cargoData.getWalletMoney().compareTo(BigDecimal.ZERO) > 0) {
                    MoneyBean cash = new MoneyBean();
                    cash.setPayType(payType);
                    cash.setPayName("wallet_money");
                    cash.setPayMoney(cargoData.getWalletMoney().toString());
                    cash.setMessage("wallet_money");
                    cashList.add(cash);
                }
                //现金
                if (cargoData.getCashMoney().compareTo(BigDecimal.ZERO) > 0) {
                    MoneyBean cash = new MoneyBean();
                    cash.setPayType("CASH");
                    cash.setPayName("cash_money");
                    cash.setPayMoney(cargoData.getCashMoney().toString());
                    cash.setMessage("cash_money");
                    cashList.add(cash);
                }
                //加油卡费
                if (cargoData.getFuelCardMoney().compareTo(BigDecimal.ZERO) > 0) {
                    MoneyBean cash = new MoneyBean();
                    cash.setPayType("CASH");
                    cash.setPayName("fuel_card_money");
                    cash.setPayMoney(cargoData.getFuelCardMoney().toString());
                    cash.setMessage(cargoData.getFuelCardName() + cargoData.getFuelCardNo());
                    cashList.add(cash);
                }
                req.put("id", cargomoney.getId());
                req.put("step", "A");
                req.put("money_list", cashList);
                getPayData();

            } else {
                // On the EventBus path, the chosen value is carried as the bean's type before the
                // screen closes.
                cargoData.setType(payType);
                SoftKeyboardUtils.hideKeyboard(_mActivity);
                EventBus.getDefault().post(cargoData);
                _mActivity.onBackPressed();
            }
        }).setTitleText("选择支付方式")
                .setTitleColor(colorGray)
                .setCancelColor(colorGray)
                .setSubmitColor(colorPrimary).build();
        pvPayType.setNPicker(payTypes, null, null);
        pvPayType.setSelectOptions(0, 0, 0);
    }

    /**
     * The pickers are built after the enter animation rather than in onCreateView. The list data
     * must be filled first because setNPicker reads it.
     */
    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);

        getPickerData();
        initPicker();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is released with the view; hideSoftInput runs after the view is gone.
        holder = null;
        hideSoftInput();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        BaseActivityKit.setStatusBarColor((BaseActivity) _mActivity, BaseConstant.WHITE_COLOR, true);
    }
}
