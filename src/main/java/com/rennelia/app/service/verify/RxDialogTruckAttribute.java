/*
 * A bottom-anchored dialog for choosing a truck's type, length, plate colour and energy type. Each
 * of four labels opens a QMUI single-choice list. A pick writes the chosen text into one shared
 * TruckAttributeBean, updates the label, and stores the index in checkedMap so that reopening the
 * list highlights it. The save button passes the bean and this dialog to the SubmitListener.
 * Nothing here dismisses the main dialog.
 */
package com.rennelia.app.service.verify;

import android.app.Activity;
import android.view.Gravity;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.rennelia.app.bean.TruckAttributeBean;
import com.rennelia.app.databinding.DialogPickerTruckAttributeBinding;
import com.rennelia.app.util.rxtools.dialog.RxDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 车辆属性编辑
 */
public class RxDialogTruckAttribute extends RxDialog {

    /**
     * Maps each attribute key to the list index highlighted when its picker opens. These starting
     * values only choose the highlight; they do not fill the bean.
     */
    private final Map<String, Integer> checkedMap = new HashMap<>();
    /**
     * A single bean is reused across picks. Any attribute never picked keeps the bean's default
     * value when submitted.
     */
    private final TruckAttributeBean truckAttributeBean = new TruckAttributeBean();
    /**
     * The listener is assigned before initView runs, because the save click calls it.
     */
    private final SubmitListener listener;
    private DialogPickerTruckAttributeBinding holder;


    public RxDialogTruckAttribute(Activity context, SubmitListener listener) {
        super(context);
        this.listener = listener;
        initView(context);
    }

    private void initView(final Activity activity) {
        // The binding must be inflated before init, because init sets listeners on holder's views.
        holder = DialogPickerTruckAttributeBinding.inflate(activity.getLayoutInflater());
        //保存回调
        holder.tvSave.setOnClickListener(v -> listener.submit(truckAttributeBean,this));
        setContentView(holder.getRoot());
        // mLayoutParams comes from RxDialog. Setting BOTTOM gravity anchors the dialog to the
        // bottom of the screen.
        mLayoutParams.gravity = Gravity.BOTTOM;
        checkedMap.put("truck_type", 0);
        // Example: index 10 in the lengths list below is "9.6", so that row is highlighted the
        // first time the list opens.
        checkedMap.put("truck_length", 10);
        checkedMap.put("truck_color", 1);
        checkedMap.put("truck_energy", 1);
        init();
    }

    private void init() {
        holder.tvTruckType.setOnClickListener(v -> {
            String truckTypes = "平板|高栏|厢式|危险品|自卸|冷藏|保温|高低板|面包车|棉被车|爬梯车|飞翼车";
            // split takes a regex, so the pipe is escaped. A bare "|" would match the empty string
            // and split between every character.
            String[] types = truckTypes.split("\\|");
            QMUIDialog.CheckableDialogBuilder builder = new QMUIDialog.CheckableDialogBuilder(getContext())
                    .addItems(types, (dialog, which) -> {
                        truckAttributeBean.setTruckType(types[which]);
                        holder.tvTruckType.setText("车型：" + types[which]);
                        // which is the tapped row's index into types. Storing it here makes the
                        // next opening start on this row.
                        checkedMap.put("truck_type", which);
                        dialog.dismiss();
                    })
                    .setCheckedIndex(checkedMap.get("truck_type"));
            builder.show();
        });
        holder.tvTruckLength.setOnClickListener(v -> {
            String truckLengths = "1.8|2.7|3.8|4.2|5|6.2|6.8|7.7|8.2|8.7|9.6|11.7|12.5|13|13.75|15|16|17.5";
            String[] lengths = truckLengths.split("\\|");
            QMUIDialog.CheckableDialogBuilder builder = new QMUIDialog.CheckableDialogBuilder(getContext())
                    .addItems(lengths, (dialog, which) -> {
                        truckAttributeBean.setTruckLength(lengths[which]);
                        // The label appends "米", meaning metres, to the raw number text.
                        holder.tvTruckLength.setText("车长：" + lengths[which] + "米");
                        checkedMap.put("truck_length", which);
                        dialog.dismiss();
                    })
                    .setCheckedIndex(checkedMap.get("truck_length"));
            builder.show();
        });
        holder.tvTruckColor.setOnClickListener(v -> {
            String truckColors = "蓝色|黄色|黑色|农黄色|黄绿色|白色|绿色|其他|农绿色|渐变绿";
            String[] colors = truckColors.split("\\|");
            QMUIDialog.CheckableDialogBuilder builder = new QMUIDialog.CheckableDialogBuilder(getContext())
                    .addItems(colors, (dialog, which) -> {
                        // The colour name itself, not a separate code, goes into the
                        // plate-colour-code field.
                        truckAttributeBean.setVehiclePlateColorCode(colors[which]);
                        holder.tvTruckColor.setText("车牌颜色：" + colors[which]);
                        checkedMap.put("truck_color", which);
                        dialog.dismiss();
                    })
                    .setCheckedIndex(checkedMap.get("truck_color"));
            builder.show();
        });
        holder.tvTruckEnergy.setOnClickListener(v -> {
            String energyTypes = "汽油|柴油|电|混合油|天然气|液化石油气|甲醇|乙醇|太阳能|混合动力";
            String[] energys = energyTypes.split("\\|");
            QMUIDialog.CheckableDialogBuilder builder = new QMUIDialog.CheckableDialogBuilder(getContext())
                    .addItems(energys, (dialog, which) -> {
                        truckAttributeBean.setVehicleEnergyType(energys[which]);
                        holder.tvTruckEnergy.setText("车辆能源：" + energys[which]);
                        checkedMap.put("truck_energy", which);
                        dialog.dismiss();
                    })
                    .setCheckedIndex(checkedMap.get("truck_energy"));
            builder.show();
        });
    }


    /**
     * Receives the edited bean and this dialog on save. Closing the dialog is up to the
     * implementation.
     */
    public interface SubmitListener {
        void submit(TruckAttributeBean truckAttributeBean, RxDialogTruckAttribute dialog);
    }
}
