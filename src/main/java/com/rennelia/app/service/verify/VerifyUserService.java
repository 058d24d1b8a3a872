/*
 * Runs a multi-step user verification flow: it fetches the list of required steps from the server,
 * lets the caller open an image picker for a given step, and then posts the collected data back.
 * Most document steps feed the picked file to OCR, check a few required fields, build a bean from
 * the recognized text and wait briefly for the image upload URL before submitting. Every step
 * writes into the shared verifyReq map, and submitData posts the whole map and clears it only
 * after a successful reply. Callers construct the service, call init() and react to InitListener,
 * then call the get* method for each step. The two ID card steps hand the uploaded URL from the
 * upload callback to the OCR callback through the static BaseConstant.imageUploadUrl.
 */
package com.rennelia.app.service.verify;

import android.app.Activity;
import android.os.SystemClock;
import android.util.Log;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.DriverLicenseBean;
import com.rennelia.app.bean.IdCardBackBean;
import com.rennelia.app.bean.IdCardFrontBean;
import com.rennelia.app.bean.LicenseImageBean;
import com.rennelia.app.bean.TruckAttributeBean;
import com.rennelia.app.bean.VehicleLicenseBackBean;
import com.rennelia.app.bean.VehicleLicenseFrontBean;
import com.rennelia.app.bean.VerifyDataBean;
import com.rennelia.app.util.DialogUtils;
import com.rennelia.app.util.ToastUtils;
import com.rennelia.app.util.kit.StrKit;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;
import com.rennelia.app.util.picker_image.CompanyResult;
import com.rennelia.app.util.picker_image.PickerImage;
import com.rennelia.app.util.picker_image.RecognizeService;
import com.rennelia.app.view.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VerifyUserService {
    private final Activity _activity;
    private final SubmitListener submitListener;
    /**
     * Step list from the most recent check response, in the order the server returned it; it is
     * package-private and only replaced, never merged.
     */
    List<VerifyDataBean> verifyDataBeanList;
    /**
     * Request body shared by all steps: keys are fixed step keys, a step's own name or a
     * caller-supplied column name, and values are either URL strings or beans. Entries survive a
     * failed submit, so they are sent again with the next step's submit; only a successful submit
     * clears the map.
     */
    private final Map<String, Object> verifyReq = new HashMap<>();
    /**
     * Reused and reconfigured by every get* method through setData; destroy() sets it to null, so
     * no get* method may be called after destroy().
     */
    private PickerImage pickerImage;
    private InitListener initListener;
    /**
     * Shared by all OCR steps: each step creates a new dialog here, and every later dismiss() acts
     * on whichever dialog was created last.
     */
    private QMUITipDialog loadingDialog;

    /**
     * activityName is passed only to the PickerImage; both listeners are kept for the whole life
     * of the service.
     */
    public VerifyUserService(Activity activity, String activityName, InitListener initListener, SubmitListener submitListener) {
        this._activity = activity;
        this.submitListener = submitListener;
        this.initListener = initListener;
        pickerImage = new PickerImage(activity, activityName);

    }

    /**
     * Replaces the listener that receives the step list, so it has to be set before the check
     * response arrives to take effect.
     */
    public void setInitListener(InitListener initListener) {
        this.initListener = initListener;
    }

    /**
     * Starts the asynchronous step-list request; the result comes back through InitListener, not
     * as a return value.
     */
    public void init() {
        initUserVerifyFlow();
    }

    public PickerImage getPickerImage() {
        return pickerImage;
    }

    public void destroy() {
        this.pickerImage = null;
    }


    private void initUserVerifyFlowMock() {
        try {
            JSONObject result = JSONObject.parseObject("{\"code\":200,\"message\":\"操作成功\",\"data\":[{\"title\":\"第9步,上传车辆属性\",\"name\":\"truck_attribute\",\"sort\":9,\"required\":[\"truck_type\",\"truck_length\"]}],\"timestamp\":\"1620443341090\"}");
            if (StrKit.isOk(result)) {
                verifyDataBeanList = new ArrayList<>();
                verifyDataBeanList = result.getJSONArray("data").toJavaList(VerifyDataBean.class);
                if (verifyDataBeanList.size() > 0) {
                    initListener.init(verifyDataBeanList);
                }
            }
        } catch (Exception e) {
            ToastUtils.toast("获取认证参数失败");
        }
    }

    /**
     * Posts to the check endpoint with no body. On an OK response it converts the "data" array
     * into VerifyDataBean objects and passes them to initListener, but only when the list is
     * non-empty, so an empty step list produces no callback at all. A missing "data" array or an
     * item that will not convert is caught and shown as a toast; a transport error is only logged.
     */
    private void initUserVerifyFlow() {
        PostSubscribe.me().post("/user/verify/check", null, new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String result) {
                JSONObject result1 = JSONObject.parseObject(result);
                try {
                    if (StrKit.isOk(result1)) {
                        verifyDataBeanList = new ArrayList<>();
                        verifyDataBeanList = result1.getJSONArray("data").toJavaList(VerifyDataBean.class);
                        if (verifyDataBeanList.size() > 0) {
                            initListener.init(verifyDataBeanList);
                        }
                    }
                } catch (Exception e) {
                    ToastUtils.toast("获取认证参数失败");
                }
            }

            @Override
            public void onError(String errorMsg) {
                Log.i("MainActivity", errorMsg);

            }
        }));

    }

    /**
     * Shows the truck attribute dialog; on its submit the bean is stored under the fixed key
     * "truck_attribute" and the whole map is posted. The dialog is cancelled from afterSubmit,
     * which runs only on a successful reply, so after a failed submit it stays open and the user
     * can try again.
     */
    public void getTruckAttribute(ImageView image, VerifyDataBean verifyDataBean) {
        RxDialogTruckAttribute dialog = new RxDialogTruckAttribute(_activity, new RxDialogTruckAttribute.SubmitListener() {
            @Override
            public void submit(TruckAttributeBean v, RxDialogTruckAttribute dialog) {
                verifyReq.put("truck_attribute", v);
                submitData(new AfterSubmitListener() {
                    @Override
                    public void afterSubmit() {
                        dialog.cancel();
                    }
                });
            }
        });
        dialog.show();
    }


    /**
     * Plain image step with no OCR: the uploaded URL is stored under the step's own name from
     * verifyDataBean and submitted right away. A null upload result stores and submits nothing.
     */
    public void getAuthorizationImageUrl(ImageView image, VerifyDataBean verifyDataBean) {
        pickerImage.setData(image, PickerImage.TYPE_IMAGE, "authorization_image", "委托授权书", (v, b) -> {
            if (b != null) {
                verifyReq.put(verifyDataBean.getName(), b.getUrl());
                submitData(null);
            }
        }).openSelect();

    }

    /**
     * Same pattern as the authorization image: the URL is stored under the step name and then
     * submitted, and nothing happens when there is no upload result.
     */
    public void getEnterpriseImageUrl(ImageView image, VerifyDataBean verifyDataBean) {
        pickerImage.setData(image, PickerImage.TYPE_IMAGE, "enterprise_image", "公司门头", (v, b) -> {
            if (b != null) {
                verifyReq.put(verifyDataBean.getName(), b.getUrl());
                submitData(null);
            }
        }).openSelect();
    }

    /**
     * Business licence step. The picker callback receives the local file v and the upload result
     * b, records the URL, then runs licence OCR on the file. A result without a legal person or
     * licence number gets a retry alert; otherwise the name, address, legal person and credit code
     * are copied into the bean, which is submitted under "license_image" once an image URL is
     * present.
     */
    public void getLicenseImageUrl(ImageView image, VerifyDataBean verifyDataBean) {
        LicenseImageBean licenseImageBean = new LicenseImageBean();
        pickerImage.setData(image, PickerImage.TYPE_IMAGE, "license_image", "营业执照", (v, b) -> {
            licenseImageBean.setLicenseImage(b.getUrl());

            pickerImage.checkOcrTokenStatus();

            // The dialog is created before OCR starts, and every exit path of the OCR callback
            // below dismisses this instance except the unclear-result alert.
            loadingDialog = new LoadingDialog().create(_activity, "数据加载中");

            RecognizeService.recBusinessLicense(_activity, v, result -> {
                if (result != null) {
                    CompanyResult licenseResult = new CompanyResult(result);
                    // Only these two fields are required; the address and enterprise name can be
                    // null and are copied as they are.
                    if (licenseResult.getLegalPerson() == null || licenseResult.getLicenseNo() == null) {
                        DialogUtils.alert(_activity, "营业执照上传不清晰，请重新上传", (dialog, index) -> dialog.dismiss());
                    } else {
                        licenseImageBean.setAddress(licenseResult.getEnterpriseAddress());
                        licenseImageBean.setEnterpriseName(licenseResult.getEnterpriseName());
                        licenseImageBean.setLegalPerson(licenseResult.getLegalPerson());
                        licenseImageBean.setUnifiedSocialCreditCode(licenseResult.getLicenseNo());

                        // The URL was already set from the upload result, so this loop runs only
                        // when that URL was null. It polls up to 10 times at 500 ms, which blocks
                        // the calling thread for at most about 5 seconds.
                        if (licenseImageBean.getLicenseImage() == null) {
                            // Wait for the image upload to finish
                            for (int i = 0; i < 10; i++) {
                                SystemClock.sleep(500);
                                if (licenseImageBean.getLicenseImage() != null) {
                                    break;
                                }
                            }
                        }
                        // Still no URL after the wait means nothing is stored or submitted; the
                        // user only sees the failure alert.
                        if (licenseImageBean.getLicenseImage() == null) {
                            loadingDialog.dismiss();
                            DialogUtils.alert(_activity, "上传失败，请重试");
                            return;
                        }
                        loadingDialog.dismiss();
                        verifyReq.put("license_image", licenseImageBean);
                        submitData(null);
                    }
                } else {
                    loadingDialog.dismiss();
                    ToastUtils.toast("营业执照上传不清晰，请重新上传");
                }

            });
        }).openSelectAndShowTips("license_image");
    }

    /**
     * OCR field lookup: words_result maps each field label to an object whose "words" entry holds
     * the recognized text. For example, with {"K":{"words":"abc"}}, key "K" gives "abc" and any
     * absent key gives null. A label whose value is not an object makes getJSONObject throw, which
     * the callers catch as an unclear image.
     */
    private String getJsonValue(String key, JSONObject wordsResult) {
        if (wordsResult.containsKey(key)) {
            return wordsResult.getJSONObject(key).getString("words");
        } else {
            return null;
        }
    }

    /**
     * Driving licence step. The OCR response must have words_result with the licence number and
     * permitted vehicle class fields. The other fields are copied when present and stay null when
     * missing. The bean is submitted under "driver_license" after the same up-to-5-second wait for
     * the image URL.
     */
    public void getDriverLicenseUrl(ImageView image, VerifyDataBean verifyDataBean) {
        DriverLicenseBean driverLicenseBean = new DriverLicenseBean();
        pickerImage.setData(image, 1002, "driver_license", "驾驶证", (v, b) -> {
            driverLicenseBean.setDriverLicense(b.getUrl());
            Log.i("dafass==1", driverLicenseBean.getDriverLicense());
            pickerImage.checkOcrTokenStatus();

            loadingDialog = new LoadingDialog().create(_activity, "数据加载中");

            RecognizeService.recDrivingLicense(_activity, v, result -> {
                try {
                    // A null or malformed result, or a missing words_result, throws here or in
                    // getJsonValue and ends in the catch-all alert at the bottom.
                    JSONObject wordsResult = JSONObject.parseObject(result).getJSONObject("words_result");
                    if (getJsonValue("证号", wordsResult) == null || getJsonValue("准驾车型", wordsResult) == null) {
                        DialogUtils.alert(_activity, "驾驶证上传不清晰，请重新上传", (dialog, index) -> dialog.dismiss());

                        return;
                    }
                    driverLicenseBean.setDriverLevel(getJsonValue("准驾车型", wordsResult));
                    driverLicenseBean.setDriverLicenseNo(getJsonValue("证号", wordsResult));
                    driverLicenseBean.setDriverAddress(getJsonValue("住址", wordsResult));
                    driverLicenseBean.setDriverBirthday(getJsonValue("出生日期", wordsResult));
                    // Optional validity fields are copied only when their label exists. The "至"
                    // check runs after the "有效期限" check and writes the same expiry field, so when
                    // both labels are present the expiry comes from "至".
                    if (wordsResult.getJSONObject("有效起始日期") != null) {
                        driverLicenseBean.setValidPeriodFrom(getJsonValue("有效起始日期", wordsResult));
                    }
                    if (wordsResult.getJSONObject("有效期限") != null) {
                        driverLicenseBean.setDriverExpiryDate(getJsonValue("有效期限", wordsResult));
                    }
                    if (wordsResult.getJSONObject("至") != null) {
                        driverLicenseBean.setDriverExpiryDate(getJsonValue("至", wordsResult));
                    }
                    driverLicenseBean.setDriverSex(getJsonValue("性别", wordsResult));

                    // Polls up to 10 × 500 ms for the URL, which was normally already set from the
                    // upload result before OCR started.
                    if (driverLicenseBean.getDriverLicense() == null) {
                        // Wait for the image upload to finish
                        for (int i = 0; i < 10; i++) {
                            SystemClock.sleep(500);
                            Log.i("dafasscount==count", driverLicenseBean.getDriverLicense());
                            if (driverLicenseBean.getDriverLicense() != null) {
                                break;
                            }
                        }
                    }
                    if (driverLicenseBean.getDriverLicense() == null) {
                        loadingDialog.dismiss();
                        DialogUtils.alert(_activity, "上传失败，请重试");
                        return;
                    }
                    loadingDialog.dismiss();
                    // The bean goes under the fixed key "driver_license" whatever the step's own
                    // name is.
                    verifyReq.put("driver_license", driverLicenseBean);
                    submitData(null);
                } catch (Exception e) {
                    DialogUtils.alert(_activity, "驾驶证上传不清晰，请重新上传");
                }
            });
        }).openSelectAndShowTips("driver_license");
    }

    /**
     * Vehicle licence back page step. The raw OCR text is screened for a detection error marker,
     * then parsed. Only the overall dimensions field is required; weights, capacity, fuel type,
     * remarks and tonnage are copied as recognized, possibly null. The bean is submitted under
     * "vehicle_license_back".
     */
    public void getVehicleLicenseBackUrl(ImageView image, VerifyDataBean verifyDataBean) {
        VehicleLicenseBackBean vehicleLicenseBackBean = new VehicleLicenseBackBean();
        pickerImage.setData(image, 1002, "vehicle_back_license", "行驶证副页", (v, b) -> {
            vehicleLicenseBackBean.setVehicleLicenseBack(b.getUrl());

            pickerImage.checkOcrTokenStatus();
            loadingDialog = new LoadingDialog().create(_activity, "数据加载中");

            RecognizeService.recVehicleLicenseBack(_activity, v, result -> {
                Log.i("sdfsfdfd==", result);

                // The error marker is checked on the raw string before parsing, so a detection
                // failure gives a toast without going through the JSON parser.
                if (result.contains("target detect error")) {
                    ToastUtils.toast("行驶证副页上传不清晰，请重新上传");
                    return;
                }
                try {
                    final JSONObject wordsResult = JSONObject.parseObject(result).getJSONObject("words_result");
                    // A response without words_result is treated as an unclear image rather than
                    // an error.
                    if (wordsResult == null) {
                        loadingDialog.dismiss();
                        ToastUtils.toast("行驶证副页上传不清晰，请重新上传");
                        return;
                    }
                    try {
                        // The required-field check comes before any field is copied, so a rejected
                        // image leaves the bean's OCR fields unset. The upload URL on the bean is
                        // kept, but the bean is never stored.
                        if (getJsonValue("外廓尺寸", wordsResult) == null) {
                            DialogUtils.alert(_activity, "行驶证副页上传不清晰，请重新上传", (dialog, index) -> dialog.dismiss());

                            return;
                        }

                        vehicleLicenseBackBean.setGabarite(getJsonValue("外廓尺寸", wordsResult));
                        vehicleLicenseBackBean.setCurbWeight(getJsonValue("整备质量", wordsResult));
                        vehicleLicenseBackBean.setGmtDiscard(getJsonValue("备注", wordsResult));
                        vehicleLicenseBackBean.setGrossMass(getJsonValue("总质量", wordsResult));
                        vehicleLicenseBackBean.setPersonsCapacity(getJsonValue("核定载人数", wordsResult));
                        vehicleLicenseBackBean.setTractionMass(getJsonValue("准牵引总质量", wordsResult));
                        vehicleLicenseBackBean.setVehicleEnergyType(getJsonValue("燃油类型", wordsResult));
                        vehicleLicenseBackBean.setVehicleTonnage(getJsonValue("核定载质量", wordsResult));


                        // Same bounded wait as the other steps: at most 10 polls of 500 ms.
                        if (vehicleLicenseBackBean.getVehicleLicenseBack() == null) {
                            // Wait for the image upload to finish
                            for (int i = 0; i < 10; i++) {
                                SystemClock.sleep(500);
                                if (vehicleLicenseBackBean.getVehicleLicenseBack() != null) {
                                    break;
                                }
                            }
                        }
                        if (vehicleLicenseBackBean.getVehicleLicenseBack() == null) {
                            loadingDialog.dismiss();
                            DialogUtils.alert(_activity, "上传失败，请重试");
                            return;
                        }
                        loadingDialog.dismiss();
                        // Only reached with a non-null image URL; submitData sends the whole map,
                        // including any entries left by earlier failed submits.
                        verifyReq.put("vehicle_license_back", vehicleLicenseBackBean);
                        submitData(null);
                    } catch (Exception e) {
                        loadingDialog.dismiss();
                        ToastUtils.toast("行驶证副页上传不清晰，请重新上传");
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    DialogUtils.alert(_activity, "行驶证副页上传不清晰，请重新上传");
                }
            });
        }).openSelectAndShowTips("vehicle_back_license");

    }

    /**
     * Vehicle licence front page step. The VIN and plate number must both be recognized; owner,
     * address, engine number, dates, model, use type and vehicle type are copied as found. The
     * bean is submitted under "vehicle_license_front" after the usual wait for the uploaded URL.
     */
    public void getVehicleLicenseFrontUrl(ImageView image, VerifyDataBean verifyDataBean) {
        VehicleLicenseFrontBean vehicleLicenseFrontBean = new VehicleLicenseFrontBean();
        pickerImage.setData(image, 1002, "vehicle_license", "行驶证", (v, b) -> {
            vehicleLicenseFrontBean.setVehicleLicenseFront(b.getUrl());

            pickerImage.checkOcrTokenStatus();
            loadingDialog = new LoadingDialog().create(_activity, "数据加载中");

            RecognizeService.recVehicleLicenseFront(_activity, v, result -> {
                // A null OCR result skips parsing and goes straight to the toast branch at the
                // end.
                if (result != null) {
                    try {
                        final JSONObject wordsResult = JSONObject.parseObject(result).getJSONObject("words_result");
                        if (wordsResult == null) {
                            loadingDialog.dismiss();
                            ToastUtils.toast("行驶证主页上传不清晰，请重新上传");
                            return;
                        }
                        try {
                            // Both identifiers are required because they are the only fields
                            // checked before the bean is accepted.
                            if (getJsonValue("车辆识别代号", wordsResult) == null || getJsonValue("号牌号码", wordsResult) == null) {
                                DialogUtils.alert(_activity, "行驶证主页上传不清晰，请重新上传", (dialog, index) -> dialog.dismiss());

                                return;
                            }

                            vehicleLicenseFrontBean.setVin(getJsonValue("车辆识别代号", wordsResult));
                            vehicleLicenseFrontBean.setPlateNo(getJsonValue("号牌号码", wordsResult));
                            vehicleLicenseFrontBean.setAddress(getJsonValue("住址", wordsResult));
                            vehicleLicenseFrontBean.setEngineNo(getJsonValue("发动机号码", wordsResult));
                            vehicleLicenseFrontBean.setIssueDate(getJsonValue("发证日期", wordsResult));
                            vehicleLicenseFrontBean.setModel(getJsonValue("品牌型号", wordsResult));
                            vehicleLicenseFrontBean.setOwner(getJsonValue("所有人", wordsResult));
                            vehicleLicenseFrontBean.setRegisterDate(getJsonValue("注册日期", wordsResult));
                            vehicleLicenseFrontBean.setUseCharacter(getJsonValue("使用性质", wordsResult));
                            vehicleLicenseFrontBean.setVehicleType(getJsonValue("车辆类型", wordsResult));

                            // The wait covers the case where the upload result gave no URL, and
                            // lasts at most about 5 seconds.
                            if (vehicleLicenseFrontBean.getVehicleLicenseFront() == null) {
                                // Wait for the image upload to finish
                                for (int i = 0; i < 10; i++) {
                                    SystemClock.sleep(500);
                                    if (vehicleLicenseFrontBean.getVehicleLicenseFront() != null) {
                                        break;
                                    }
                                }
                            }
                            if (vehicleLicenseFrontBean.getVehicleLicenseFront() == null) {
                                loadingDialog.dismiss();
                                DialogUtils.alert(_activity, "上传失败，请重试");
                                return;
                            }
                            loadingDialog.dismiss();
                            verifyReq.put("vehicle_license_front", vehicleLicenseFrontBean);
                            submitData(null);
                        } catch (Exception e) {
                            loadingDialog.dismiss();
                            ToastUtils.toast("行驶证主页上传不清晰，请重新上传");
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        DialogUtils.alert(_activity, "行驶证主页上传不清晰，请重新上传");
                    }
                } else {
                    loadingDialog.dismiss();
                    ToastUtils.toast("行驶证主页上传不清晰，请重新上传");
                }

            });
        }).openSelectAndShowTips("vehicle_license");
    }

    /**
     * ID card back step. The loading dialog is created before the picker opens, unlike the other
     * OCR steps. The upload callback only publishes the URL into BaseConstant.imageUploadUrl,
     * while the SDK result arrives separately through the IDCardResult listener. That listener
     * requires the issuing authority and expiry date, copies the sign date as well, and waits up
     * to 20 × 500 ms, about 10 seconds, for the shared URL.
     */
    public void getIdCardBackUrl(ImageView image, VerifyDataBean verifyDataBean) {
        IdCardBackBean idCardBackBean = new IdCardBackBean();

        loadingDialog = new LoadingDialog().create(_activity, "数据加载中");

        pickerImage.setData(image, PickerImage.TYPE_ID_CARD, "ID_CARD_BACK", "身份证背面", (v, b) -> {
            // The static field is the only link between the upload callback and the OCR listener,
            // since the two run independently of each other.
            BaseConstant.imageUploadUrl = b.getUrl();
            Log.i("imageurl_fm==", BaseConstant.imageUploadUrl);
            pickerImage.checkOcrTokenStatus();

        }).setIdCardListener(new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult idCardResult) {
                if (idCardResult != null) {
                    loadingDialog.dismiss();
                    // The sign date is not part of this check, but it is still read with
                    // toString() in the else branch.
                    if (idCardResult.getIssueAuthority() == null || idCardResult.getExpiryDate() == null) {
                        DialogUtils.alert(_activity, "身份证背面上传不清晰，请重新上传", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        });
                    } else {
                        idCardBackBean.setIssuingAuthority(idCardResult.getIssueAuthority().toString());
                        idCardBackBean.setIssuingDate(idCardResult.getSignDate().toString());
                        idCardBackBean.setExpiryDate(idCardResult.getExpiryDate().toString());

                        // An empty string means "not uploaded yet" here, so the field has to be
                        // reset to "" after each use.
                        if (BaseConstant.imageUploadUrl.equals("")) {
                            // Wait for the image upload to finish
                            for (int i = 0; i < 20; i++) {
                                SystemClock.sleep(500);
                                if (!BaseConstant.imageUploadUrl.equals("")) {
                                    break;
                                }
                            }
                        }
                        if (BaseConstant.imageUploadUrl.equals("")) {
                            loadingDialog.dismiss();
                            DialogUtils.alert(_activity, "上传失败，请重试");
                            return;
                        }
                        idCardBackBean.setIdCardBack(BaseConstant.imageUploadUrl);
                        // Reset right after it is copied, so the next ID card step, front or back,
                        // cannot pick up this URL.
                        BaseConstant.imageUploadUrl = "";
                        loadingDialog.dismiss();
                        verifyReq.put("id_card_back", idCardBackBean);
                        submitData(null);
                    }
                } else {
                    loadingDialog.dismiss();
                    ToastUtils.toast("身份证背面上传不清晰，请重新上传");
                }
            }

            @Override
            public void onError(OCRError ocrError) {
                loadingDialog.dismiss();
                ToastUtils.toast("身份证背面上传不清晰，请重新上传" + ocrError.getMessage());
            }
        }).openIdCardBack();
    }

    /**
     * ID card front step, built the same way as the back step. It requires a name and ID number,
     * then copies address, birthday, ethnicity and gender from the SDK result. It waits up to
     * about 10 seconds for the shared upload URL and submits under "id_card_front".
     */
    public void getIdCardFrontUrl(ImageView image, VerifyDataBean verifyDataBean) {
        IdCardFrontBean idCardFrontBean = new IdCardFrontBean();
        loadingDialog = new LoadingDialog().create(_activity, "数据加载中");
        pickerImage.setData(image, PickerImage.TYPE_ID_CARD, "ID_CARD_FRONT", "身份证正面", (v, b) -> {
            BaseConstant.imageUploadUrl = b.getUrl();
            Log.i("imageurl_zm==", BaseConstant.imageUploadUrl);
            pickerImage.checkOcrTokenStatus();

        }).setIdCardListener(new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult idCardResult) {
                if (idCardResult != null) {
                    if (idCardResult.getName() == null || idCardResult.getIdNumber() == null) {
                        DialogUtils.alert(_activity, "身份证正面上传不清晰，请重新上传", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        });
                    } else {
                        // Each Word field is turned into text with toString(); only the name and
                        // ID number were checked for null above.
                        idCardFrontBean.setName(idCardResult.getName().toString());
                        idCardFrontBean.setIdCardNo(idCardResult.getIdNumber().toString());
                        idCardFrontBean.setAddress(idCardResult.getAddress().toString());
                        idCardFrontBean.setBirthday(idCardResult.getBirthday().toString());
                        idCardFrontBean.setNation(idCardResult.getEthnic().toString());
                        idCardFrontBean.setSex(idCardResult.getGender().toString());

                        if (BaseConstant.imageUploadUrl.equals("")) {
                            // Wait for the image upload to finish
                            for (int i = 0; i < 20; i++) {
                                SystemClock.sleep(500);
                                if (!BaseConstant.imageUploadUrl.equals("")) {
                                    break;
                                }
                            }
                        }
                        if (BaseConstant.imageUploadUrl.equals("")) {
                            loadingDialog.dismiss();
                            DialogUtils.alert(_activity, "上传失败，请重试");
                            return;
                        }
                        // The URL is taken from the static field and the field is cleared at once,
                        // which keeps the front and back steps from reusing each other's upload.
                        idCardFrontBean.setIdCardFront(BaseConstant.imageUploadUrl);
                        BaseConstant.imageUploadUrl = "";

                        loadingDialog.dismiss();
                        verifyReq.put("id_card_front", idCardFrontBean);
                        submitData(null);
                    }
                } else {
                    loadingDialog.dismiss();
                    ToastUtils.toast("身份证正面上传不清晰，请重新上传");
                }
            }

            @Override
            public void onError(OCRError ocrError) {
                loadingDialog.dismiss();
                ToastUtils.toast("身份证正面上传不清晰，请重新上传" + ocrError.getMessage());
            }
        }).openIdCardFront();
    }

    /**
     * Road transport certificate step. The upload URL is stored under columnName before OCR runs.
     * The image is accepted when the general-text OCR output contains every character of either of
     * two character sets. On acceptance the map is submitted, with no separate bean for the
     * recognized text.
     */
    public void getTruckCertLicenseUrl(ImageView image, String columnName) {
        pickerImage.setData(image, 1002, "truck_cert_license", "道路运输证", (v, b) -> {
            verifyReq.put(columnName, b.getUrl());
            pickerImage.checkOcrTokenStatus();
            loadingDialog = new LoadingDialog().create(_activity, "数据加载中");

            RecognizeService.recGeneralBasic(_activity, v.getAbsolutePath(), result -> {
                if (result != null) {
                    Log.i("daoluyunshu==", result);
                    JSONArray wordsResult;
                    try {
                        wordsResult = JSONObject.parseObject(result).getJSONArray("words_result");
                        if (wordsResult == null) {
                            loadingDialog.dismiss();
                            ToastUtils.toast("道路运输证上传不清晰，请重新上传");
                            return;
                        }
                        try {

                            // Lines are joined with no separator, so a required character may come
                            // from any line.
                            StringBuilder builder = new StringBuilder();
                            for (int i = 0; i < wordsResult.size(); i++) {
                                builder.append(wordsResult.getJSONObject(i).getString("words"));
                            }
                            // Each character is tested on its own, not as a contiguous word. For
                            // example, text with "运" on one line and "输证" on another passes the
                            // first set, while text containing "输" and "证" but no "运" passes only
                            // if every character of the second set is present.
                            if ((builder.toString().contains("运")
                                    && builder.toString().contains("输")
                                    && builder.toString().contains("证"))
                                    || (builder.toString().contains("公")
                                    && builder.toString().contains("民")
                                    && builder.toString().contains("身")
                                    && builder.toString().contains("份")
                                    && builder.toString().contains("号")
                                    && builder.toString().contains("码"))
                            ) {

                                // This polls the fixed key "truck_cert_license", but the URL was
                                // stored under columnName. The loop can end early only when
                                // columnName equals that key; otherwise it runs all 10 polls,
                                // about 5 seconds.
                                if (verifyReq.get("truck_cert_license") == null) {
                                    // Wait for the image upload to finish
                                    for (int i = 0; i < 10; i++) {
                                        SystemClock.sleep(500);
                                        if (verifyReq.get("truck_cert_license") != null) {
                                            break;
                                        }
                                    }
                                }

                                loadingDialog.dismiss();

                                // Unlike the licence steps, the submit goes ahead without a final
                                // check that the URL is present.
                                submitData(null);
                            } else {
                                loadingDialog.dismiss();
                                DialogUtils.alert(_activity, "道路运输证上传不清晰，请重新上传", new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        dialog.dismiss();
                                    }
                                });
                            }
                        } catch (Exception e) {
                            loadingDialog.dismiss();
                            ToastUtils.toast("道路运输证上传不清晰，请重新上传");
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        DialogUtils.alert(_activity, "道路运输证上传不清晰，请重新上传");
                    }
                } else {
                    loadingDialog.dismiss();
                    ToastUtils.toast("道路运输证上传不清晰，请重新上传");
                }

            });
        }).openSelectAndShowTips("truck_cert_license");
    }

    /**
     * Driver qualification certificate step, the same as the road transport step. The URL is
     * stored under columnName first, the general-text OCR output is joined, and the image is
     * accepted when it contains all characters of either required set.
     */
    public void getDriverCertLicenseUrl(ImageView image, String columnName) {
        pickerImage.setData(image, 1002, "driver_cert_license", "驾驶员从业资格证", (v, b) -> {
            verifyReq.put(columnName, b.getUrl());
            pickerImage.checkOcrTokenStatus();
            loadingDialog = new LoadingDialog().create(_activity, "数据加载中");

            RecognizeService.recGeneralBasic(_activity, v.getAbsolutePath(), result -> {

                if (result != null) {
                    JSONArray wordsResult;
                    try {
                        wordsResult = JSONObject.parseObject(result).getJSONArray("words_result");
                        if (wordsResult == null) {
                            loadingDialog.dismiss();
                            ToastUtils.toast("从业资格证上传不清晰，请重新上传");
                            return;
                        }
                        try {
                            StringBuilder builder = new StringBuilder();
                            for (int i = 0; i < wordsResult.size(); i++) {
                                builder.append(wordsResult.getJSONObject(i).getString("words"));
                            }
                            // As above, each character only has to appear somewhere in the joined
                            // text, in any order.
                            if ((builder.toString().contains("从")
                                    && builder.toString().contains("业")
                                    && builder.toString().contains("资")
                                    && builder.toString().contains("格")
                            ) || (builder.toString().contains("公")
                                    && builder.toString().contains("民")
                                    && builder.toString().contains("身")
                                    && builder.toString().contains("份")
                                    && builder.toString().contains("号")
                                    && builder.toString().contains("码"))

                            ) {

                                // Polls the fixed key "driver_cert_license" up to 10 times at 500
                                // ms; it ends early only when columnName is that same key.
                                if (verifyReq.get("driver_cert_license") == null) {
                                    // Wait for the image upload to finish
                                    for (int i = 0; i < 10; i++) {
                                        SystemClock.sleep(500);
                                        if (verifyReq.get("driver_cert_license") != null) {
                                            break;
                                        }
                                    }
                                }

                                loadingDialog.dismiss();
                                submitData(null);
                            } else {
                                loadingDialog.dismiss();
                                DialogUtils.alert(_activity, "从业资格证上传不清晰，请重新上传", new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        dialog.dismiss();
                                    }
                                });
                            }
                        } catch (Exception e) {
                            loadingDialog.dismiss();
                            ToastUtils.toast("从业资格证上传不清晰，请重新上传");
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        DialogUtils.alert(_activity, "从业资格证上传不清晰，请重新上传");
                    }
                } else {
                    loadingDialog.dismiss();
                    ToastUtils.toast("从业资格证上传不清晰，请重新上传");
                }

            });
        }).openSelectAndShowTips("driver_cert_license");
    }

    /**
     * Avatar step: opens the front camera, with no OCR and no loading dialog, stores the URL under
     * columnName and submits straight away.
     */
    public void getAvatarUrl(ImageView image, String columnName) {
        pickerImage.setData(image, PickerImage.TYPE_AVATAR, "AVATAR", "头像", (v, b) -> {
            verifyReq.put(columnName, b.getUrl());
            submitData(null);

        }).openCameraFront();
    }

    /**
     * Posts all of verifyReq as JSON to the user-verify endpoint. On an OK reply it clears the
     * map, notifies submitListener, then runs afterSubmitListener when one is given. A non-OK
     * reply shows the server message and keeps the map, and a transport error is only logged, so
     * entries stay queued for the next submit.
     */
    public void submitData(AfterSubmitListener afterSubmitListener) {
        PostSubscribe.me().postJson("/user/verify/user-verify", verifyReq, new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String result) {
                try {
                    JSONObject result1 = JSONObject.parseObject(result);
                    if (StrKit.isOk(result1)) {
                        // Cleared before the callbacks run, so a step started from inside a
                        // callback begins with an empty body.
                        verifyReq.clear();
                        submitListener.submit();
                        if (afterSubmitListener != null) {
                            afterSubmitListener.afterSubmit();
                        }
                    } else {
                        // A reply with no "message" gives a null text here; any exception in this
                        // block is only printed.
                        ToastUtils.toast(result1.getString("message"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String errorMsg) {
                Log.i("MainActivity", errorMsg);
            }
        }));
    }

    /**
     * Called after every successful submit from any step, before the optional per-call callback.
     */
    interface SubmitListener {
        void submit();
    }

    /**
     * Per-call hook that runs only on success; getTruckAttribute uses it to close its dialog.
     */
    interface AfterSubmitListener {
        void afterSubmit();
    }

    /**
     * Receives the non-empty step list from the check request.
     */
    public interface InitListener {
        void init(List<VerifyDataBean> verifyDataBeanList);
    }
}
