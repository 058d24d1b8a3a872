/*
 * Collects payment for a cargo listing. The listing arrives as a sticky CargoBase.CargoSavePO
 * event, and the screen shows its route, its description, any earlier payment breakdown and the
 * amount needed. On submit, a wallet amount is validated and a payment password is collected, then
 * the listing is posted with step "C". A fuel card chosen in FuelActivity comes back as a
 * FuelCardBean event, filtered by this fragment's TAG, and its amount is the listing total minus
 * the wallet amount, computed both when the card is picked and again at submit. cargoPO is set
 * only by the sticky event, so submitting and the fuel-card handler rely on that event having been
 * delivered.
 */
package com.rennelia.app.fragment.cargo;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.rennelia.app.R;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.activity.FuelActivity;
import com.rennelia.app.base.BaseApplication;
import com.rennelia.app.bean.CargoOldBean;
import com.rennelia.app.bean.CargoPO;
import com.rennelia.app.bean.FuelCardBean;
import com.rennelia.app.databinding.FragmentCargoPayBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.util.DialogUtils;
import com.rennelia.app.util.SoftKeyboardUtils;
import com.rennelia.app.util.kit.RegExpKit;
import com.rennelia.app.util.kit.StrKit;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;
import com.rennelia.app.view.wxkeyboard.widget.PasswordPopup;

import java.math.BigDecimal;

import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CargoPayFragment extends SwipeBackFragment {
    private final static String TAG = CargoPayFragment.class.getSimpleName();

    public static CargoPayFragment newInstance() {
        Bundle args = new Bundle();
        CargoPayFragment fragment = new CargoPayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private FragmentCargoPayBinding holder;
    /**
     * Set by onSubmitCargoSubscribe; the submit path adds the password, step, wallet and fuel-card
     * fields to it before posting.
     */
    private CargoPO cargoPO;
    private String arrow;
    private PasswordPopup passwordPopup;
    /**
     * Wallet text captured on the submit click and read again later, when the password popup
     * finishes.
     */
    private String walletMoney;
    /**
     * Set once a fuel card has been chosen; only then is the fuel-card amount recomputed at submit
     * time.
     */
    private boolean fuelCardSelected;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        holder = FragmentCargoPayBinding.inflate(inflater, container, false);
        LinearLayout view = holder.getRoot();
        arrow = StrKit.getIconString(_mActivity, R.string.icon_arrow);

        // Registering also delivers any pending sticky CargoSavePO at once, and that handler
        // writes to holder, so this must come after inflation.
        EventBus.getDefault().register(this);

        return view;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        BaseActivityKit.setStatusBarColor((BaseActivity) _mActivity, R.color.bg5, true);
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        BaseActivityKit.setTopBarBack(_mActivity, "支付运费", holder.topbar);


        // 提交发货按钮
        holder.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                walletMoney = holder.walletMoney.getText().toString();
                // Rejects the click before the password popup opens if the wallet text fails
                // RegExpKit.isMoney.
                if (!RegExpKit.isMoney(walletMoney)) {
                    DialogUtils.alert(_mActivity, "请输入支付金额");
                    return;
                }
                SoftKeyboardUtils.hideKeyboard(_mActivity);
                passwordPopup = new PasswordPopup(_mActivity, new PasswordPopup.OnFinish() {
                    @Override
                    public void onFinish(String password) {
                        cargoPO.setPwd(password);
                        cargoPO.setStep("C");
                        cargoPO.setWalletMoney(BigDecimal.ZERO);
                        // 钱包写
                        cargoPO.setWalletMoney(new BigDecimal(walletMoney));
                        // 加油卡金额：总额减去钱包输入金额
                        if (fuelCardSelected) {
                            // Recomputed here because the wallet amount may have changed after the
                            // card was picked. For example, a total of 1000 with a wallet amount
                            // of 300 gives a fuel-card amount of 700.
                            cargoPO.setFuelCardMoney(cargoPO.getMoney().subtract(new BigDecimal(walletMoney)));
                        }
                        submit();
                    }
                });
                passwordPopup.showAtLocation(holder.submit, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        holder.fuelCardSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FuelActivity.start(_mActivity, TAG);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFuelCardSubscribe(FuelCardBean fuelCardBean) {
        // Fuel-card picks made for other screens carry a different tag and are ignored.
        if (!TAG.equals(fuelCardBean.getTag())) return;

        // 加油卡金额：总额减去钱包输入金额
        BigDecimal newMoney = cargoPO.getMoney();
        // 有钱包输入
        if (RegExpKit.isMoney(holder.walletMoney.getText())) {
            // If the wallet text is empty or not a valid amount, the fuel card is given the whole
            // total.
            newMoney = newMoney.subtract(new BigDecimal(holder.walletMoney.getText().toString()));
        }

        holder.fuelCard.setText(String.format("%s %s", fuelCardBean.getCardName(), fuelCardBean.getCardNo()));
        cargoPO.setFuelCardName(fuelCardBean.getCardName());
        cargoPO.setFuelCardMoney(newMoney);
        fuelCardSelected = true;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onSubmitCargoSubscribe(CargoBase.CargoSavePO savePO) {
        cargoPO = savePO.getData();
        CargoOldBean old_data = savePO.getOldData();
        // 展示路线
        holder.route.setTypeface(BaseApplication.getFont());
        // The app font is set first so that the private-use code point between the start and end
        // area names renders from that font.
        holder.route.setText(StrKit.join(cargoPO.getStartAreaName(), " ") + "\ue6f1" + StrKit.join(cargoPO.getEndAreaName(), ""));
        // 货物描述信息
        holder.description.setText(cargoPO.getCargoName() + " " + cargoPO.getTruckType());
        // 已有货源的支付明细
        if (old_data.getId() > 0) {
            StringBuilder moneyStrBuilder = new StringBuilder(); // string拼装
            moneyStrBuilder
                    .append("总额：")
                    .append(old_data.getPaidMoney())
                    .append("\n")
                    .append("四方通宝：")
                    .append(old_data.getWalletMoney());
            // The fuel-card line is added only when the stored fuel-card amount passes
            // RegExpKit.isMoney.
            if (RegExpKit.isMoney(old_data.getFuelCardMoney())) {
                moneyStrBuilder
                        .append("\n")
                        .append(old_data.getFuelCardName())
                        .append("加油卡：")
                        .append(old_data.getFuelCardMoney())
                        .append("\n");
            }

            holder.money.setText(moneyStrBuilder.toString());
        }
        // The needed amount is shown for both new and existing listings.
        holder.needMoney.setText(savePO.getNeedMoney().toString());
    }

    /**
     * Posts the whole cargoPO. A not-ok reply shows the server message and leaves the screen open;
     * success shows an alert whose button finishes the host activity.
     */
    private void submit() {
        PostSubscribe
                .me(this)
                .postBean("/portal/cargo/submit", cargoPO,
                        new OnHttpSubscribe(new OnHttpListener() {
                            @Override
                            public void onComplete(String body) {
                                JSONObject jsonObject = JSONObject.parseObject(body);
                                boolean flag = StrKit.isOk(jsonObject);
                                if (!flag) {
                                    DialogUtils.alert(_mActivity, jsonObject.getString("message"));
                                    return;
                                }
                                DialogUtils.alert(_mActivity, "发布成功", new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        _mActivity.finish();
                                        dialog.dismiss();
                                    }
                                });
                            }

                            @Override
                            public void onError(String errorMsg) {

                            }
                        }, _mActivity));
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    /**
     * Dismisses the popup so it does not outlive the view, drops the binding, and unregisters from
     * EventBus so no further events touch a null holder.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (passwordPopup != null) {
            passwordPopup.dismiss();
        }
        passwordPopup = null;
        holder = null;
        EventBus.getDefault().unregister(this);
    }
}
