/*
 * Cargo-publishing policy for a supplementary waybill (补录运单). The constructor retitles and
 * reshapes the shared form and asks for the freight amount straight away, keeping it as text in
 * walletMoney. loadData copies that amount into a CargoPO as both total and wallet money and
 * zeroes the other amounts. submit validates the form, fills the PO, marks it as supplementary and
 * asks where the freight is paid before calling the hook given to setSubmit, so setSubmit has to
 * be called before submit. redirect shows a success alert and closes the activity.
 */
package com.rennelia.app.service.cargo;

import android.view.View;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.rennelia.app.bean.CargoPO;
import com.rennelia.app.databinding.FragmentCargoAddBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.util.DialogUtils;
import com.rennelia.app.util.ToastUtils;

import java.math.BigDecimal;

import me.yokeyword.fragmentation.SupportActivity;

public class CargoAddInvoicePolicy implements CargoAddPolicy {


   private SupportActivity _mActivity;

    FragmentCargoAddBinding holder;


    private CargoAddFunction.CargoAddSubmit submitFunction;

    String walletMoney;

    public CargoAddInvoicePolicy(SupportActivity _mActivity, FragmentCargoAddBinding holder){
        this._mActivity=_mActivity;
        this.holder=holder;
        // This stays empty until a positive amount is entered. submit parses it with BigDecimal,
        // which rejects an empty string; loadData treats it as zero while empty.
        walletMoney="";
        BaseActivityKit.setTopBarBack(_mActivity, "补录运单", holder.topbar);
        holder.cargoMoney.setHint("请填写货物运费信息（必填）");
        holder.namedDriver.setHint("请选择指定承运人（必填）");
        // The designated-mode controls are hidden and unchecked, because submit instead requires a
        // carrier in namedDriver.
        holder.llShowMode.setVisibility(View.GONE);
        holder.modeDesignating.setChecked(false);
        holder.tvModeInfo.setVisibility(View.GONE);
//        初始化钱包金额
        DialogUtils.editNumberDialog(_mActivity,"输入运费","填写运费金额","", newName -> {
            if (new BigDecimal(newName).compareTo(BigDecimal.ZERO)>0) {
                walletMoney = newName;
                holder.cargoMoney.setText("￥"+walletMoney);
            } else {
                ToastUtils.toast("补录运单运费不能为0");
            }
        });

    }

    @Override
    public void initEvent() {

//        补录运单货物运费修改
        holder.cargoMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reopens the same dialog, prefilled with the current amount, under the same
                // positive-only rule as the constructor.
                DialogUtils.editNumberDialog(_mActivity,"输入运费","填写运费金额",walletMoney, newName -> {
                    if (new BigDecimal(newName).compareTo(BigDecimal.ZERO)>0) {
                        walletMoney = newName;
                        holder.cargoMoney.setText("￥"+walletMoney);
                    } else {
                        ToastUtils.toast("补录运单运费不能为0");
                    }
                });
            }
        });

        }


    @Override
    public void loadData(CargoPO po) {

        // Cash, bill and fuel card parts are zero, the whole freight goes to both money and
        // walletMoney, and no driver is set (id 0, empty name).
        po.setCashMoney(BigDecimal.ZERO);
        po.setWalletMoney(walletMoney.isEmpty() ? BigDecimal.ZERO : new BigDecimal(walletMoney));
        po.setBillMoney(BigDecimal.ZERO);
        po.setFuelCardMoney(BigDecimal.ZERO);
        po.setFuelCardNo("");
        po.setFuelCardName("");
        po.setMoney(walletMoney.isEmpty() ? BigDecimal.ZERO : new BigDecimal(walletMoney));
        po.setDriverId(0L);
        po.setDriverName("");
    }

    @Override
    public void submit(CargoPO po) {
        // Checks run in order and stop at the first failure with an alert; truckAttr text shorter
        // than five characters counts as not chosen.
        if (holder.endArea.getText().toString().equals("")) {
            DialogUtils.alert(_mActivity, "请选择目的地");
        } else if (holder.truckAttr.getText().length() < 5) {
            DialogUtils.alert(_mActivity, "请选择车长车型");
        } else if (holder.cargoInfo.getText().toString().trim().equals("")) {
            DialogUtils.alert(_mActivity, "请填写货物信息");
        }  else {
            // Step A is set once destination, vehicle and goods pass, even if a later check below
            // fails and shows an alert.
            po.setStep("A");
            if (holder.handTime.getText().toString().equals("")) {
                DialogUtils.alert(_mActivity, "请选择装车时间");
            } else if (holder.handType.getText().toString().equals("")) {
                DialogUtils.alert(_mActivity, "请选择装卸方式");
            } else if (holder.cargoMoney.getText().toString().equals("")) {
                DialogUtils.alert(_mActivity, "补录运单必须填写运费");
            } else if (holder.namedDriver.getText().toString().equals("")) {
                DialogUtils.alert(_mActivity, "补录运单必须选定承运人");
            }  else {

                po.setMoney(new BigDecimal(walletMoney));
                po.setBillMoney(BigDecimal.ZERO);
                po.setFuelCardMoney(BigDecimal.ZERO );
                po.setFuelCardNo("");
                po.setFuelCardName("");

                // 补录默认承运人
                po.setDriverName(holder.namedDriver.getText().toString());

                po.setStartAddress(holder.startAddress.getText().toString());
                po.setEndAddress(holder.endAddress.getText().toString());
//                获取是否设置优先查看信息
                po.setStatusFav(holder.statusFav.isChecked()?"Y":"N");


//                补录运单
                po.setIsInvoice("Y");


                // The first listener puts the whole freight into cashMoney and the second into
                // walletMoney, with the other part set to zero. Either way the PO is updated
                // before the hook from setSubmit runs, and the dialog is closed afterwards.
                DialogUtils.isPayConfirm(_mActivity,"系统提示","运费是否需要支付到平台？",(dialog,index)->{
                    po.setCashMoney(new BigDecimal(walletMoney));
                    po.setWalletMoney(BigDecimal.ZERO);
//                运行提交动作
                    submitFunction.submit();
                    dialog.dismiss();
                },(dialog,index)->{
                    po.setCashMoney( BigDecimal.ZERO);
                    po.setWalletMoney( new BigDecimal(walletMoney));
//                    执行方法
                    submitFunction.submit();
                    dialog.dismiss();
                });

            }
        }
    }

    @Override
    public void setSubmit(CargoAddFunction.CargoAddSubmit cargoAdd) {
        // Stores the hook, which is read only inside the payment dialog in submit.
        submitFunction=cargoAdd;
    }

    @Override
    public void redirect(CargoPO po) {

//        跳转提示，返回上一页
        DialogUtils.alert(_mActivity,"补录发布成功", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                _mActivity.finish();
                dialog.dismiss();
            }
        });

    }
}
