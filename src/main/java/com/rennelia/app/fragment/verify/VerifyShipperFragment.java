/*
 * Collects a shipper's enterprise verification: three uploaded images (business license,
 * storefront, authorization letter), company name, credit code, address, region and the legal
 * person's name and ID number. The shared map req holds every value to be sent, and nearly every
 * change to it is also saved as JSON under TAG through RxSPTool, so an unfinished form survives as
 * a draft. onCreateView registers for EventBus and wires the handlers in initView. After the enter
 * animation, loadData fetches saved certificate data, or falls back to the draft, and initData
 * fills the views and req. submit validates through fillData, posts req as JSON, and clears the
 * draft only on success.
 */
package com.rennelia.app.fragment.verify;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.rennelia.app.R;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.activity.ChangeUserTypeActivity;
import com.rennelia.app.activity.RegionActivity;
import com.rennelia.app.bean.ActivityResultBean;
import com.rennelia.app.bean.UserBean;
import com.rennelia.app.databinding.FragmentVerifyShipperBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.fragment.base.Session;
import com.rennelia.app.util.DialogUtils;
import com.rennelia.app.util.ToastUtils;
import com.rennelia.app.util.kit.StrKit;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;
import com.rennelia.app.util.picker_image.CompanyResult;
import com.rennelia.app.util.picker_image.PickerImage;
import com.rennelia.app.util.picker_image.RecognizeService;
import com.rennelia.app.util.rxtools.RxSPTool;
import com.rennelia.app.view.UploadButtonView;
import com.rennelia.app.view.region.Area;

import java.util.HashMap;
import java.util.Map;

import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VerifyShipperFragment extends SwipeBackFragment  {
    /**
     * TAG has four jobs: it is the draft's storage key, the picker's tag, and the filter for
     * region events and activity-result events.
     */
    static final String TAG = "VerifyShipperFragment";
    PickerImage pickerImage;
    FragmentVerifyShipperBinding holder;
    private UserBean userBean;
    /**
     * Holds the key of the image button tapped last; the upload callbacks read this field when
     * they run, not a value captured at tap time.
     */
    private String photoType = "";
    /**
     * Set only in loadData, from the server or from the draft; setImageHolder and initData
     * dereference it, so they run only once it is non-null.
     */
    private JSONObject userInfo;
    /**
     * Written by the OCR and upload callbacks, region events, initData and fillData; it is the
     * body of both the fetch and the save request.
     */
    Map<String,Object> req = new HashMap<>();
    /**
     * Counts rejected submissions in this fragment instance. After two rejections it is 2, so the
     * third fillData adds verify_pass=PASS. Nothing removes that key, so it stays in req for later
     * submissions too.
     */
    int verifyCount = 0;

    /**
     * The arguments Bundle is empty; the fragment reads no arguments.
     */
    public static VerifyShipperFragment newInstance() {
        Bundle args = new Bundle();

        VerifyShipperFragment fragment = new VerifyShipperFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override public void onDestroyView() {
        super.onDestroyView();
        pickerImage = null;
        holder = null;
        // Pairs with the register call in onCreateView, so each view lifetime subscribes exactly
        // once; EventBus rejects a second register of the same subscriber.
        EventBus.getDefault().unregister(this);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        holder = FragmentVerifyShipperBinding.inflate(inflater,container,false);
        View v = holder.getRoot();
        // Read once per view creation; initView uses its verify flags to decide whether the
        // change-type button shows.
        userBean = Session.getUser(_mActivity);
        pickerImage = new PickerImage(_mActivity,TAG);
        EventBus.getDefault().register(this);
        initView();
        return v;
    }


    private void loadData() {
        // The fetch sends the whole current req, not only step, so any values already in it go to
        // the server too.
        req.put("step","shipper");
        PostSubscribe.me(this).post("/user/verify/certificate",req, new OnHttpSubscribe(new OnHttpListener() {
            @Override public void onComplete(String data) {
                try {
                    userInfo = JSONObject.parseObject(data).getJSONObject("data");
                    // A null data object means the server holds no record; the locally saved draft
                    // is used instead, if a non-empty one exists.
                    if (userInfo == null){
                        String str = RxSPTool.getString(_mActivity, TAG);
                        if (str.length() > 0){
                            userInfo = JSONObject.parseObject(str);
                            initData();
                        }
                    }else{
                        initData();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            // Fetch errors are ignored, leaving the form blank or as the user filled it.
            @Override public void onError(String errMsg) {
            }
        }, _mActivity));

    }

    protected void initView() {
        BaseActivityKit.setTopBarBack(_mActivity, "资格认证",holder.topbar);
        // After the license upload, its URL goes into req first. OCR then runs on the local file,
        // and each recognized field fills its view and req, saving the draft after each field.
        holder.companyCert.setOnClick(v ->pickerImage.setData(v,1000,"license_image","营业执照",
                ( file, bean) -> {
                    req.put("license_image",bean.getUrl());
                    RxSPTool.putString(_mActivity,TAG,JSONObject.toJSONString(req));
                    //营业执照识别
                    pickerImage.checkOcrTokenStatus();
                    RecognizeService.recBusinessLicense(_mActivity, file, result -> {
                        if(result!=null){
                            CompanyResult business = new CompanyResult(result);
                            // Without an enterprise name, none of the other recognized fields are
                            // applied, even if OCR found them.
                            if (business.getEnterpriseName() == null){
                                ToastUtils.toast("营业执照识别错误，请手动填写");
                                return;
                            }
                            holder.companyName.setText(business.getEnterpriseName());
                            req.put("enterprise_name",business.getEnterpriseName());
                            RxSPTool.putString(_mActivity,TAG,JSONObject.toJSONString(req));
                            if(business.getEnterpriseAddress()!=null){
                                holder.companyAddress.setText(business.getEnterpriseAddress());
                                req.put("address",business.getEnterpriseAddress());
                                RxSPTool.putString(_mActivity,TAG,JSONObject.toJSONString(req));
                            }
                            if(business.getLegalPerson()!=null){
                                holder.legalPersonCertificateName.setText(business.getLegalPerson());
                                req.put("legal_person",business.getLegalPerson());
                                RxSPTool.putString(_mActivity,TAG,JSONObject.toJSONString(req));
                            }
                            if(business.getLicenseNo()!=null){
                                holder.companyNo.setText(business.getLicenseNo());
                                req.put("unified_social_credit_code",business.getLicenseNo());
                                RxSPTool.putString(_mActivity,TAG,JSONObject.toJSONString(req));
                            }
                        }else{
                            ToastUtils.toast("营业执照识别错误，请手动填写");
                        }
                    });
                }).openSelect());

        //公司门头
        holder.companyAvatar.setOnClick(v ->{
            photoType = "enterprise_image";
            pickerImage.setData(v,1000,photoType,"公司门头",
                    ( file, bean) -> {
                        // A null bean means no uploaded URL, so req and the draft stay unchanged.
                        if(bean == null) return;
                        req.put(photoType,bean.getUrl());
                        RxSPTool.putString(_mActivity,TAG,JSONObject.toJSONString(req));
                    }).openSelect();
        });

        //委托授权书
        holder.companyAuthorization.setOnClick(v -> {
            photoType = "authorization_image";
            pickerImage.setData(v,1000,photoType,"委托授权书",
                    ( file, bean) -> {
                        if (bean == null) return;
                        req.put(photoType, bean.getUrl());
                        RxSPTool.putString(_mActivity,TAG,JSONObject.toJSONString(req));
                    }).openSelect();
        });

        //地区选择
        holder.companyArea.setOnClickListener(v -> RegionActivity.start(_mActivity,null,TAG));
        // 已认证或认证中时隐藏，否则显示
        if (userBean.isVerify()){
            holder.tvChangeShipper.setVisibility(View.GONE);
        }else {
            if (userBean.isVerifying()){
                holder.tvChangeShipper.setVisibility(View.GONE);
            }else {
                holder.tvChangeShipper.setVisibility(View.VISIBLE);
            }
        }
        holder.tvChangeShipper.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                DialogUtils.confirm(_mActivity, "请慎重操作", "您确定要更换为司机吗?", new QMUIDialogAction.ActionListener() {
                    @Override public void onClick(QMUIDialog dialog, int index) {
                        // Re-reads the phone number from Session rather than using userBean, then
                        // closes the host activity.
                        ChangeUserTypeActivity.start(_mActivity, Session.getUser(_mActivity).getPhone(),"shipper");
                        _mActivity.finish();
                    }
                });
            }
        });
        holder.submit.setOnClickListener(v ->{
            submit();
        });
    }

    /**
     * Checks run in order, and the first failure shows an alert and returns false. The license is
     * checked by its key in req because it has no text view. Trimmed text from the views then
     * overrides any OCR values in req. The name field is written to both legal_person and
     * legal_person_certificate_name. area_code is not set here; it comes only from a region event
     * or loaded data.
     */
    private boolean fillData(){
        if (!req.containsKey("license_image")) {
            DialogUtils.alert(_mActivity,"请上传营业执照");
            return false;
        }
        if (holder.companyName.getText().toString().trim().equals("")) {
            DialogUtils.alert(_mActivity,"公司名称不能为空");
            return false;
        }
        if (holder.companyNo.getText().toString().trim().equals("")) {
            DialogUtils.alert(_mActivity,"统一社会信用代码证不能为空");
            return false;
        }

        if (holder.companyAddress.getText().toString().trim().equals("")){
            DialogUtils.alert(_mActivity,"公司地址不能为空");
            return false;
        }
        if (holder.companyArea.getText().toString().trim().equals("")) {
            DialogUtils.alert(_mActivity,"公司所在省市不能为空");
            return false;
        }
        if (holder.legalPersonCertificateName.getText().toString().trim().equals("")) {
            DialogUtils.alert(_mActivity,"法人姓名不能为空");
            return false;
        }
        if (holder.legalPersonCertificateNo.getText().toString().trim().equals("")) {
            DialogUtils.alert(_mActivity,"法人身份证号不能为空");
            return false;
        }
        req.put("unified_social_credit_code",holder.companyNo.getText().toString().trim());
        req.put("legal_person",holder.legalPersonCertificateName.getText().toString().trim());
        req.put("enterprise_name",holder.companyName.getText().toString().trim());
        req.put("address",holder.companyAddress.getText().toString().trim());

        req.put("area_name",holder.companyArea.getText().toString().trim());
        req.put("legal_person_certificate_name",holder.legalPersonCertificateName.getText().toString().trim());
        req.put("legal_person_certificate_no",holder.legalPersonCertificateNo.getText().toString().trim());
        req.put("step","shipper");
        if (verifyCount == 2){
            req.put("verify_pass","PASS");
        }
        // The draft is saved before the request, so edits survive a failed or interrupted
        // submission.
        RxSPTool.putString(_mActivity,TAG,JSONObject.toJSONString(req));
        return true;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegionEvent(Area area){
        // Region events for other tags are ignored; area_code is stored only here, alongside the
        // displayed full name.
        if (!area.getTag().equals(TAG)){
            return;
        }
        holder.companyArea.setText(area.getFullName());
        req.put("area_name",area.getFullName());
        req.put("area_code",area.getId());
        RxSPTool.putString(_mActivity,TAG,JSONObject.toJSONString(req));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityResultEvent(ActivityResultBean event){
        if (event.getTag().equals(TAG)){
            // Only results tagged for this screen reach the picker, which then finishes the image
            // selection it started.
            pickerImage.setResultEvent(event);
        }
    }

    @Override public boolean onBackPressedSupport() {
        return super.onBackPressedSupport();
    }

    private void submit() {
        if (!fillData()){
            return;
        }
        // Runs only if fillData accepts the form, which has already updated req and saved the
        // draft.
        PostSubscribe.me(VerifyShipperFragment.this).postJson("/user/verify/save-enterprise", req, new OnHttpSubscribe(new OnHttpListener() {
            @Override public void onComplete(String data) {
                try {
                    JSONObject res = JSONObject.parseObject(data);
                    // When the response passes StrKit.isOk, the draft is removed, and the activity
                    // closes after the alert is acknowledged.
                    if (StrKit.isOk(res)) {
                        RxSPTool.remove(_mActivity, TAG);
                        DialogUtils.alert(_mActivity,"资料提交成功，请等待审核结果", new QMUIDialogAction.ActionListener() {
                            @Override public void onClick(QMUIDialog dialog, int index) {
                                _mActivity.finish();
                                dialog.dismiss();
                            }
                        });
                    }else{
                        // A rejection re-saves the draft, increments verifyCount and shows the
                        // server's message; the form stays open for edits.
                        RxSPTool.putString(_mActivity,TAG, JSONObject.toJSONString(req));
                        verifyCount +=1;
                        DialogUtils.alert(_mActivity,res.getString("message"));
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtils.toast("解析错误");
                }
            }

            // Network errors only show a toast and do not count as a rejection.
            @Override public void onError(String errMsg) {
                ToastUtils.toast(errMsg);
            }
        }, _mActivity,true));

    }

    private void setImageHolder(UploadButtonView imageHolder, String key) {
        // The key is lowercased before lookup. A missing or null value leaves req, the draft and
        // the button unchanged.
        key = key.toLowerCase();
        if (userInfo.get(key) == null){
            return;
        }
        req.put(key,userInfo.getString(key));
        RxSPTool.putString(_mActivity,TAG,JSONObject.toJSONString(req));
        imageHolder.setImage(userInfo.getString(key));
    }


    /**
     * Text fields come from named keys; the legal person's name is read from legal_person. Then
     * every non-null entry of userInfo is copied into req, so keys the form never shows are also
     * sent on submit. These entries overwrite values already in req, such as OCR results.
     */
    public void initData() {
        holder.companyName.setText(userInfo.getString("enterprise_name"));
        holder.companyArea.setText(userInfo.getString("area_name"));
        holder.companyNo.setText(userInfo.getString("unified_social_credit_code"));
        holder.companyAddress.setText(userInfo.getString("address"));
        holder.legalPersonCertificateName.setText(userInfo.getString("legal_person"));
        holder.legalPersonCertificateNo.setText(userInfo.getString("legal_person_certificate_no"));
        setImageHolder(holder.companyCert,"license_image");
        setImageHolder(holder.companyAvatar,"enterprise_image");
        setImageHolder(holder.companyAuthorization,"authorization_image");

        for (Map.Entry<String, Object> entry : userInfo.entrySet()) {
            if (entry.getValue() == null) continue;
            req.put(entry.getKey(),entry.getValue());
        }
        RxSPTool.putString(_mActivity,TAG, JSONObject.toJSONString(req));
    }

    @Override public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // Loading waits for the enter animation, so the request starts after the transition rather
        // than in onCreateView.
        loadData();
    }

    @Override public void onSupportVisible() {
        super.onSupportVisible();
        // Runs on each return to visibility; the cast requires the host activity to be a
        // BaseActivity.
        BaseActivityKit.setStatusBarColor((BaseActivity) _mActivity, R.color.bg5,true);
    }
}
