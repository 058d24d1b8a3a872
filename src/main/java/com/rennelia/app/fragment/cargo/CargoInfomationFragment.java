/*
 * Shows a form for cargo details, prefilled from a CargoPO passed in as JSON, and hands the result
 * to the caller through EventBus. The calls run in a fixed order: newInstance sets the static
 * truckType and the bean's tag, onCreate parses the arguments, onCreateView registers with
 * EventBus and fills the views through initView, and onEnterAnimationEnd builds the two option
 * pickers. Region and name choices come back as EventBus events that write into the views,
 * cargoinfo and the static bean. Pressing "确定" runs fillData, which checks the input and copies it
 * into the bean; only if that succeeds is the bean posted and the screen closed.
 */
package com.rennelia.app.fragment.cargo;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.rennelia.app.R;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.activity.RegionActivity;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.CargoInfoBean;
import com.rennelia.app.bean.CargoPO;
import com.rennelia.app.bean.PickerBean;
import com.rennelia.app.databinding.FragmentCargoInformationBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.util.DecimalDigitsInputFilterUtil;
import com.rennelia.app.util.DialogUtils;
import com.rennelia.app.view.region.Area;
import com.rennelia.app.view.region.AreaDataService;
import com.rennelia.app.view.region.AreaParentLevel;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen for entering cargo details. Prefill comes from cargoinfo, and the result goes out as
 * the static bean through EventBus when "确定" is pressed.
 */
public class CargoInfomationFragment extends SwipeBackFragment {


    /**
     * Sent to RegionActivity as the request tag; onRegionEvent drops any Area event whose tag
     * differs.
     */
    private static final String TAG = CargoInfomationFragment.class.getSimpleName();
    private String tag;
    /**
     * Exists from onCreateView until onDestroyView sets it to null; both EventBus handlers write
     * into it.
     */
    private FragmentCargoInformationBinding holder; //controls need to bind
    private AreaDataService areaService;
    /**
     * Holds "start_code" or "end_code", set just before RegionActivity opens; onRegionEvent uses
     * it to pick which area field to fill.
     */
    private String nowClickTag;

    /**
     * Prefill data parsed in onCreate; onRegionEvent also stores the chosen areas here and then
     * reads the resulting codes back out.
     */
    private CargoPO cargoinfo;
    /**
     * Static, so every instance shares one bean and it outlives each fragment. The pickers,
     * initView, onRegionEvent and fillData all write into it, and this same object is the one
     * posted on confirm.
     */
    private static CargoInfoBean bean = new CargoInfoBean();
    private OptionsPickerView businessSelects; //business type
    private OptionsPickerView cargoSelects; //cargo type
    /**
     * Filled by getPickerData; the index a picker returns is used directly as an index into this
     * list, so the list order must match the picker rows.
     */
    private ArrayList<PickerBean> businessTypes = new ArrayList<>(); //list to holding pickerview data for  business  types
    private ArrayList<PickerBean> cargoTypes = new ArrayList<>();//list to holding pickerview data for  cargo  types
    /**
     * Static; initView and fillData compare it with "零担" and "整车" to decide what is shown and what
     * is required.
     */
    static String truckType = ""; //hold the 整车 or 零担 ,its passed by parent fragment 
    private int colorGray;
    private int colorPrimary;

    
    /**
     * Sets the statics before the fragment exists and puts a copy of info, which must not be null,
     * in the arguments. onCreate reads cargoinfo and truckType back from them for initView.
     */
    public static CargoInfomationFragment newInstance(String isTruck, String tag, CargoPO info) {
        // Written here and again in onCreate from the "type" argument, so a fragment rebuilt from
        // its arguments still gets the value.
        truckType = isTruck;
        Bundle args = new Bundle();
        // Stored as a JSON string so the bean can travel in the Bundle; onCreate turns it back
        // into a CargoPO.
        args.putString("info", JSONObject.toJSONString(info));
        bean.setTag(tag);
        args.putString("type", isTruck);
        CargoInfomationFragment fragment = new CargoInfomationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the "info" argument that newInstance puts in; without it initView has no cargoinfo
        // to read.
        cargoinfo = JSONObject.parseObject(getArguments().getString("info"), CargoPO.class);
        truckType = getArguments().getString("type");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to container here, because the root is returned from onCreateView and the
        // fragment framework attaches it.
        holder = FragmentCargoInformationBinding.inflate(inflater, container, false);
        LinearLayout root = holder.getRoot();
        
        //scale the search icon
        Drawable d = ContextCompat.getDrawable(_mActivity, R.drawable.x_search_gray);
        // 20dp is converted to pixels because setCompoundDrawables draws using the drawable's own
        // bounds, and it shows nothing useful until those bounds are set.
        int size = QMUIDisplayHelper.dpToPx(20);
        d.setBounds(0, 0, size, size);
        
        // Paired with unregister in onDestroyView, so the handlers only run while holder is
        // non-null.
        EventBus.getDefault().register(this);

        Drawable t = ContextCompat.getDrawable(_mActivity, R.drawable.radio_selector);
        t.setBounds(0, 0, size, size);


        colorGray = ContextCompat.getColor(_mActivity, R.color.gray);
        colorPrimary = ContextCompat.getColor(_mActivity, R.color.colorPrimary);

        holder.refName.setCompoundDrawables(d, null, null, null);
        areaService = new AreaDataService(_mActivity);
        initView(root);
        return root;
    }

    /**
     * Pairs each display name with the code that is stored in the bean; it appends to the lists
     * rather than replacing them.
     */
    private void getPickerData() {
        businessTypes.add(new PickerBean("干线普货运输", "1002996"));
        businessTypes.add(new PickerBean("城市配送", "1003997"));
        businessTypes.add(new PickerBean("农村配送", "1003998"));
        businessTypes.add(new PickerBean("集装箱运输", "1002998"));
        businessTypes.add(new PickerBean("其它", "1003999"));


        cargoTypes.add(new PickerBean("煤炭及制品", "0100"));
        cargoTypes.add(new PickerBean("石油、天然气及制品", "0200"));
        cargoTypes.add(new PickerBean("金属矿石", "0300"));
        cargoTypes.add(new PickerBean("钢铁", "0400"));
        cargoTypes.add(new PickerBean("矿建材料", "0500"));
        cargoTypes.add(new PickerBean("水泥", "0600"));
        cargoTypes.add(new PickerBean("木材", "0700"));
        cargoTypes.add(new PickerBean("非金属矿石", "0800"));
        cargoTypes.add(new PickerBean("化肥及农药", "0900"));
        cargoTypes.add(new PickerBean("盐", "1000"));
        cargoTypes.add(new PickerBean("粮食", "1100"));
        cargoTypes.add(new PickerBean("机械、设备、电器", "1200"));
        cargoTypes.add(new PickerBean("轻工原料及制品", "1300"));
        cargoTypes.add(new PickerBean("有色金属", "1400"));
        cargoTypes.add(new PickerBean("轻工医药产品", "1500"));
        cargoTypes.add(new PickerBean("鲜活农产品", "1601"));
        cargoTypes.add(new PickerBean("冷藏冷冻货物", "1602"));
        cargoTypes.add(new PickerBean("商品汽车", "1701"));
        cargoTypes.add(new PickerBean("其他", "1702"));
    }

    private void initPicker() {

        // The callback gets the selected row in options1, shows that entry's name, and stores its
        // code in the bean. The other two levels are unused because setNPicker gets null for them.
        businessSelects = new OptionsPickerBuilder(_mActivity, (options1, options2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            PickerBean t = businessTypes.get(options1);
            holder.businessType.setText(t.getName());
            bean.setBusinessType(t.getValue());
        })
                .setTitleText("选择业务类型")
                .setTitleColor(colorGray)
                .setCancelColor(colorGray)
                .setSubmitColor(colorPrimary)
                .build();
        businessSelects.setNPicker(businessTypes, null, null);
        // Starts the wheel on the first row.
        businessSelects.setSelectOptions(0,0,0);

        cargoSelects = new OptionsPickerBuilder(_mActivity, (options1, options2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            PickerBean t = cargoTypes.get(options1);
            holder.cargoType.setText(t.getName());
            bean.setCargoType(t.getValue());
        })
                .setTitleText("选择货物类型")
                .setTitleColor(colorGray)
                .setCancelColor(colorGray)
                .setSubmitColor(colorPrimary)
                .build();
        cargoSelects.setNPicker(cargoTypes, null, null);
        cargoSelects.setSelectOptions(0,0,0);


    }

    private void initView(View v) {
        //initialize the data if we have 

        BaseActivityKit.setTopBarBack(_mActivity, "填写货物信息", holder.topbar);
        // Each prefill is applied only when the value is non-null and non-empty, so blank values
        // keep the layout's defaults.
        if (cargoinfo.getCargoName() != null && !cargoinfo.getCargoName().equals("")) {
            holder.name.setText(cargoinfo.getCargoName());
        }
        // With two or more weights, index 0 goes to weight and index 1 to weightMin. With exactly
        // one, for example ["5"], both fields show "5". A null or empty list leaves both fields
        // blank.
        if (cargoinfo.getCargoWeight() != null && cargoinfo.getCargoWeight().size() > 1) {
            holder.weight.setText(cargoinfo.getCargoWeight().get(0));
            holder.weightMin.setText(cargoinfo.getCargoWeight().get(1));
        }else if (cargoinfo.getCargoWeight() != null && cargoinfo.getCargoWeight().size()==1){
            holder.weight.setText(cargoinfo.getCargoWeight().get(0));
            holder.weightMin.setText(cargoinfo.getCargoWeight().get(0));
        }

        if (cargoinfo.getEndPerson() != null && !cargoinfo.getEndPerson().equals("")) {
            holder.endPerson.setText(cargoinfo.getEndPerson());
        }
        if (cargoinfo.getEndPhone() != null && !cargoinfo.getEndPhone().equals("")) {
            holder.endPhone.setText(cargoinfo.getEndPhone());
        }
        if (cargoinfo.getRemark() != null && !cargoinfo.getRemark().equals("")) {
            holder.remark.setText(cargoinfo.getRemark());
        }
        if (cargoinfo.getEndIdCard() != null && !cargoinfo.getEndIdCard().equals("")) {
            holder.endIdCard.setText(cargoinfo.getEndIdCard());
        }

        // The codes are copied across as they are, even when null, so a confirm without touching
        // the pickers or regions keeps the prefilled values.
        bean.setBusinessType(cargoinfo.getBusinessType());
        bean.setCargoType(cargoinfo.getCargoType());
        bean.setStartLegalAreaCode(cargoinfo.getStartLegalAreaCode());
        bean.setEndLegalAreaCode(cargoinfo.getEndLegalAreaCode());
        if (cargoinfo.getBusinessType() != null && !cargoinfo.getBusinessType().equals("")) {
            holder.businessType.setText(cargoinfo.getBusinessType());
        }

        if (cargoinfo.getCargoType() != null && !cargoinfo.getCargoType().equals("")) {
            holder.cargoType.setText(cargoinfo.getCargoType());
        }
        if (cargoinfo.getCargoVolume() != null && !cargoinfo.getCargoVolume().equals("")) {
            holder.cargoVolume.setText(cargoinfo.getCargoVolume());
        }
        // Quantity falls back to "1" when no value is supplied.
        if (cargoinfo.getCargoAmount() != null && !cargoinfo.getCargoAmount().equals("")) {
            holder.cargoAmount.setText(cargoinfo.getCargoAmount());
        }else {
            holder.cargoAmount.setText("1");
        }


        //限制输入的重量为三位小数
        holder.weight.setFilters(new InputFilter[]{new DecimalDigitsInputFilterUtil(3), new InputFilter.LengthFilter(10)});
        holder.weightMin.setFilters(new InputFilter[]{new DecimalDigitsInputFilterUtil(3), new InputFilter.LengthFilter(10)});
 
        holder.cargoVolume.setFilters(new InputFilter[]{new DecimalDigitsInputFilterUtil(4), new InputFilter.LengthFilter(10)});


        //if we are picking the 零担fragment, we have to show the infos about the trackers for our user to choose, and if u pick the 整车 we dont need to show them
        if (truckType.equals("零担")) {
            holder.llWeights.setVisibility(View.VISIBLE);
            holder.llTruckInfo.setVisibility(View.VISIBLE);
            if (cargoinfo.getMeter() != null && !cargoinfo.getMeter().equals("")) {
                holder.meter.setText(cargoinfo.getMeter());
            }
            if (cargoinfo.getCargoLength() != null && !cargoinfo.getCargoLength().equals("")) {
                holder.cargoLength.setText(cargoinfo.getCargoLength());
            }
            if (cargoinfo.getCargoWidth() != null && !cargoinfo.getCargoWidth().equals("")) {
                holder.cargoWidth.setText(cargoinfo.getCargoWidth());
            }
            if (cargoinfo.getCargoHeight() != null && !cargoinfo.getCargoHeight().equals("")) {
                holder.cargoHeight.setText(cargoinfo.getCargoHeight());
            }
        } else if (truckType.equals("整车")) {
            holder.llWeights.setVisibility(View.GONE);
            holder.llTruckInfo.setVisibility(View.GONE);
        }

        // fillData must succeed before the bean is posted and the screen closed, so a failed check
        // keeps the user on this form with an alert.
        Button button = holder.topbar.addRightTextButton("确定", 2);
        button.setTextColor(ContextCompat.getColor(_mActivity, R.color.gray3));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //collect the input data and store it into the bean
                if (fillData()) {
                    //send our bean data  to parent fragment
                    EventBus.getDefault().post(bean);
                    _mActivity.onBackPressed();
                }
            }
        });

        // The chosen name comes back through onSearchNameEvent, not through a return value.
        holder.refName.setOnClickListener(view -> start(SearchNameFragment.newInstance()));
        holder.businessType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                businessSelects.show();
            }
        });

        holder.cargoType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cargoSelects.show();
            }
        });

        holder.startLegalArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both area fields open the same activity with the same TAG, so this flag is the
                // only thing that tells the result handler which field was tapped.
                nowClickTag = "start_code";
                RegionActivity.start(_mActivity, null, TAG);
            }
        });

        holder.endLegalArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nowClickTag = "end_code";
                RegionActivity.start(_mActivity, null, TAG);
            }
        });

    }

    /**
     * Checks run in order and stop at the first failure, showing an alert and returning false. The
     * name must be non-empty, and both weight fields must be non-blank. For example, weight "2"
     * with weightMin "" gives a list of size 1, which triggers the weight alert. Blank checks use
     * trim, but the stored values are not trimmed.
     */
    private boolean fillData() {

        if (holder.name.getText().toString().equals("")) {
            DialogUtils.alert(_mActivity, "请填写货物的名称");
            return false;
        }

        List<String> weights = new ArrayList<>();

        if (!holder.weight.getText().toString().trim().equals("")) {
            weights.add(holder.weight.getText().toString());
        }
        if (!holder.weightMin.getText().toString().trim().equals("")) {
            weights.add(holder.weightMin.getText().toString());
        }

        if (weights.size() < 2) {
            DialogUtils.alert(_mActivity, "请填写重量");
            return false;
        }

        // Meter and all three dimensions are required only for "零担"; for other types those fields
        // are still copied below, even when hidden.
        if (truckType.equals("零担")) {
            if (holder.meter.getText().toString().equals("")) {
                DialogUtils.alert(_mActivity, "请填写到车占的米数");
                return false;
            }
            if(holder.cargoLength.getText().toString().trim().equals("") || holder.cargoWidth.getText().toString().equals("") || holder.cargoHeight.getText().toString().equals("")) {
                DialogUtils.alert(_mActivity, "请填写长宽高");
                return false;
            }
        }
        // The bean is written only after every check has passed, so a failed attempt leaves its
        // earlier values in place.
        bean.setCargoWeight(weights);
        bean.setMeter(holder.meter.getText().toString());
        bean.setCargoName(holder.name.getText().toString());
        bean.setCargoHeight(holder.cargoHeight.getText().toString());
        bean.setCargoLength(holder.cargoLength.getText().toString());
        bean.setCargoWidth(holder.cargoWidth.getText().toString());
        bean.setEndPerson(holder.endPerson.getText().toString());
        bean.setEndIdCard(holder.endIdCard.getText().toString());
        bean.setEndPhone(holder.endPhone.getText().toString());
        bean.setRemark(holder.remark.getText().toString());
        bean.setCargoVolume(holder.cargoVolume.getText().toString());
        bean.setCargoAmount(holder.cargoAmount.getText().toString());
        return true;
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // The pickers are built only here, after the enter animation, and use the colors already
        // read in onCreateView; the click handlers call show() on them.
        getPickerData();
        initPicker();
    }


    private List<Area> getAreas(Area selectedArea) {
        // Builds the selected area's list of levels from AreaDataService and returns it sorted;
        // the CargoPO setters below consume it.
        AreaParentLevel parentLevel = new AreaParentLevel(selectedArea, areaService);
        return parentLevel.getSortedAreas();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegionEvent(Area event) {
        // Drops Area events that were requested with any other tag.
        if (!event.getTag().equals(TAG))
            return;

        if ("start_code".equals(nowClickTag)) {
            holder.startLegalArea.setText(event.getFullName());
            cargoinfo.setStartLegal(getAreas(event));
            // The code is read back from cargoinfo after setStartLegal, so the bean gets whatever
            // code CargoPO derives from the sorted area list.
            bean.setStartLegalAreaCode(cargoinfo.getStartLegalAreaCode());
        }

        if ("end_code".equals(nowClickTag)) {
            holder.endLegalArea.setText(event.getFullName());
            cargoinfo.setEndLegal(getAreas(event));
            bean.setEndLegalAreaCode(cargoinfo.getEndLegalAreaCode());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistered before holder is set to null, so no event handler can reach the released
        // binding.
        EventBus.getDefault().unregister(this);
        holder = null;
        hideSoftInput();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchNameEvent(SearchNameFragment.CargoName cargoName) {
        // Fills the name field with the name picked in SearchNameFragment; fillData later reads it
        // from here.
        holder.name.setText(cargoName.getName());
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Re-applied every time this screen becomes visible, setting a white status bar with the
        // flag set to true.
        BaseActivityKit.setStatusBarColor((BaseActivity) _mActivity, BaseConstant.WHITE_COLOR, true);
    }

}
