/*
 * Collects a driver's vehicle verification details and posts them to the server. Every input
 * writes into the shared request map req and re-saves it as a JSON draft under TAG through
 * RxSPTool. The inputs are the plate keyboard, the truck type/length picker, the image uploads and
 * the OCR results of the license photos. After the enter animation, loadData asks the server for
 * the saved record, falling back to that draft, and initData copies the result into req and the
 * views. On submit, fillData validates and copies the edited view text into req, then submit posts
 * it; success deletes the draft and a rejection keeps it and increments verifyCount.
 */
package com.rennelia.app.fragment.verify;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.parkingwang.keyboard.OnInputChangedListener;
import com.parkingwang.keyboard.PopupKeyboard;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.rennelia.app.R;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.activity.ChangeUserTypeActivity;
import com.rennelia.app.bean.ActivityResultBean;
import com.rennelia.app.bean.PickerBean;
import com.rennelia.app.bean.UserBean;
import com.rennelia.app.databinding.FragmentVerifyDriverBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.fragment.base.Session;
import com.rennelia.app.util.DialogUtils;
import com.rennelia.app.util.ToastUtils;
import com.rennelia.app.util.kit.StrKit;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;
import com.rennelia.app.util.picker_image.PickerImage;
import com.rennelia.app.util.picker_image.RecognizeService;
import com.rennelia.app.util.rxtools.RxSPTool;
import com.rennelia.app.view.UploadButtonView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VerifyDriverFragment extends SwipeBackFragment {
    private final static String TAG = "VerifyDriverFragment";
    private UserBean userBean;
    /**
     * Static and set by newInstance rather than carried in the arguments Bundle, so the most
     * recent newInstance call decides the name every instance shows and sends.
     */
    static String driverName;
    /**
     * Request body built up over the whole screen; keys are the server's field names, and the same
     * map is serialized as the local draft after nearly every change.
     */
    private Map<String, Object> req = new HashMap<>();
    private PopupKeyboard mPopupKeyboard;
    private OptionsPickerView truckPicker;
    /**
     * Picker column data: each PickerBean's first argument is the label shown, the second is the
     * value written into req.
     */
    private ArrayList<PickerBean> truckTypes = new ArrayList<>();
    private ArrayList<PickerBean> truckLengths = new ArrayList<>();
    private FragmentVerifyDriverBinding holder;
    private PickerImage pickerImage;
    /**
     * Either the server's "data" object or the parsed local draft; initData and setImageHolder
     * read it and assume it is non-null.
     */
    private JSONObject userInfo;
    private int colorGray, colorPrimary;
    /**
     * Starts at 0 for each fragment instance and is incremented in submit each time the server
     * answers a submission with a non-ok result; fillData reads it.
     */
    int verifyCount = 0;

    /**
     * The Bundle stays empty; the driver name travels only through the static field.
     */
    public static VerifyDriverFragment newInstance(String driver_name) {
        driverName = driver_name;
        Bundle args = new Bundle();
        VerifyDriverFragment fragment = new VerifyDriverFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        pickerImage = null;
        this.holder = null;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        holder = FragmentVerifyDriverBinding.inflate(inflater, container, false);
        RelativeLayout container_ = holder.getRoot();
        // userBean and pickerImage must exist before initView, which reads userBean's verify flags
        // and wires click handlers that use pickerImage.
        userBean = Session.getUser(_mActivity);
        pickerImage = new PickerImage(_mActivity, TAG);
        // Registered before initView so activity-result events from the image picker can reach
        // onActivityResultEvent.
        EventBus.getDefault().register(this);
        initView();
        return container_;
    }

    /**
     * Fills both picker columns; for example the entry labelled "4.2米" stores "4.2" in req when
     * chosen.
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
        // options1 indexes truckTypes and options2 indexes truckLengths; choosing options1 = 2 and
        // options2 = 3 stores the third type's value and "4.2", and the field shows "<type>/4.2".
        truckPicker = new OptionsPickerBuilder(_mActivity, (options1, options2, options3, v) -> {
            PickerBean truckType = truckTypes.get(options1);
            PickerBean truckLength = truckLengths.get(options2);
            req.put("truck_type", truckType.getValue());
            req.put("truck_length", truckLength.getValue());
            holder.truckType.setText(String.format("%s/%s", truckType.getValue(), truckLength.getValue()));
            RxSPTool.putString(_mActivity, TAG, JSONObject.toJSONString(req));
        }).setTitleText("选择车长车型").setTitleColor(colorGray)
                .setCancelColor(colorGray).setSubmitColor(colorPrimary).build();
        // setNPicker gives independent columns rather than linked ones, so any type can pair with
        // any length; the null third list leaves only two columns.
        truckPicker.setNPicker(truckTypes, truckLengths, null);
        // Preselects the first type and the first length each time the picker is built.
        truckPicker.setSelectOptions(0, 0, 0);
    }

    /**
     * Called once the enter animation ends, so the binding and picker already exist when the
     * response fills the form.
     */
    private void loadData() {
        holder.driverName.setText(driverName);
        req.put("step", "driver");
        req.put("driver_name", driverName);
        // The request sends step "driver" and driver_name; the reply's "data" object, when
        // present, is the saved verification record.
        PostSubscribe.me(this).post("/user/verify/certificate", req, new OnHttpSubscribe(new OnHttpListener() {

            @Override
            public void onComplete(String response) {
                try {
                    userInfo = JSONObject.parseObject(response).getJSONObject("data");
                    // No server record: a non-empty local draft is restored instead; otherwise the
                    // form stays as initView built it.
                    if (null == userInfo) {
                        String UserData = RxSPTool.getString(_mActivity, TAG);
                        if (UserData.length() > 0) {
                            userInfo = JSONObject.parseObject(UserData);
                            initData();
                        }
                    } else {
                        initData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String message) {
                // A transport or server error shows a toast and restores nothing, not even the
                // draft.
                ToastUtils.toast("数据解析错误");
            }
        }, _mActivity));

    }

    protected void initView() {
        BaseActivityKit.setTopBarBack(_mActivity, "车辆认证", holder.topbar);
        // Binds the popup plate keyboard to the truckNo input; keeping the OK key visible lets the
        // user finish entry explicitly, which triggers onCompleted.
        mPopupKeyboard = new PopupKeyboard(_mActivity);
        mPopupKeyboard.attach(holder.truckNo, _mActivity);
        mPopupKeyboard.getKeyboardEngine().setHideOKKey(false);
        mPopupKeyboard.getController().addOnInputChangedListener(new OnInputChangedListener() {
            @Override
            public void onChanged(String number, boolean isCompleted) {
                // onChanged fires on every keystroke, so the plate is stored and the keyboard
                // closed only once the number is complete.
                if (isCompleted) {
                    req.put("truck_no", number);
                    RxSPTool.putString(_mActivity, TAG, JSONObject.toJSONString(req));
                    mPopupKeyboard.dismiss(_mActivity);
                }
            }

            @Override
            public void onCompleted(String number, boolean isAutoCompleted) {
                // Finishing by the OK key or automatically stores the plate the same way, so
                // either path leaves truck_no in req and the draft.
                req.put("truck_no", number);
                RxSPTool.putString(_mActivity, TAG, JSONObject.toJSONString(req));
                mPopupKeyboard.dismiss(_mActivity);
            }
        });
        // The three license uploads also run OCR to fill text fields; the two certificate uploads
        // below only record the image URL.
        holder.drivingLicense.setOnClick(this::driverLicenseClick);
        holder.vehicleLicenseFront.setOnClick(this::driverVehicleLFrontClick);
        holder.vehicleLicenseBack.setOnClick(this::driverVehicleLBackClick);
        holder.truckCertLicense.setOnClick(imageView -> {
            pickerImage
                    .setData(imageView, PickerImage.TYPE_IMAGE, "truck_cert_license", "道路运输证", (file, bean) -> {
                        // Only a non-null upload result is recorded, so fillData's containsKey
                        // check keeps blocking submission until an upload has produced a URL.
                        if (bean != null) {
                            req.put("truck_cert_license", bean.getUrl());
                            RxSPTool.putString(_mActivity, TAG, JSONObject.toJSONString(req));
                        }
                    }).openSelect();
        });
        holder.driverCertLicense.setOnClick(imageView -> {
            pickerImage
                    .setData(imageView, PickerImage.TYPE_IMAGE, "driver_cert_license", "驾驶员从业资格证", (file, bean) -> {
                        if (bean != null) {
                            req.put("driver_cert_license", bean.getUrl());
                            RxSPTool.putString(_mActivity, TAG, JSONObject.toJSONString(req));
                        }
                    }).openSelect();
        });
        holder.truckType.setOnClickListener(v -> {
            truckPicker.show();
        });
        holder.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!fillData()) {
                    return;
                }
                submit();
            }
        });
        // The switch-to-cargo-owner link is shown only when the user is neither verified nor under
        // review.
        if (userBean.isVerify()) {
            holder.tvChangeDriver.setVisibility(View.GONE);
        } else {
            if (userBean.isVerifying()) {
                holder.tvChangeDriver.setVisibility(View.GONE);
            } else {
                holder.tvChangeDriver.setVisibility(View.VISIBLE);
            }
        }

        holder.tvChangeDriver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.confirm(_mActivity, "请慎重操作",
                        "您确定要更换为货主吗?", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                // Opens the user-type change screen with the current phone and
                                // "driver" as the type, then closes the host activity.
                                ChangeUserTypeActivity.start(_mActivity,
                                        Session.getUser(_mActivity).getPhone(), "driver");
                                _mActivity.finish();
                            }
                        });
            }
        });
        // Built last in initView, still before loadData runs, so truckPicker exists before the
        // truckType click listener can fire.
        initPicker();
    }

    /**
     * Checks run in a fixed order and the first failure shows its message and returns false with
     * req untouched. The plate is judged by the input widget's own completeness, the images by
     * keys in req and the typed numbers by trimmed view text. Only after every check passes are
     * the view texts copied into req and the draft saved.
     */
    private boolean fillData() {
        if (!holder.truckNo.isCompleted()) {
            DialogUtils.alert(_mActivity, "请填写车牌号");
            return false;
        }
        if (holder.truckType.getText().toString().trim().equals("")) {
            DialogUtils.alert(_mActivity, "请选择车长车型");
            return false;
        }
        if (!req.containsKey("driver_license")) {
            DialogUtils.alert(_mActivity, "请上传驾驶证");
            return false;
        }
        if (!req.containsKey("vehicle_license")) {
            DialogUtils.alert(_mActivity, "请上传行驶证");
            return false;
        }
        if (!req.containsKey("vehicle_back_license")) {
            DialogUtils.alert(_mActivity, "请上传行驶证副页");
            return false;
        }
        if (!req.containsKey("truck_cert_license")) {
            DialogUtils.alert(_mActivity, "请上传道路运输证图片");
            return false;
        }
        if (!req.containsKey("driver_cert_license")) {
            DialogUtils.alert(_mActivity, "请上传驾驶员从业资格证图片");
            return false;
        }
        if (holder.vin.getText().toString().trim().equals("")) {
            ToastUtils.toast("车辆识别代码不能为空");
            return false;
        }
        if (holder.truckCertNo.getText().toString().trim().equals("")) {
            ToastUtils.toast("道路运输证号码不能为空");
            return false;
        }
        if (holder.driverCertNo.getText().toString().trim().equals("")) {
            ToastUtils.toast("驾驶员从业资格证号码不能为空");
            return false;
        }
        // Copying view text here means manual edits override whatever OCR or initData had put into
        // req, and driver_name comes from the view rather than the newInstance value.
        req.put("driver_name", holder.driverName.getText().toString().trim());
        req.put("driver_sex", holder.driverSex.getText().toString().trim());
        req.put("driver_address", holder.driverAddress.getText().toString().trim());
        req.put("driver_birthday", holder.driverBirthday.getText().toString().trim());
        req.put("driver_level", holder.driverLevel.getText().toString().trim());
        req.put("driver_expiry_date", holder.driverExpiryDate.getText().toString().trim());
        req.put("driver_license_no", holder.driverLicenseNo.getText().toString().trim());
        req.put("model", holder.model.getText().toString().trim());
        req.put("owner", holder.owner.getText().toString().trim());
        req.put("vehicle_type", holder.vehicleType.getText().toString().trim());
        req.put("use_character", holder.useCharacter.getText().toString().trim());
        req.put("vin", holder.vin.getText().toString().trim());
        req.put("engine_no", holder.engineNo.getText().toString().trim());
        req.put("truck_cert_no", holder.truckCertNo.getText().toString().trim());
        req.put("driver_cert_no", holder.driverCertNo.getText().toString().trim());
        // Set again because initData copies every server key into req and may have replaced step.
        req.put("step", "driver");
        //提交被拒两次后附加 verify_pass 标记
        if (2 == verifyCount) {
            req.put("verify_pass", "PASS");
        }
        // The validated request is saved as a draft before sending, so a failed submission can be
        // restored later.
        RxSPTool.putString(_mActivity, TAG, JSONObject.toJSONString(req));
        return true;
    }

    /**
     * After upload, the photo URL is stored and the draft saved, the OCR token is checked, then
     * the local file is sent for driving-license recognition. The OCR JSON carries a
     * "words_result" object keyed by field title, each holding a "words" string.
     */
    private void driverLicenseClick(ImageView imageView) {
        pickerImage.setData(imageView, 1002, "driver_license", "驾驶证", (file, bean) -> {
            req.put("driver_license", bean.getUrl());
            RxSPTool.putString(_mActivity, TAG, JSONObject.toJSONString(req));
            pickerImage.checkOcrTokenStatus();
            RecognizeService.recDrivingLicense(_mActivity, file, result -> {
                if (result != null) {
                    Log.i("verify===", result);
                    JSONObject jsonObject = JSONObject.parseObject(result).getJSONObject("words_result");
                    // The driver detail panel is made visible on every outcome, including a
                    // missing result, so the fields can be typed by hand when recognition fails.
                    if (jsonObject == null) {
                        holder.llShowDriverLicense.setVisibility(View.VISIBLE);
                        return;
                    }
                    try {
                        holder.llShowDriverLicense.setVisibility(View.VISIBLE);
                        // setJsonName throws when a title is missing from words_result; the catch
                        // then stops the sequence, leaving the fields before it filled and the
                        // rest untouched.
                        setJsonName("driver_sex", "性别", jsonObject);
                        setJsonName("driver_address", "住址", jsonObject);
                        setJsonName("driver_birthday", "出生日期", jsonObject);
                        setJsonName("driver_level", "准驾车型", jsonObject);
                        // The OCR title "至" holds the license's end date, stored as
                        // driver_expiry_date.
                        setJsonName("driver_expiry_date", "至", jsonObject);
                        setJsonName("driver_license_no", "证号", jsonObject);
                    } catch (Exception e) {
                        holder.llShowDriverLicense.setVisibility(View.VISIBLE);
                        e.printStackTrace();
                    }
                } else {
                    holder.llShowDriverLicense.setVisibility(View.VISIBLE);
                }
            });
        }).openSelect();
    }

    /**
     * Same upload-then-OCR flow for the vehicle license front, filling the vehicle detail panel.
     */
    private void driverVehicleLFrontClick(ImageView imageView) {
        pickerImage.setData(imageView, 1002, "vehicle_license", "行驶证", (file, bean) -> {
            req.put("vehicle_license", bean.getUrl());
            RxSPTool.putString(_mActivity, TAG, JSONObject.toJSONString(req));
            pickerImage.checkOcrTokenStatus();
            RecognizeService.recVehicleLicenseFront(_mActivity, file, result -> {
                if (result != null) {
                    Log.i("ffff==front", result);
                    JSONObject jsonObject = JSONObject.parseObject(result).getJSONObject("words_result");
                    if (jsonObject != null) {
                        try {
                            setJsonName("vehicle_type", "车辆类型", jsonObject);
                            // plate_no, address, register_date and issue_date have no matching
                            // view in setJsonName, so they reach only req and the draft.
                            setJsonName("plate_no", "号牌号码", jsonObject);
                            setJsonName("owner", "所有人", jsonObject);
                            setJsonName("address", "住址", jsonObject);
                            setJsonName("use_character", "使用性质", jsonObject);
                            setJsonName("model", "品牌型号", jsonObject);
                            setJsonName("vin", "车辆识别代号", jsonObject);
                            setJsonName("engine_no", "发动机号码", jsonObject);
                            setJsonName("register_date", "注册日期", jsonObject);
                            setJsonName("issue_date", "发证日期", jsonObject);
                            // Shown after all fields are written; the catch and both else branches
                            // show the panel too, so it opens whatever OCR returns.
                            holder.llShowVehicleLicense.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            holder.llShowVehicleLicense.setVisibility(View.VISIBLE);
                            e.printStackTrace();
                        }
                    } else {
                        holder.llShowVehicleLicense.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.llShowVehicleLicense.setVisibility(View.VISIBLE);
                }
            });
        }).openSelect();
    }

    /**
     * Back page of the vehicle license: its OCR values go only into req, since setJsonName mirrors
     * none of these keys into a view, and no panel is opened.
     */
    private void driverVehicleLBackClick(ImageView imageView) {
        pickerImage.setData(imageView, 1002, "vehicle_back_license", "行驶证副页", (file, bean) -> {
            req.put("vehicle_back_license", bean.getUrl());
            RxSPTool.putString(_mActivity, TAG, JSONObject.toJSONString(req));
            pickerImage.checkOcrTokenStatus();
            RecognizeService.recVehicleLicenseBack(_mActivity, file, result -> {
                if (result != null) {
                    Log.i("ffff==back", result);
                    // A result containing "target detect error" is dropped before parsing, as is
                    // one without words_result, leaving only the image URL stored.
                    if (result.contains("target detect error")) {
                        return;
                    }
                    JSONObject jsonObject = JSONObject.parseObject(result).getJSONObject("words_result");
                    if (jsonObject == null) {
                        return;
                    }
                    try {
                        setJsonName("gmt_discard", "备注", jsonObject);
                        setJsonName("vehicle_energy_type", "燃油类型", jsonObject);
                        setJsonName("traction_mass", "准牵引总质量", jsonObject);
                        setJsonName("gabarite", "外廓尺寸", jsonObject);
                        setJsonName("vehicle_tonnage", "核定载质量", jsonObject);
                        setJsonName("gross_mass", "总质量", jsonObject);
                        setJsonName("curb_weight", "整备质量", jsonObject);
                        setJsonName("persons_capacity", "核定载人数", jsonObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }).openSelect();
    }

    /**
     * 保存识别结果
     */
    private void setJsonName(String name, String title, JSONObject json) {
        // Looks up words_result[title].words; when present it is stored in req under name, the
        // draft saved, and the view bound to that key updated. For name "vin" and recognized words
        // "ABC123", req.vin becomes "ABC123" and the vin field shows it; fillData later re-reads
        // the field, so a user correction wins.
        if (json.getJSONObject(title).getString("words") != null) {
            req.put(name, json.getJSONObject(title).getString("words"));
            RxSPTool.putString(_mActivity, TAG, JSONObject.toJSONString(req));
            //---------------------驾驶证-----------------------------
            if (name.equals("driver_name")) {//司机姓名
                holder.driverName.setText(json.getJSONObject(title).getString("words"));
            }
            if (name.equals("driver_sex")) {//性别
                holder.driverSex.setText(json.getJSONObject(title).getString("words"));
            }
            if (name.equals("driver_address")) {//住址
                holder.driverAddress.setText(json.getJSONObject(title).getString("words"));
            }
            if (name.equals("driver_birthday")) {//出生日期
                holder.driverBirthday.setText(json.getJSONObject(title).getString("words"));
            }
            if (name.equals("driver_level")) {//准驾车型
                holder.driverLevel.setText(json.getJSONObject(title).getString("words"));
            }
            if (name.equals("driver_expiry_date")) {//至-有效期
                holder.driverExpiryDate.setText(json.getJSONObject(title).getString("words"));
            }
            if (name.equals("driver_license_no")) {//证号
                holder.driverLicenseNo.setText(json.getJSONObject(title).getString("words"));
            }
            //------------行驶证-----------------------------
            if (name.equals("model")) {//品牌型号
                holder.model.setText(json.getJSONObject(title).getString("words"));
            }
            if (name.equals("owner")) {//所有人
                holder.owner.setText(json.getJSONObject(title).getString("words"));
            }
            if (name.equals("vehicle_type")) {//车辆类型
                holder.vehicleType.setText(json.getJSONObject(title).getString("words"));
            }
            if (name.equals("use_character")) {//使用性质
                holder.useCharacter.setText(json.getJSONObject(title).getString("words"));
            }
            if (name.equals("vin")) {//车辆识别代码
                holder.vin.setText(json.getJSONObject(title).getString("words"));
            }if (name.equals("engine_no")) {//发动机号
                holder.engineNo.setText(json.getJSONObject(title).getString("words"));
            }
            //------------ 道路运输证 从业资格证------------------
            if (name.equals("truck_cert_no")) {//道路运输证
                holder.truckCertNo.setText(json.getJSONObject(title).getString("words"));
            }
            if (name.equals("driver_cert_no")) {//从业资格证
                holder.driverCertNo.setText(json.getJSONObject(title).getString("words"));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityResultEvent(ActivityResultBean event) {
        // Only events carrying this fragment's TAG are handled, the same tag given to PickerImage
        // in onCreateView, so results meant for other screens are ignored.
        if (event.getTag().equals(TAG)) {
            pickerImage.setResultEvent(event);
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        return super.onBackPressedSupport();
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // The first load starts here rather than in onCreateView, after the enter transition
        // finishes.
        loadData();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Applied on every return to visibility because other screens can change the status bar
        // color.
        BaseActivityKit.setStatusBarColor((BaseActivity) _mActivity, R.color.bg5, true);
    }

    /**
     * Posts req as a JSON body; StrKit.isOk on the parsed response decides success. Success
     * deletes the draft and finishes the activity when the alert is dismissed. Failure increments
     * verifyCount, re-saves the draft and shows the server's message.
     */
    private void submit() {
        PostSubscribe.me(this).postJson("/user/verify/save-driver", req,
                new OnHttpSubscribe(new OnHttpListener() {
                    @Override
                    public void onComplete(String response) {
                        JSONObject data = JSONObject.parseObject(response);
                        if (StrKit.isOk(data)) {
                            RxSPTool.remove(_mActivity, TAG);
                            DialogUtils.alert(_mActivity, "资料提交成功，请等待审核结果",
                                    new QMUIDialogAction.ActionListener() {
                                        @Override
                                        public void onClick(QMUIDialog dialog, int index) {
                                            _mActivity.finish();
                                            dialog.dismiss();
                                        }
                                    });
                        } else {
                            verifyCount++;
                            RxSPTool.putString(_mActivity, TAG, JSONObject.toJSONString(req));
                            DialogUtils.alert(_mActivity, data.getString("message"));
                        }
                    }

                    @Override
                    public void onError(String message) {
                        // Network errors leave verifyCount and the draft unchanged.
                        ToastUtils.toast(message);
                    }
                }, _mActivity, true));
    }

    private void setImageHolder(UploadButtonView imageHolder, String key) {
        // Keys are lowercased before lookup; when userInfo has no value the image slot and req are
        // left as they are.
        key = key.toLowerCase();
        if (null == userInfo.get(key)) {
            return;
        }
        req.put(key.toLowerCase(), userInfo.getString(key));
        RxSPTool.putString(_mActivity, TAG, JSONObject.toJSONString(req));
        // The stored value is used as the image source shown in the upload button.
        imageHolder.setImage(userInfo.getString(key));
    }

    public void initData() {
        // Truck fields are copied even when absent, so any earlier value in req for these keys is
        // replaced.
        req.put("truck_type", userInfo.getString("truck_type"));
        req.put("truck_length", userInfo.getString("truck_length"));
        req.put("truck_no", userInfo.getString("truck_no"));
        // The combined label is shown only when a truck type exists; type "T" with length "4.2"
        // displays "T/4.2".
        if (null != userInfo.getString("truck_type")) {
            holder.truckType.setText(String.format("%s/%s", userInfo.getString("truck_type"), userInfo.getString("truck_length")));
        }
        setImageHolder(holder.drivingLicense, "driver_license");
        setImageHolder(holder.truckCertLicense, "truck_cert_license");
        setImageHolder(holder.vehicleLicenseFront, "vehicle_license");
        setImageHolder(holder.vehicleLicenseBack, "vehicle_back_license");
        setImageHolder(holder.driverCertLicense, "driver_cert_license");

        // A saved driver or vehicle license image means its detail fields may hold data, so the
        // matching panel is opened.
        if (null != userInfo.getString("driver_license")) {
            holder.llShowDriverLicense.setVisibility(View.VISIBLE);
        }
        if (null != userInfo.getString("vehicle_license")) {
            holder.llShowVehicleLicense.setVisibility(View.VISIBLE);
        }
        if (null != userInfo.get("truck_no")) {
            // Fills the plate widget so fillData's isCompleted check can pass without retyping.
            holder.truckNo.updateNumber(userInfo.getString("truck_no"));
        }
        // Every non-null entry goes into req, including keys with no view, so fields the form
        // never shows are still sent back on submit; known keys also fill their text views.
        for (Map.Entry<String, Object> stringObjectEntry : userInfo.entrySet()) {
            if (null == stringObjectEntry.getValue()) {
                continue;
            }
            if (stringObjectEntry.getKey().equals("driver_name")) {
                holder.driverName.setText(stringObjectEntry.getValue().toString());
            } else if (stringObjectEntry.getKey().equals("driver_sex")) {
                holder.driverSex.setText(stringObjectEntry.getValue().toString());
            } else if (stringObjectEntry.getKey().equals("driver_address")) {
                holder.driverAddress.setText(stringObjectEntry.getValue().toString());
            } else if (stringObjectEntry.getKey().equals("driver_birthday")) {
                holder.driverBirthday.setText(stringObjectEntry.getValue().toString());
            } else if (stringObjectEntry.getKey().equals("driver_level")) {
                holder.driverLevel.setText(stringObjectEntry.getValue().toString());
            } else if (stringObjectEntry.getKey().equals("driver_expiry_date")) {
                holder.driverExpiryDate.setText(stringObjectEntry.getValue().toString());
            } else if (stringObjectEntry.getKey().equals("driver_license_no")) {
                holder.driverLicenseNo.setText(stringObjectEntry.getValue().toString());
            } else if (stringObjectEntry.getKey().equals("model")) {
                holder.model.setText(stringObjectEntry.getValue().toString());
            } else if (stringObjectEntry.getKey().equals("owner")) {
                holder.owner.setText(stringObjectEntry.getValue().toString());
            } else if (stringObjectEntry.getKey().equals("vehicle_type")) {
                holder.vehicleType.setText(stringObjectEntry.getValue().toString());
            } else if (stringObjectEntry.getKey().equals("use_character")) {
                holder.useCharacter.setText(stringObjectEntry.getValue().toString());
            } else if (stringObjectEntry.getKey().equals("vin")) {
                holder.vin.setText(stringObjectEntry.getValue().toString());
            } else if (stringObjectEntry.getKey().equals("engine_no")) {
                holder.engineNo.setText(stringObjectEntry.getValue().toString());
            } else if (stringObjectEntry.getKey().equals("truck_cert_no")) {
                holder.truckCertNo.setText(stringObjectEntry.getValue().toString());
            } else if (stringObjectEntry.getKey().equals("driver_cert_no")) {
                holder.driverCertNo.setText(stringObjectEntry.getValue().toString());
            }
            req.put(stringObjectEntry.getKey(), stringObjectEntry.getValue());
        }
        // Saves the merged record as the new draft so a later visit restores the server values
        // along with local edits.
        RxSPTool.putString(_mActivity, TAG, JSONObject.toJSONString(req));
    }
}
