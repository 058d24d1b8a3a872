/*
 * Sets up the same cargo-add form to transship an existing order to a named carrier, with the
 * freight typed into a number dialog. initEvent wires the freight field to that dialog, which
 * keeps a positive amount in walletMoney. loadData clears the destination, locks the truck and
 * handling choices, makes a non-main order start from its old destination, and seeds the money
 * fields from walletMoney. submit checks the fields and requires a driver. It then submits at once
 * with zero freight, or asks whether the freight goes to the platform and splits it into cash or
 * wallet money before calling the callback from setSubmit.
 */
package com.rennelia.app.service.cargo;

import static com.rennelia.app.util.DialogUtils.alert;
import static com.rennelia.app.util.DialogUtils.editNumberDialog;
import static com.rennelia.app.util.DialogUtils.isPayConfirm;

import android.view.View;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.rennelia.app.bean.CargoPO;
import com.rennelia.app.databinding.FragmentCargoAddBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;

import java.math.BigDecimal;

import me.yokeyword.fragmentation.SupportActivity;

public class CargoAddTransPolicy implements CargoAddPolicy {
    FragmentCargoAddBinding holder;
    private CargoAddFunction.CargoAddSubmit submitFunction;
    private SupportActivity _mActivity;
    /**
     * Freight as entered text, where empty means none; only the dialog in initEvent sets it, and
     * loadData and submit read it.
     */
    String walletMoney="";

    public CargoAddTransPolicy(SupportActivity activity, FragmentCargoAddBinding holder) {
        _mActivity = activity;
        this.holder = holder;

        BaseActivityKit.setTopBarBack(activity, "订单转运", holder.topbar);

        holder.cargoMoney.setHint("请填写货物运费信息（选填）");
        holder.namedDriver.setHint("请选择指定承运人（必填）");

        //订单转运指定
        holder.llShowMode.setVisibility(View.GONE);
        // Mode selector is hidden and unchecked, because submit always demands a carrier for
        // transshipment.
        holder.modeDesignating.setChecked(false);

        //隐藏发包信息
        holder.tvModeInfo.setVisibility(View.GONE);
    }

    @Override
    public void initEvent() {
        holder.cargoMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editNumberDialog(_mActivity, "输入运费", "填写运费金额", walletMoney, text -> {
                    // Only a positive amount is kept and shown with a ￥ prefix (text 150 shows
                    // ￥150); zero or negative clears both. The dialog text must parse as a
                    // BigDecimal.
                    if (new BigDecimal(text).compareTo(BigDecimal.ZERO) > 0) {
                        walletMoney = text;
                        holder.cargoMoney.setText("￥" + walletMoney);
                    } else {
                        walletMoney = "";
                        holder.cargoMoney.setText("");
                    }
                });
            }
        });
    }

    @Override
    public void loadData(CargoPO cargoData) {
        // Destination is cleared so a new one is picked; truck attributes and handling type stop
        // responding to clicks, so they keep the order's values.
        holder.distanceTips.setText("");
        holder.endArea.setText("");
        holder.endAddress.setText("");
        holder.truckAttr.setClickable(false);
        holder.handType.setClickable(false);

        //按照异常运单处理转化
        if(cargoData.getIsMain().equals("N")){
            // For a non-main order (isMain N) the old destination becomes the new origin: title,
            // area code, name and coordinates are copied, and the address only when it is present.
            // isMain must be non-null.
            cargoData.setStartAreaTitle(cargoData.getEndAreaTitle());
            if(cargoData.getEndAddress()!=null){
                cargoData.setStartAddress(cargoData.getEndAddress());
            }
            cargoData.setStartAreaCode(cargoData.getEndAreaCode());
            cargoData.setStartAreaName(cargoData.getEndAreaName());
            cargoData.setStartLatitude(cargoData.getEndLatitude());
            cargoData.setStartLongitude(cargoData.getEndLongitude());
        }

        holder.startArea.setText(cargoData.getStartAreaTitle());
        // A null start address leaves the field's current text in place.
        if(cargoData.getStartAddress()!=null){
            holder.startAddress.setText(cargoData.getStartAddress());
        }

        // no freight entered yet counts as zero
        BigDecimal money = walletMoney.equals("") ? BigDecimal.ZERO : new BigDecimal(walletMoney);
        // Cash starts at zero, and wallet and total both take the freight (walletMoney 150 gives
        // wallet 150, money 150, cash 0); submit sets these again.
        cargoData.setCashMoney(BigDecimal.ZERO);
        cargoData.setWalletMoney(money);
        cargoData.setBillMoney(BigDecimal.ZERO);
        cargoData.setFuelCardMoney(BigDecimal.ZERO);
        cargoData.setFuelCardNo("");
        cargoData.setFuelCardName("");
        cargoData.setMoney(money);
        cargoData.setDriverId(0L);
        cargoData.setDriverName("");
    }

    @Override
    public void submit(CargoPO cargoData) {
        if (holder.endArea.getText().toString().equals("")) {
            alert(_mActivity, "请选择目的地");
            return;
        }
        if (holder.truckAttr.getText().length() < 5) {
            alert(_mActivity, "请选择车长车型");
            return;
        }
        if (holder.cargoInfo.getText().toString().trim().equals("")) {
            alert(_mActivity, "请填写货物信息");
            return;
        }
        // Step A is set before the time and handling checks, so it stays on cargoData even if one
        // of those fails.
        cargoData.setStep("A");

        if (holder.handTime.getText().toString().trim().equals("")) {
            alert(_mActivity, "请选择装车时间");
            return;
        }

        if (holder.handType.getText().toString().trim().equals("")) {
            alert(_mActivity, "请选择装卸方式");
            return;
        }
        // Unlike publishing, a carrier is required whatever the mode, and only its name is
        // checked.
        if (holder.namedDriver.getText().toString().equals("")) {
            alert(_mActivity, "订单转运必须选定承运人");
            return;
        }

        cargoData.setBillMoney(BigDecimal.ZERO);
        cargoData.setFuelCardMoney(BigDecimal.ZERO);
        cargoData.setFuelCardNo("");
        cargoData.setFuelCardName("");
        // Only the driver's display name is copied; driverId keeps the value set in loadData.
        cargoData.setDriverName(holder.namedDriver.getText().toString());

        cargoData.setStartAddress(holder.startAddress.getText().toString());
        cargoData.setEndAddress(holder.endAddress.getText().toString());

        cargoData.setStatusFav(holder.statusFav.isChecked() ? "Y" : "N");

        cargoData.setIsInvoice("N");

        // With no freight, all amounts are zeroed and the callback runs straight away, with no
        // payment question.
        if (walletMoney.equals("") || walletMoney.equals("0")) {
            cargoData.setCashMoney(BigDecimal.ZERO);
            cargoData.setWalletMoney(BigDecimal.ZERO);
            cargoData.setMoney(BigDecimal.ZERO);
            submitFunction.submit();
        } else {
            isPayConfirm(_mActivity, "系统提示", "运费是否需要支付到平台？",
                    new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            // Paid to the platform: freight goes to cashMoney and the total, and
                            // wallet is zero (150 gives cash 150, wallet 0, money 150). This
                            // callback runs after submit has already returned.
                            cargoData.setCashMoney(new BigDecimal(walletMoney));
                            cargoData.setWalletMoney(BigDecimal.ZERO);
                            cargoData.setMoney(new BigDecimal(walletMoney));
                            submitFunction.submit();
                            dialog.dismiss();
                        }
                    },
                    new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            // Not paid to the platform: the freight goes to walletMoney instead
                            // and cash is zero, so 150 gives wallet 150, cash 0, money 150.
                            cargoData.setCashMoney(BigDecimal.ZERO);
                            cargoData.setWalletMoney(new BigDecimal(walletMoney));
                            cargoData.setMoney(new BigDecimal(walletMoney));
                            submitFunction.submit();
                            dialog.dismiss();
                        }
                    }
            );
        }

    }

    @Override
    public void setSubmit(CargoAddFunction.CargoAddSubmit summit) {
        this.submitFunction = summit;
    }

    @Override
    public void redirect(CargoPO post) {
        // Confirming the success alert finishes the activity.
        alert(_mActivity, "转运发布成功", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                _mActivity.finish();
                dialog.dismiss();
            }
        });
    }
}
