/*
 * Lets the user record a driver and truck for invoicing. A phone lookup, three text fields and a
 * truck type/length picker all write into one shared request map, and that map is posted to the
 * add-driver endpoint. Search posts the typed phone: a hit fills the name and number fields from
 * the returned driver and sets isDriver, while a miss clears them. Every text change re-saves the
 * map as JSON in preferences under TAG, and initView reloads it, so a half-filled form survives
 * reopening. After a successful add, the driver bean is posted on EventBus tagged with the
 * caller's tag, then the screen closes.
 */
package com.rennelia.app.fragment.tax;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.rennelia.app.R;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.CargoDriverBean;
import com.rennelia.app.bean.PickerBean;
import com.rennelia.app.databinding.FragmentTaxFamiliarDriverAddBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.util.ClipboardUtils;
import com.rennelia.app.util.DialogUtils;
import com.rennelia.app.util.ToastUtils;
import com.rennelia.app.util.kit.StrKit;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;
import com.rennelia.app.util.rxtools.RxSPTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

import org.greenrobot.eventbus.EventBus;

public class TaxFamiliarDriverAddFragment extends SwipeBackFragment {
    private static final String TAG = "TaxFamiliarDriverAddFragment";
    private FragmentTaxFamiliarDriverAddBinding holder;

    /**
     * Request body shared by search and submit. Its keys are truck_phone, truck_name, truck_no,
     * truck_type and truck_length, written by the text watchers, the picker and fillData.
     */
    private Map<String, Object> req = new HashMap<>();
    /**
     * Static, so newInstance sets it and submit reads it; a later newInstance call overwrites it
     * for every instance. It is attached to the posted bean so only the screen that opened this
     * one reloads.
     */
    static String fromTag;
    /**
     * Phone as trimmed when Search was last tapped; the phone watcher compares against it to tell
     * whether a found driver still matches the field.
     */
    String driverPhone = "";
    /**
     * True only after search returned ok for driverPhone; it picks direct submit over the
     * copy-intro dialog.
     */
    boolean isDriver = false;
    private int colorGray;
    private int colorPrimary;
    private OptionsPickerView truckPicker;
    private ArrayList<PickerBean> truckTypes = new ArrayList<>();
    private ArrayList<PickerBean> truckLengths = new ArrayList<>();

    /**
     * Bean posted on EventBus after submit. Search replaces it with the returned driver, and it is
     * reset to an empty bean when the phone is edited away from a found driver.
     */
    private static CargoDriverBean cargoData = new CargoDriverBean();

    /**
     * The tag goes into the static fromTag, not the Bundle, which stays empty.
     */
    public static TaxFamiliarDriverAddFragment newInstance(String tag) {
        fromTag = tag;
        Bundle args = new Bundle();
        TaxFamiliarDriverAddFragment fragment = new TaxFamiliarDriverAddFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        holder = FragmentTaxFamiliarDriverAddBinding.inflate(inflater, container, false);
        LinearLayout rootView = holder.getRoot();
        initView(rootView);
        return rootView;
    }

    private void initView(View view) {
        BaseActivityKit.setTopBarBack(_mActivity, "熟车录入", holder.topbar);
        holder.tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness and a length of exactly 11 are checked, not digits: a
                // 10-character entry gets the format toast, while any 11 characters go to search.
                driverPhone = holder.etSearchPhone.getText().toString().trim();
                if (driverPhone.equals("")) {
                    ToastUtils.toast("请输入手机号码");
                    return;
                } else if (driverPhone.length() != 11) {
                    ToastUtils.toast("手机号码格式不正确");
                    return;
                }
                // The phone watcher stores the raw text; this overwrites it with the trimmed value
                // before the request goes out.
                req.put("truck_phone", driverPhone);
                search();
            }
        });

        holder.familiarAttrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // truckPicker is built by initPicker further down in initView, so it exists before
                // any click can arrive.
                truckPicker.show();
            }
        });

        // GradientDrawable takes the corner radius in pixels, so 5 is not scaled for screen
        // density.
        GradientDrawable bg= new GradientDrawable();
        bg.setColor(BaseConstant.THEME_COLOR);
        bg.setCornerRadius(5);
        holder.submit.setBackgroundDrawable(bg);
        holder.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // fillData also copies the trimmed name and number into req, so it must run before
                // either submit path.
                if (!fillData()) {
                    return;
                }

                if (isDriver) {
                    submit();
                } else {
                    // When no registered driver matches, the intro text with the phone filled in
                    // is shown for copying; submit runs from the dialog action, after copying to
                    // the clipboard.
                    String taxIntro = String.format(getString(R.string.tax_familiar_driver_intro),
                            driverPhone);
                    DialogUtils.alertCopy(_mActivity, taxIntro, new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            ClipboardUtils.copyToClipboard(_mActivity, taxIntro);
                            ToastUtils.toast("复制成功");
                            dialog.dismiss();

                            submit();
                        }
                    });
                }
            }
        });

        initPicker();


        holder.etSearchPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // If the user edits the phone after a successful search, the found driver is
                // dropped. Example: search 13800138000, then change the last digit; isDriver
                // becomes false and cargoData is emptied, so submit goes through the copy dialog.
                req.put("truck_phone", s.toString());
                if (isDriver && !s.toString().trim().equals(driverPhone)) {
                    isDriver = false;
                    cargoData = new CargoDriverBean();
                }
                // Each keystroke rewrites the whole map to preferences, including any picker
                // values already in req.
                RxSPTool.putString(_mActivity, TAG, JSONObject.toJSONString(req));
            }
        });
        holder.familiarName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                req.put("truck_name", s.toString());
                RxSPTool.putString(_mActivity, TAG, JSONObject.toJSONString(req));
            }
        });
        holder.familiarTruckNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                req.put("truck_no", s.toString());
                RxSPTool.putString(_mActivity, TAG, JSONObject.toJSONString(req));
            }
        });
        // This restore runs after the watchers are attached, so the setText calls in initData fire
        // them and save the map again.
        String string = RxSPTool.getString(_mActivity, TAG);
        if(string.length() > 0){
            initData(JSONObject.parseObject(string));
        }
    }

    /**
     * Only phone, name and number are restored. truck_type, truck_length and the type/length label
     * are not set here, so the picker must be used again before fillData passes.
     */
    private void initData(JSONObject userInfo) {
        if(userInfo.getString("truck_phone") !=null ){
            holder.etSearchPhone.setText(userInfo.getString("truck_phone"));
            req.put("truck_phone",userInfo.getString("truck_phone"));
        }
        if(userInfo.getString("truck_name") !=null ){
            holder.familiarName.setText(userInfo.getString("truck_name"));
            req.put("truck_name",userInfo.getString("truck_name"));
        }
        if(userInfo.getString("truck_no") !=null ){
            holder.familiarTruckNo.setText(userInfo.getString("truck_no"));
            req.put("truck_no",userInfo.getString("truck_no"));
        }
    }

    /**
     * Each entry pairs a display label with the value sent in req. List order is the picker's
     * column order, and selection is by index.
     */
    private void initPickerData() {
        truckLengths.add(new PickerBean("1.8米", "1.8"));
        truckLengths.add(new PickerBean("2.7米", "2.7"));
        truckLengths.add(new PickerBean("3.8米", "3.8"));
        truckLengths.add(new PickerBean("4.2米", "4.2"));
        truckLengths.add(new PickerBean("5米", "5"));
        truckLengths.add(new PickerBean("6.2米", "6.2"));
        truckLengths.add(new PickerBean("6.8米", "6.8"));
        truckLengths.add(new PickerBean("7.7米", "7.7"));
        truckLengths.add(new PickerBean("8.2米", "8.2"));
        truckLengths.add(new PickerBean("8.7米", "8.7"));
        truckLengths.add(new PickerBean("9.6米", "9.6"));
        truckLengths.add(new PickerBean("11.7米", "11.7"));
        truckLengths.add(new PickerBean("12.5米", "12.5"));
        truckLengths.add(new PickerBean("13米", "13"));
        truckLengths.add(new PickerBean("13.75米", "13.75"));
        truckLengths.add(new PickerBean("15米", "15"));
        truckLengths.add(new PickerBean("16米", "16"));
        truckLengths.add(new PickerBean("17.5米", "17.5"));

        truckTypes.add(new PickerBean("平板", "平板"));
        truckTypes.add(new PickerBean("高栏", "高栏"));
        truckTypes.add(new PickerBean("厢式", "厢式"));
        truckTypes.add(new PickerBean("危险品", "危险品"));
        truckTypes.add(new PickerBean("自卸", "自卸"));
        truckTypes.add(new PickerBean("冷藏", "冷藏"));
        truckTypes.add(new PickerBean("保温", "保温"));
        truckTypes.add(new PickerBean("高低板", "高低板"));
        truckTypes.add(new PickerBean("面包车", "面包车"));
        truckTypes.add(new PickerBean("棉被车", "棉被车"));
        truckTypes.add(new PickerBean("爬梯车", "爬梯车"));
        truckTypes.add(new PickerBean("飞翼车", "飞翼车"));


    }

    private void initPicker() {
        initPickerData();
        colorGray = ContextCompat.getColor(_mActivity, R.color.gray);
        colorPrimary = ContextCompat.getColor(_mActivity, R.color.colorPrimary);
        truckPicker = new OptionsPickerBuilder(_mActivity, (options1, option2, options3, v) -> {
            // setNPicker makes the columns independent, so options1 indexes truckTypes and option2
            // indexes truckLengths. For example, (2, 3) gives truck_type 厢式, truck_length 4.2 and
            // the label "厢式/4.2". options3 is ignored because the third column is null.
            PickerBean type = truckTypes.get(options1);
            PickerBean length = truckLengths.get(option2);
            req.put("truck_type", type.getValue());
            req.put("truck_length", length.getValue());
            holder.familiarAttrar.setText(String.format("%s/%s", type.getValue(), length.getValue()));
        }).setTitleText("选择车长车型")
                .setTitleColor(colorGray)
                .setCancelColor(colorGray)
                .setSubmitColor(colorPrimary)
                .build();
        truckPicker.setNPicker(truckTypes, truckLengths, null);
        // The picker opens on the first type and the first length.
        truckPicker.setSelectOptions(0, 0, 0);
    }

    private void submit() {
        // Posts req as a JSON body; StrKit.isOk decides between the success and message-alert
        // branches.
        PostSubscribe.me(this).postJson("/portal/invoice/add-driver", req, new OnHttpSubscribe(new OnHttpListener() {

            @Override
            public void onComplete(String response) {
                try {
                    JSONObject responseObj = JSONObject.parseObject(response);
                    if (StrKit.isOk(responseObj)) {
                        // The bean carries fromTag so subscribers can filter. When no driver was
                        // found, it is the default or reset bean, not the typed data.
                        cargoData.setTag(fromTag);
                        EventBus.getDefault().post(cargoData);

                        ToastUtils.toast("添加成功");
                        // Leaves the screen once the listener has been notified and the toast
                        // shown.
                        _mActivity.onBackPressed();
                    } else {
                        // The server's message field is shown in an alert, and the form stays as
                        // it is for another attempt.
                        DialogUtils.alert(_mActivity, responseObj.getString("message"), new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        });
                    }
                } catch (Exception e) {
                    ToastUtils.toast("数据提交错误");
                }
            }

            @Override
            public void onError(String errorMsg) {
                Toast.makeText(_mActivity, "请求失败：" + errorMsg, Toast.LENGTH_SHORT).show();
            }
        }, _mActivity, true));
    }

    /**
     * Checks phone, name and the type/length label for blank text in that order, toasting the
     * first one missing and returning false. truck_no is overwritten with a trimmed value only
     * when non-blank; otherwise the watcher's raw text stays in req.
     */
    private boolean fillData() {

        if(holder.etSearchPhone.getText().toString().trim().equals("")) {
            ToastUtils.toast("手机号不能为空");
            return false;
        }

        if (holder.familiarName.getText().toString().trim().equals("")) {
            ToastUtils.toast("姓名不能为空");
            return false;
        }

        if(holder.familiarAttrar.getText().toString().trim().equals("")) {
            ToastUtils.toast("车长车型不能为空");
            return false;
        }

        if(!holder.familiarTruckNo.getText().toString().trim().equals("")) {
            req.put("truck_no", holder.familiarTruckNo.getText().toString().trim());
        }
        req.put("truck_name", holder.familiarName.getText().toString().trim());
        return true;
    }

    /**
     * 搜索司机
     */
    public void search() {
        // Posts the form-encoded req, whose truck_phone the Search click has just set.
        PostSubscribe.me(this).post("/portal/invoice/search-driver", req, new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String response) {
                try {
                    JSONObject responseObj = JSONObject.parseObject(response);
                    if (StrKit.isOk(responseObj)) {
                        holder.llShowDriver.setVisibility(View.VISIBLE);
                        isDriver = true;
                        // The returned data object is mapped onto CargoDriverBean. The setText
                        // calls below fire the watchers, so name and intro land in req as
                        // truck_name and truck_no.
                        cargoData = responseObj.getJSONObject("data").toJavaObject(CargoDriverBean.class);
                        holder.familiarName.setText(cargoData.getName());
                        holder.familiarTruckNo.setText(cargoData.getIntro());
                    } else {
                        holder.familiarName.setText("");
                        holder.familiarTruckNo.setText("");
                        // The driver panel is shown in both branches, so an unknown phone still
                        // leads to manual entry.
                        holder.llShowDriver.setVisibility(View.VISIBLE);
                        isDriver = false;
                        ToastUtils.toast("该司机尚未注册或者通过审核,请录入");
                    }
                } catch (Exception e) {
                    ToastUtils.toast("数据提交错误");
                }
            }

            @Override
            public void onError(String errorMsg) {
                Toast.makeText(_mActivity, "请求失败：" + errorMsg, Toast.LENGTH_SHORT).show();
            }
        }, _mActivity, true));
    }



    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is dropped with the view; it is rebuilt in onCreateView.
        holder = null;

    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs each time this fragment becomes visible again, so the white status bar is restored
        // after returning from other screens.
        BaseActivityKit.setStatusBarColor((BaseActivity) _mActivity, BaseConstant.WHITE_COLOR, true);
    }
}
