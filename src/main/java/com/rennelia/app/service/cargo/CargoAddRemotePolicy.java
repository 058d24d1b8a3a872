/*
 * Sets up the shared cargo-add form for publishing a cargo, then checks it and hands it to a
 * submit callback. The constructor sets the title and hints, shows the mode selector and
 * preselects designating mode. loadData zeroes every money, fuel-card and driver field on the
 * cargo. submit checks the form field by field and stops with an alert at the first gap, then
 * fills the address, favourite and invoice flags and calls the callback. setSubmit must run before
 * submit, and redirect closes the activity from a success alert.
 */
package com.rennelia.app.service.cargo;

import static com.rennelia.app.util.DialogUtils.alert;

import android.view.View;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.rennelia.app.bean.CargoPO;
import com.rennelia.app.databinding.FragmentCargoAddBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;

import java.math.BigDecimal;

import me.yokeyword.fragmentation.SupportActivity;

public class CargoAddRemotePolicy implements CargoAddPolicy {
    /**
     * Binding of the shared cargo-add layout; every method reads or writes the form through it.
     */
    FragmentCargoAddBinding holder;

    private SupportActivity _mActivity;
    /**
     * Null until setSubmit is called, so submit throws NullPointerException if it reaches the end
     * first.
     */
    private CargoAddFunction.CargoAddSubmit submitFunction;

    public CargoAddRemotePolicy(SupportActivity activity, FragmentCargoAddBinding holder) {
        _mActivity = activity;
        this.holder = holder;

        BaseActivityKit.setTopBarBack(activity, "发布货源", holder.topbar);

        holder.cargoMoney.setHint("请填写货物运费信息（选填）");
        holder.namedDriver.setHint("请选择指定承运人（必填）");

        //看谁能接到货
        holder.llShowMode.setVisibility(View.VISIBLE);
        // Designating mode starts checked, so submit requires a named driver unless the user
        // switches mode.
        holder.modeDesignating.setChecked(true);

        //司机账户余额文字显示
        holder.tvModeInfo.setVisibility(View.VISIBLE);
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void loadData(CargoPO cargoData) {
        // Clears the payment split and the preset carrier (driver id 0, empty name), so the form
        // starts with no freight and no driver.
        cargoData.setCashMoney(BigDecimal.ZERO);
        cargoData.setWalletMoney(BigDecimal.ZERO);
        cargoData.setBillMoney(BigDecimal.ZERO);
        cargoData.setFuelCardMoney(BigDecimal.ZERO);
        cargoData.setFuelCardNo("");
        cargoData.setFuelCardName("");
        cargoData.setMoney(BigDecimal.ZERO);
        cargoData.setDriverId(0L);
        cargoData.setDriverName("");
    }

    @Override
    public void submit(CargoPO cargoData){
        if (holder.endArea.getText().toString().equals("")) {
            alert(_mActivity, "请选择目的地");
            return;
        }
        // Truck attribute text shorter than five characters is treated as not yet chosen.
        if (holder.truckAttr.getText().length() < 5) {
            alert(_mActivity, "请选择车长车型");
            return;
        }
        if (holder.cargoInfo.getText().toString().trim().equals("")) {
            alert(_mActivity, "请填写货物信息");
            return;
        }

        // Less-than-truckload (零担) cargo needs metres taken and length, width and height on
        // cargoData; these getters are compared with "", so they must not be null here.
        if(holder.truckAttr.getText().toString().trim().contains("零担")){
            if(cargoData.getMeter().equals("")){
                alert(_mActivity,"请选择到车占米数");
                return;
            }
            if(cargoData.getCargoLength().equals("")){
                alert(_mActivity,"请选择车长");
                return;
            }
            if(cargoData.getCargoWidth().equals("")){
                alert(_mActivity,"请选择车宽");
                return;
            }
            if(cargoData.getCargoHeight().equals("")){
                alert(_mActivity,"请选择车高");
                return;
            }
        }

        // Full-truckload (整车) cargo blanks those dimension fields, so values left from an earlier
        // LTL choice are not submitted.
        if(holder.truckAttr.getText().toString().trim().contains("整车")){
            cargoData.setMeter("");
            cargoData.setCargoLength("");
            cargoData.setCargoWidth("");
            cargoData.setCargoHeight("");
        }
        // Step A is set before the later checks, so cargoData keeps it even when one of them
        // returns early.
        cargoData.setStep("A");

        if (holder.handTime.getText().toString().equals("")) {
            alert(_mActivity, "请选择装车时间");
            return;
        }

        if (holder.gmtExpectedUnload.getText().toString().equals("")) {
            alert(_mActivity, "请选择送达时间");
            return;
        }

        if (holder.handType.getText().toString().equals("")) {
            alert(_mActivity, "请选择装卸方式");
            return;
        }
        // Bidding cargo (cargoBid Y) needs both bid candidates and a bid deadline; getCargoBid
        // must be non-null.
        if(cargoData.getCargoBid().equals("Y")){
            if(holder.namedBidding.getText().toString().equals("")){
                alert(_mActivity,"竞标候选人不能为空");
                return;
            }
            if(holder.timeBidding.getText().toString().equals("")){
                alert(_mActivity,"竞标截止时间不能为空");
                return;
            }
        }
        // The named driver is checked only in designating mode.
        if (holder.modeDesignating.isChecked()) {
            if (holder.namedDriver.getText().toString().equals("")) {
                alert(_mActivity, "请选择指定承运人");
                return;
            }
        }

        cargoData.setStartAddress(holder.startAddress.getText().toString());
        cargoData.setEndAddress(holder.endAddress.getText().toString());

        cargoData.setStatusFav(holder.statusFav.isChecked() ? "Y" : "N");

        // The callback runs only after every check above has passed.
        cargoData.setIsInvoice("N");
        submitFunction.submit();
    }

    @Override
    public void setSubmit(CargoAddFunction.CargoAddSubmit summit) {
        this.submitFunction=summit;
    }

    @Override
    public void redirect(CargoPO post) {
        // Confirming the alert finishes the activity, which closes the form.
        alert(_mActivity, "发布成功",new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                _mActivity.finish();
                dialog.dismiss();
            }
        });
    }
}
