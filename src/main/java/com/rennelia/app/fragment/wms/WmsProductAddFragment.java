/*
 * Collects a new product's details in a form and, once every required field is filled, appends the
 * filled ProductDetailBean to the shared BaseConstant.products list and returns to the previous
 * screen. The binding, colors, the PickerImage helper and EventBus registration are set up in
 * onCreateView, while the form and the two option pickers are built in onEnterAnimationEnd. Type
 * and shelf life come from option pickers that set label text, the production date comes from a
 * TimeSelector that also stores the full timestamp on the bean, and fillData copies the remaining
 * fields just before submit.
 */
package com.rennelia.app.fragment.wms;

import android.annotation.SuppressLint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.rennelia.app.R;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.ActivityResultBean;
import com.rennelia.app.bean.PickerBean;
import com.rennelia.app.bean.ProductDetailBean;
import com.rennelia.app.databinding.FragmentWmsProductAddBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.util.DecimalDigitsInputFilterUtil;
import com.rennelia.app.util.DialogUtils;
import com.rennelia.app.util.ToastUtils;
import com.rennelia.app.util.kit.StrKit;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;
import com.rennelia.app.util.picker_image.PickerImage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

import org.feezu.liuli.timeselector.TimeSelector;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WmsProductAddFragment extends SwipeBackFragment {
    private static final String TAG = "WmsProductAddFragment";

    private FragmentWmsProductAddBinding holder;
    private OptionsPickerView pvProductTypes;
    private ArrayList<PickerBean> productTypes = new ArrayList<>();
    private OptionsPickerView pvDateExpirys;
    private ArrayList<PickerBean> dateExpirys = new ArrayList<>();

    /**
     * Created with TAG so activity results can be matched back to it in onActivityResultEvent; set
     * to null in onDestroyView.
     */
    private PickerImage pickerImage;

    String imageUrl = "";
    private int colorGray;
    private int colorPrimary;
    /**
     * One bean per fragment instance: the date picker writes the production date into it when a
     * date is picked, and fillData writes the other fields on submit.
     */
    ProductDetailBean productBean = new ProductDetailBean();

    public static WmsProductAddFragment newInstance(String fromTag) {
        Bundle args = new Bundle();
        WmsProductAddFragment fragment = new WmsProductAddFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        holder=null;
        pickerImage = null;
        // Hides the keyboard before the view goes away, then unregisters to balance the register
        // call in onCreateView.
        hideSoftInput();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        holder = FragmentWmsProductAddBinding.inflate(inflater, container, false);
        View rootView = holder.getRoot();


        colorGray = ContextCompat.getColor(_mActivity, R.color.gray);
        pickerImage = new PickerImage(_mActivity, TAG);
        colorPrimary = ContextCompat.getColor(_mActivity, R.color.colorPrimary);

        // Registering here means onActivityResultEvent can arrive before initView; it only touches
        // pickerImage, which is created just above.
        EventBus.getDefault().register(this);
        return rootView;
    }

    /**
     * Runs from onEnterAnimationEnd, before the pickers exist; the picker lambdas below read the
     * picker fields only when clicked.
     */
    protected void initView() {
        BaseActivityKit.setTopBarBack(_mActivity, "新建商品", holder.topbar);

        GradientDrawable btnShape = new GradientDrawable();
        btnShape.setColor(BaseConstant.THEME_COLOR);
        // setCornerRadius takes pixels, so the radius is 5 px at every screen density.
        btnShape.setCornerRadius(5);
        holder.submit.setBackgroundDrawable(btnShape);

        // Filters run in array order: the decimal-digit filter first, then a cap of 10 characters
        // on the price text.
        holder.productPriceSale.setFilters(new InputFilter[]{new DecimalDigitsInputFilterUtil(2), new InputFilter.LengthFilter(10)});
        holder.productPriceBuy.setFilters(new InputFilter[]{new DecimalDigitsInputFilterUtil(2), new InputFilter.LengthFilter(10)});

        holder.productType.setOnClickListener(v -> {
            // The keyboard is hidden before each picker or date dialog opens so it does not cover
            // it.
            hideSoftInput();
            pvProductTypes.show();
        });

        holder.dateExpiry.setOnClickListener(v -> {
            hideSoftInput();
            pvDateExpirys.show();
        });

        holder.dateProduction.setOnClickListener(v -> {
            hideSoftInput();
            showGmtTime();
        });

        holder.llAddImage.setOnClickListener(v -> {
        });

        //提交
        holder.submit.setOnClickListener(v -> {
            // fillData alerts and returns false at the first empty field, so submit runs only when
            // every required field is present.
            if(!fillData())return;
            submit();

        });
    }

    private void submit() {
        // Adds the bean to the shared list that WmsProducSelectFragment displays, and that screen
        // refreshes its adapter in onSupportVisible once this one closes.
        BaseConstant.products.add(productBean);

        ToastUtils.toast("提交成功");
        _mActivity.onBackPressed();
    }

    /**
     * Checks fields top to bottom: name, type, sale price, purchase price, initial stock,
     * production date, shelf life. Fields that passed are already copied onto productBean when a
     * later one fails, and the next attempt overwrites them. Every value is stored as a trimmed
     * string with no numeric parsing.
     */
    private boolean fillData() {
        if(holder.productName.getText().toString().trim().equals("")){
            DialogUtils.alert(_mActivity,"请填写商品名字");
            return false;
        }
        productBean.setProductName(holder.productName.getText().toString().trim());

        if(holder.productType.getText().toString().trim().equals("")){
            DialogUtils.alert(_mActivity,"请选择商品类别");
            return false;
        }
        productBean.setProductType(holder.productType.getText().toString().trim());

        if(holder.productPriceSale.getText().toString().trim().equals("")){
            DialogUtils.alert(_mActivity,"请输入商品售价");
            return false;
        }
        productBean.setProductPriceSale(holder.productPriceSale.getText().toString().trim());

        if(holder.productPriceBuy.getText().toString().trim().equals("")){
            DialogUtils.alert(_mActivity,"请输入商品进价");
            return false;
        }
        productBean.setProductPriceBuy(holder.productPriceBuy.getText().toString().trim());

        if(holder.productNum.getText().toString().trim().equals("")){
            DialogUtils.alert(_mActivity,"请输入商品初始库存");
            return false;
        }
        productBean.setProductNum(holder.productNum.getText().toString().trim());



        // Only the text is checked here; the stored production date was set by the TimeSelector
        // handler, with seconds appended.
        if(holder.dateProduction.getText().toString().trim().equals("")){
            DialogUtils.alert(_mActivity,"请选择商品生产日期");
            return false;
        }

        if(holder.dateExpiry.getText().toString().trim().equals("")){
            DialogUtils.alert(_mActivity,"请选择商品保质期");
            return false;
        }
        // Stores the shelf-life picker's label text as is.
        productBean.setDateExpiry(holder.dateExpiry.getText().toString().trim());

        return true;
    }


    /**
     * Opens the image picker for the given view; the callback logs the bean's URL when the bean is
     * non-null.
     */
    private void showImageSelectTwo(ImageView imageView) {
        pickerImage.setData(imageView, PickerImage.TYPE_IMAGE, "PRODUCT_IMAGE", "商品图片", (file,bean) -> {
            if (bean != null) {
                Log.i("dfsdf===", bean.getUrl());
            }
        }).openSelect();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityResultEvent(ActivityResultBean resultBean) {
        // Only results tagged with this fragment's TAG are forwarded, so results for other screens
        // posted on the same bus are ignored.
        if (resultBean.getTag().equals(TAG)) {
            pickerImage.setResultEvent(resultBean);
        }
    }


    /**
     * Shows a year-month-day picker whose range runs from a fixed start moment up to the current
     * moment.
     */
    private void showGmtTime() {

        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
        @SuppressLint("SimpleDateFormat") SimpleDateFormat rightNow = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // The upper bound uses the same yyyy-MM-dd HH:mm pattern as the fixed beginTime.
        String time = rightNow.format(calendar.getTime());

        String beginTime = "2018-12-30 08:30";

        int year = calendar.get(Calendar.YEAR);

        String endTime = time;
        String beginHour = "00:00";
        String endHour = "23:59";
        TimeSelector timeSelector = new TimeSelector(_mActivity, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                // For a handler value of the form yyyy-MM-dd HH:mm, appending :00 stores
                // yyyy-MM-dd HH:mm:ss on the bean, while the first 10 characters, the yyyy-MM-dd
                // part, are shown in the field.
                productBean.setDateProduction(time+":00");
                holder.dateProduction.setText(time.substring(0, 10));
            }
        }, beginTime, endTime, beginHour, endHour);
        timeSelector.setMode(TimeSelector.MODE.YMD);
        timeSelector.setIsLoop(false);//滚轮不循环
        timeSelector.show();
    }

    @Override
    public boolean onBackPressedSupport() {
        return super.onBackPressedSupport();
    }

    private void loadData() {
        // Posts to /pay/wallet/balance with no body; a response rejected by StrKit.isOk shows its
        // message field, a parsing exception shows a toast, and success or a network error changes
        // nothing on screen.
        PostSubscribe.me(this).postBean("/pay/wallet/balance", null, new OnHttpSubscribe(new OnHttpListener() {

            @Override
            public void onComplete(String result) {
                try {
                    JSONObject json = JSONObject.parseObject(result);
                    if (!StrKit.isOk(json)) {
                        DialogUtils.alert(_mActivity, json.getString("message"));
                        return;
                    }

                } catch (Exception e) {
                    ToastUtils.toast("数据解析错误");
                }

            }

            @Override
            public void onError(String msg) {
            }

        }, _mActivity));
    }

    /**
     * Fills both picker lists with fixed entries whose name and value are the same text; it must
     * run before initPicker hands the lists to setNPicker.
     */
    private void getPickerData() {
        productTypes.add(new PickerBean("轮胎", "轮胎"));
        productTypes.add(new PickerBean("设备", "设备"));
        productTypes.add(new PickerBean("石油", "石油"));
        productTypes.add(new PickerBean("其它", "其它"));



        dateExpirys.add(new PickerBean("30天", "30天"));
        dateExpirys.add(new PickerBean("三个月", "三个月"));
        dateExpirys.add(new PickerBean("半年", "半年"));
        dateExpirys.add(new PickerBean("一年", "一年"));
        dateExpirys.add(new PickerBean("三年", "三年"));
    }

    private void initPicker() {
        pvProductTypes = new OptionsPickerBuilder(_mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Only the first column is configured, so options1 indexes productTypes directly
                // and its name becomes the field text that fillData later validates.
                PickerBean pickerBean = productTypes.get(options1);
                holder.productType.setText(pickerBean.getName());
            }
        }).setTitleText("选择商品类别")
                .setTitleColor(colorGray)
                .setCancelColor(colorGray)
                .setSubmitColor(colorPrimary).build();
        pvProductTypes.setNPicker(productTypes, null, null);
        // Preselects the first entry so the wheel opens at the top of the list.
        pvProductTypes.setSelectOptions(0, 0, 0);

        pvDateExpirys = new OptionsPickerBuilder(_mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                PickerBean pickerBean = dateExpirys.get(options1);
                // The chosen label becomes the field text that fillData copies onto the bean as
                // the shelf life.
                holder.dateExpiry.setText(pickerBean.getName());
            }
        }).setTitleText("选择商品保质期")
                .setTitleColor(colorGray)
                .setCancelColor(colorGray)
                .setSubmitColor(colorPrimary).build();
        pvDateExpirys.setNPicker(dateExpirys, null, null);
        pvDateExpirys.setSelectOptions(0, 0, 0);
    }



    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        //设置状态栏颜色
        BaseActivityKit.setStatusBarColor((BaseActivity) _mActivity, BaseConstant.WHITE_COLOR, true);
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // Order matters: getPickerData fills the lists that initPicker passes to the pickers, and
        // the click handlers set in initView need the pickers that initPicker creates.
        initView();
        getPickerData();
        initPicker();
    }



}
