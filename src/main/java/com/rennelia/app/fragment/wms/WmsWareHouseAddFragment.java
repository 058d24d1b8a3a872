/*
 * Collects a new warehouse's name, bound department, person in charge, address and remark, and on
 * submit appends it to the shared BaseConstant.wareHouses list before going back.
 * onEnterAnimationEnd runs initView to style the submit button and attach the click handlers, then
 * getPickerData and initPicker to build the department picker that fills the type field. A submit
 * tap first goes through fillData, which checks the fields in order and copies them into the
 * single productBean, and only then calls submit. EventBus registration and the PickerImage helper
 * both last as long as the view: they are created in onCreateView and released in onDestroyView.
 */
package com.rennelia.app.fragment.wms;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.rennelia.app.R;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.JpushBean;
import com.rennelia.app.bean.PickerBean;
import com.rennelia.app.bean.WareHouseBean;
import com.rennelia.app.databinding.FragmentWmsWareHouseAddBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.util.DialogUtils;
import com.rennelia.app.util.ToastUtils;
import com.rennelia.app.util.kit.StrKit;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;
import com.rennelia.app.util.picker_image.PickerImage;

import java.util.ArrayList;

import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WmsWareHouseAddFragment extends SwipeBackFragment {

    private static final String TAG = WmsWareHouseAddFragment.class.getSimpleName();

    /**
     * View binding for the form; it is non-null only between onCreateView and onDestroyView.
     */
    private FragmentWmsWareHouseAddBinding holder;
    private int colorGray;
    private int colorPrimary;
    /**
     * Image picker helper tagged with this class's simple name, created for each view and dropped
     * in onDestroyView.
     */
    private PickerImage pickerImage;

    public static WmsWareHouseAddFragment newInstance(String fromFatherFragment) {
        Bundle args = new Bundle();
        WmsWareHouseAddFragment fragment = new WmsWareHouseAddFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        holder = null;
        pickerImage = null;
        // Closes any open soft keyboard as the form's view is torn down.
        hideSoftInput();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        holder = FragmentWmsWareHouseAddBinding.inflate(inflater, container, false);
        View view = holder.getRoot();
        colorGray =  ContextCompat.getColor(_mActivity, R.color.gray);
        pickerImage = new PickerImage(_mActivity, TAG);
        colorPrimary = ContextCompat.getColor(_mActivity, R.color.colorPrimary);
        EventBus.getDefault().register(this);
        return view;
    }

    String imageUrl = "";
    /**
     * One bean per fragment instance: each submit attempt overwrites its fields, and this same
     * object is what submit adds to the shared list.
     */
    WareHouseBean productBean = new WareHouseBean();

    protected void initView() {
        BaseActivityKit.setTopBarBack(_mActivity, "新建仓库", holder.topbar);

        GradientDrawable gd = new GradientDrawable();//创建drawable
        gd.setColor(BaseConstant.THEME_COLOR);
        // The radius is in pixels and gives the theme-colored submit button slightly rounded
        // corners.
        gd.setCornerRadius(5);
        holder.submit.setBackgroundDrawable(gd);

        holder.wareType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard before the department picker is shown.
                hideSoftInput();
                pvProductTypes.show();
            }
        });

        holder.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // fillData shows its own alert for the first empty field, so a false result just
                // stops the submit here.
                if(!fillData()) return;
                submit();
            }
        });
    }

    private void submit() {
        // Adds the bean to the shared list that WmsWareHouseFragment displays, then goes back so
        // that screen becomes visible again and redraws.
        BaseConstant.wareHouses.add(productBean);
        ToastUtils.toast("提交成功");
        _mActivity.onBackPressed();
    }

    private boolean fillData() {
        //检查信息是否为空，不为空则填充productBean
        if(holder.wareName.getText().toString().trim().equals("")){
            DialogUtils.alert(_mActivity, "请填写仓库名称");
            return false;
        }
        productBean.setWareName(holder.wareName.getText().toString().trim());

        if(holder.wareType.getText().toString().trim().equals("")){
            DialogUtils.alert(_mActivity, "请选择绑定部门");
            return false;
        }
        productBean.setWareType(holder.wareType.getText().toString().trim());

        if(holder.warePerson.getText().toString().trim().equals("")){
            DialogUtils.alert(_mActivity, "请输入负责人");
            return false;
        }
        productBean.setWarePerson(holder.warePerson.getText().toString().trim());

        if(holder.wareAddress.getText().toString().trim().equals("")){
            DialogUtils.alert(_mActivity, "请输入地址");
            return false;
        }
        productBean.setWareAddress(holder.wareAddress.getText().toString().trim());

        if(holder.wareIntro.getText().toString().trim().equals("")){
            DialogUtils.alert(_mActivity, "请输入备注");
            return false;
        }
        productBean.setWareIntro(holder.wareIntro.getText().toString().trim());

        // Reached only when all five fields are non-blank after trimming.
        return true;
    }

    @Override
    public boolean onBackPressedSupport() {
        return super.onBackPressedSupport();
    }

    private void loadData() {
        // Posts to the wallet balance endpoint with no body. A response rejected by StrKit.isOk
        // shows its message field in an alert, and a parse exception shows a toast.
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
            public void onError(String errorMsg) {

            }
        },
                _mActivity));
    }

    /**
     * Department options; getPickerData must run before initPicker so that setNPicker receives a
     * filled list.
     */
    private ArrayList<PickerBean> productTypes = new ArrayList<>();
    private ArrayList<PickerBean> dateExpirys = new ArrayList<>();
    private void getPickerData() {
        productTypes.add(new PickerBean("公共", "公共"));
        productTypes.add(new PickerBean("销售部门一", "销售部门一"));
        productTypes.add(new PickerBean("销售部门二", "销售部门二"));
        productTypes.add(new PickerBean("其它", "其它"));
    }

    private OptionsPickerView pvProductTypes;
    private OptionsPickerView pvDateExpirys;
    private void initPicker() {
        // options1 indexes productTypes, and the chosen department name goes into the wareType
        // field, which fillData reads later.
        pvProductTypes = new OptionsPickerBuilder(_mActivity, (options1, option2, options3, v) -> {
            PickerBean productType = productTypes.get(options1);
            holder.wareType.setText(productType.getName());
        })
                .setTitleText("选择仓库绑定部门")
                .setTitleColor(colorGray)
                .setCancelColor(colorGray)
                .setSubmitColor(colorPrimary)
                .build();
        // Null second and third lists make a single-column picker that opens on the first
        // department.
        pvProductTypes.setNPicker(productTypes, null, null);
        //设置默认选中的三级项目
        pvProductTypes.setSelectOptions(0, 0, 0);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        BaseActivityKit.setStatusBarColor((BaseActivity) _mActivity, BaseConstant.WHITE_COLOR, true);
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // getPickerData comes before initPicker because the picker is built from the lists it
        // fills.
        initView();
        getPickerData();
        initPicker();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJpushEvent(JpushBean bean) {
        String type = bean.getType();
        if (type.startsWith("user_")) {
        }
    }
}
