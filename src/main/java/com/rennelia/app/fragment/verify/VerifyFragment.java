/*
 * Collects the current user's real-name identity data and submits it to the server. The request
 * map req gathers three things: image URLs from PickerImage uploads, fields read by OCR from ID
 * card photos, and values typed into the form. Uploads, OCR reads, loaded data and rejected
 * submissions also save req as JSON in RxSPTool under TAG, so the draft can be restored later.
 * After the enter animation, loadData fetches stored info, or falls back to that draft, and
 * initData copies it into the form and req. Picker results arrive through EventBus, and submit
 * validates through fillData, posts req, then opens a role-specific next screen.
 */
package com.rennelia.app.fragment.verify;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSONObject;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.rennelia.app.R;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.bean.ActivityResultBean;
import com.rennelia.app.bean.UserBean;
import com.rennelia.app.databinding.FragmentVerifyBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.fragment.base.Session;
import com.rennelia.app.util.DialogUtils;
import com.rennelia.app.util.ToastUtils;
import com.rennelia.app.util.kit.RegExpKit;
import com.rennelia.app.util.kit.StrKit;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;
import com.rennelia.app.util.picker_image.PickerImage;
import com.rennelia.app.util.rxtools.RxSPTool;
import com.rennelia.app.view.UploadButtonView;

import java.util.HashMap;
import java.util.Map;

import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VerifyFragment extends SwipeBackFragment {
    private static final String TAG = "VerifyFragment";
    private FragmentVerifyBinding holder;
    private PickerImage pickerImage;
    /**
     * Request body built across uploads, OCR callbacks, initData and fillData. Its keys are the
     * server field names, and fillData checks the three image keys before submission.
     */
    private Map<String, Object> req = new HashMap<>();
    /**
     * Holds the server's data object, or the parsed draft when the server returns none. initData
     * and setImageHolder read it and need it to be non-null, which loadData guarantees before
     * calling initData.
     */
    private JSONObject userInfo;
    /**
     * Key under which the shared picker callbacks store an uploaded URL. Each click handler sets
     * it before opening the picker, so a callback files its URL under the type of the most
     * recently tapped button.
     */
    private String picType = "";//当前图片类型

    public static VerifyFragment newInstance() {
        Bundle args = new Bundle();
        VerifyFragment fragment = new VerifyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Drops view-bound references and unregisters from EventBus. Registration happens in
     * onCreateView, so each view creation and destruction stays paired.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        pickerImage = null;
        holder = null;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        holder = FragmentVerifyBinding.inflate(inflater, container, false);
        RelativeLayout root = holder.getRoot();
        // Registered per view so onActivityResultEvent can forward picker results while the
        // binding exists.
        EventBus.getDefault().register(this);
        // The picker receives TAG, and onActivityResultEvent matches incoming events against the
        // same TAG to pick out results meant for this fragment.
        pickerImage = new PickerImage(_mActivity, TAG);

        // Users already verified or under review may only view their data. Submit and show-all are
        // hidden here, and initView also skips wiring every input handler for them.
        if (Session.getUser(_mActivity).isVerify() || Session.getUser(_mActivity).isVerifying()) {
            holder.submit.setVisibility(View.GONE);
            holder.showAll.setVisibility(View.GONE);
        }

        initView();
        return root;
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // Runs after the transition finishes, when holder and _mActivity are already set for the
        // callbacks that follow.
        loadData();
    }

    /**
     * 获取用户信息
     */
    private void loadData() {
        // Posts with no body and takes the data object from the response as userInfo. If data is
        // null, the draft saved under TAG is parsed instead, and an empty draft leaves the form
        // blank. initData runs only when one of the two sources produced an object. Parse
        // exceptions are printed and HTTP errors are ignored.
        PostSubscribe.me(this).postBean("/user/verify/info", null, new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String msg) {
                try {
                    userInfo = JSONObject.parseObject(msg).getJSONObject("data");
                    if (null == userInfo) {
                        String tmp = RxSPTool.getString(_mActivity, TAG);
                        if (tmp.length() > 0) {
                            userInfo = JSONObject.parseObject(tmp);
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

            }
        }, _mActivity));
    }

    /**
     * Sets the title by role. Only for users neither verified nor under review, it then binds the
     * three photo buttons, the show-all toggle and submit, so for other users the form has no
     * handlers.
     */
    protected void initView() {
        if (Session.getUser(_mActivity).isShipper()) {
            BaseActivityKit.setTopBarBack(_mActivity, "操作人实名认证", holder.topbar);
        } else {
            BaseActivityKit.setTopBarBack(_mActivity, "实名认证", holder.topbar);
        }
        if (!Session.getUser(_mActivity).isVerify() && !Session.getUser(_mActivity).isVerifying()) {
            //头像
            holder.avatar.setOnClick(view -> {
                // The avatar opens the front camera. Its callback stores the uploaded URL under
                // picType and saves the draft.
                picType = "avatar";
                pickerImage.setData(view, PickerImage.TYPE_AVATAR, "AVATAR", "头像", (file, list1) -> {
                    req.put(picType, list1.getUrl());
                    RxSPTool.putString(_mActivity, TAG, JSONObject.toJSONString(req));
                }).openCameraFront();
            });
            //身份证正面
            holder.idCard.setOnClick(new UploadButtonView.UploadClick() {
                @Override
                public void onClick(ImageView view) {

                    // For the front side, the upload callback stores the image URL while the OCR
                    // listener fills the text fields. The OCR step writes name and ID number to
                    // the views first, and adds the remaining fields only if an address was
                    // recognised.
                    picType = "id_card_front";
                    pickerImage.setData(view, PickerImage.TYPE_ID_CARD, "ID_CARD_FRONT", "身份证正面", (file, list1) -> {
                        req.put(picType, list1.getUrl());
                        RxSPTool.putString(_mActivity, TAG, JSONObject.toJSONString(req));
                    }).setIdCardListener(new OnResultListener<IDCardResult>() {
                        @Override
                        public void onResult(IDCardResult bean) {
                            if (bean != null) {
                                holder.name.setText(bean.getName().toString());
                                holder.idCardNo.setText(bean.getIdNumber().toString());
                                // With no address, name and number appear in the views but are not
                                // put in req. The dialog reveals the front-side fields for manual
                                // entry, and fillData later copies them into req from the views.
                                if (bean.getAddress() == null) {

                                    DialogUtils.alert(_mActivity, "身份证正面识别错误，请手动填写", new QMUIDialogAction.ActionListener() {
                                        @Override
                                        public void onClick(QMUIDialog dialog, int index) {
                                            holder.llShowFront.setVisibility(View.VISIBLE);
                                            dialog.dismiss();
                                        }
                                    });
                                    return;
                                }
                                // A complete read writes all six fields to req and to the draft,
                                // then mirrors them into the form so the user can correct them
                                // before submitting.
                                req.put("name", bean.getName().toString());
                                req.put("id_card_no", bean.getIdNumber().toString());
                                req.put("address", bean.getAddress().toString());
                                req.put("nation", bean.getEthnic().toString());
                                req.put("sex", bean.getGender().toString());
                                req.put("birthday", bean.getBirthday().toString());
                                RxSPTool.putString(_mActivity, TAG, JSONObject.toJSONString(req));

                                holder.address.setText(bean.getAddress().toString());
                                holder.nation.setText(bean.getEthnic().toString());
                                holder.sex.setText(bean.getGender().toString());
                                holder.birthday.setText(bean.getBirthday().toString());

                            } else {
                                ToastUtils.toast("身份证正面识别错误,请重新上传");
                            }
                        }

                        @Override
                        public void onError(OCRError ocrError) {
                            ToastUtils.toast("识别错误，请重拍" + ocrError.getMessage());
                        }
                    }).openIdCardFront();
                }
            });
            //身份证背面
            holder.idCardBack.setOnClick(new UploadButtonView.UploadClick() {
                @Override
                public void onClick(ImageView view) {
                    // For the back side, the same upload pattern applies. OCR here supplies
                    // issuing authority, issue date and expiry date.
                    picType = "id_card_back";
                    pickerImage.setData(view, PickerImage.TYPE_ID_CARD, "ID_CARD_BACK", "身份证背面", (file, list1) -> {
                        req.put(picType, list1.getUrl());
                        RxSPTool.putString(_mActivity, TAG, JSONObject.toJSONString(req));
                    }).setIdCardListener(new OnResultListener<IDCardResult>() {
                        @Override
                        public void onResult(IDCardResult bean) {
                            if (bean != null) {
                                // An issuing authority shorter than 5 characters counts as a
                                // failed read. For example, a 3-character result opens the
                                // manual-entry dialog and reveals the back-side fields without
                                // storing anything.
                                if (bean.getIssueAuthority().toString().length() < 5) {
                                    DialogUtils.alert(_mActivity, "身份证背面识别错误，请手动填写", new QMUIDialogAction.ActionListener() {
                                        @Override
                                        public void onClick(QMUIDialog dialog, int index) {
                                            holder.llShowBack.setVisibility(View.VISIBLE);
                                            dialog.dismiss();
                                        }
                                    });
                                    return;
                                }
                                req.put("issuing_authority", bean.getIssueAuthority().toString());
                                req.put("issuing_date", bean.getSignDate().toString());
                                req.put("expiry_date", bean.getExpiryDate().toString());
                                RxSPTool.putString(_mActivity, TAG, JSONObject.toJSONString(req));

                                holder.issuingAuthority.setText(bean.getIssueAuthority().toString());
                                holder.issuingDate.setText(bean.getSignDate().toString());
                                holder.expiryDate.setText(bean.getExpiryDate().toString());
                            } else {
                                // A null result takes the same manual-entry path as a short
                                // authority, whereas a null front-side result only shows a toast.
                                DialogUtils.alert(_mActivity, "身份证背面识别错误，请手动填写", new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        holder.llShowBack.setVisibility(View.VISIBLE);
                                        dialog.dismiss();
                                    }
                                });
                            }
                        }

                        @Override
                        public void onError(OCRError ocrError) {
                            ToastUtils.toast("识别错误，请重拍" + ocrError.getMessage());
                        }
                    }).openIdCardBack();
                }
            });

            //显示所有
            holder.showAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles by comparing the button's current label with the two literal labels.
                    // Text matching neither label makes the click do nothing. Showing reveals both
                    // manual-entry sections, and hiding collapses them.
                    if (holder.showAll.getText().toString().trim().equals("显示所有")) {
                        holder.showAll.setText("隐藏所有");
                        holder.llShowBack.setVisibility(View.VISIBLE);
                        holder.llShowFront.setVisibility(View.VISIBLE);
                    } else if (holder.showAll.getText().toString().trim().equals("隐藏所有")) {
                        holder.showAll.setText("显示所有");
                        holder.llShowBack.setVisibility(View.GONE);
                        holder.llShowFront.setVisibility(View.GONE);
                    }
                }
            });

            //提交按钮
            holder.submit.setOnClickListener(v -> {
                submit();
            });
        }
    }

    /**
     * Checks fields in order and stops at the first failure with a dialog or toast. All three
     * image URLs must already be in req, each text field must be non-blank, and the ID number must
     * pass the pattern. Only after every check passes are the view values, trimmed and stripped of
     * inner spaces, written over req, so manual edits replace OCR or loaded values. Returns true
     * when req is ready to post.
     */
    private boolean fillData() {
        if (!req.containsKey("avatar")) {
            DialogUtils.alert(_mActivity, "请上传头像");
            return false;
        }
        if (!req.containsKey("id_card_front")) {
            DialogUtils.alert(_mActivity, "请上传身份证正面");
            return false;
        }
        if (!req.containsKey("id_card_back")) {
            DialogUtils.alert(_mActivity, "请上传身份证反面");
            return false;
        }
        if (holder.name.getText().toString().trim().equals("")) {
            ToastUtils.toast("姓名不能为空");
            return false;
        }
        // Requires exactly 18 characters: a digit 1 to 9, sixteen digits, then a digit or
        // uppercase X. For example, 123456789012345678 passes, while 023456789012345678 fails on
        // the leading zero and a trailing lowercase x also fails.
        if (!RegExpKit.regExp(holder.idCardNo.getText().toString(), "^[1-9][0-9]{16}[0-9X]$")) {

            ToastUtils.toast("身份证号码错误");
            return false;
        }
        if (holder.address.getText().toString().trim().equals("")) {
            ToastUtils.toast("身份证住址不能为空");
            return false;
        }
        if (holder.nation.getText().toString().trim().equals("")) {
            ToastUtils.toast("民族不能为空");
            return false;
        }
        if (holder.sex.getText().toString().trim().equals("")) {
            ToastUtils.toast("性别不能为空");
            return false;
        }
        if (holder.birthday.getText().toString().trim().equals("")) {
            ToastUtils.toast("出生日期不能为空");
            return false;
        }
        if (holder.issuingAuthority.getText().toString().trim().equals("")) {
            ToastUtils.toast("签发机关不能为空");
            return false;
        }
        if (holder.issuingDate.getText().toString().trim().equals("")) {
            ToastUtils.toast("签发起始日期不能为空");
            return false;
        }
        if (holder.expiryDate.getText().toString().trim().equals("")) {
            ToastUtils.toast("签发到期日期不能为空");
            return false;
        }
        req.put("address", holder.address.getText().toString().trim().replace(" ", ""));
        req.put("nation", holder.nation.getText().toString().trim().replace(" ", ""));
        req.put("sex", holder.sex.getText().toString().trim().replace(" ", ""));
        req.put("birthday", holder.birthday.getText().toString().trim().replace(" ", ""));
        req.put("issuing_authority", holder.issuingAuthority.getText().toString().trim().replace(" ", ""));
        req.put("issuing_date", holder.issuingDate.getText().toString().trim().replace(" ", ""));
        req.put("expiry_date", holder.expiryDate.getText().toString().trim().replace(" ", ""));
        req.put("name", holder.name.getText().toString().trim().replace(" ", ""));
        req.put("id_card_no", holder.idCardNo.getText().toString().trim().replace(" ", ""));

        // verifyCount counts server rejections in submit. When it reaches 2, verify_pass is added,
        // and because req keeps the key, every later submission from this fragment carries it too.
        if (verifyCount == 2) {
            req.put("verify_pass", "PASS");
            ToastUtils.toast("提交第三次");
        }
        return true;
    }

    /**
     * Receives activity results on the main thread. Only events carrying this fragment's TAG reach
     * the picker, so results for other screens are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityResultEvent(ActivityResultBean bean) {
        if (bean.getTag().equals(TAG)) {
            pickerImage.setResultEvent(bean);
        }
    }

    /**
     * Number of rejected submissions in this fragment instance. It is kept only in memory and
     * restarts at zero with a new fragment.
     */
    int verifyCount = 0;

    /**
     * Blocks users already verified, validates with fillData, then posts req as JSON. On success
     * the draft is removed and the next screen depends on role. On rejection, verifyCount rises,
     * req is saved as the draft and the server's message is shown.
     */
    private void submit() {
        if (Session.getUser(_mActivity).isVerify()) {
            DialogUtils.alert(_mActivity, "已经认证请不要重复提交");
            return;
        }

        if (!fillData()) {
            return;
        }

        PostSubscribe.me(this).postJson("/user/verify/save-info", req, new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String msg) {
                try {
                    UserBean user = Session.getUser(_mActivity);
                    JSONObject json = JSONObject.parseObject(msg);
                    if (StrKit.isOk(json)) {
                        RxSPTool.remove(_mActivity, TAG);
                        if (user.isShipper()) {
                            // A child shipper account gets a dialog that finishes the activity.
                            // The return skips the driver check below, while other shippers go on
                            // to VerifyShipperFragment.
                            if (user.isChild()) {
                                DialogUtils.alert(_mActivity, "子账号认证完成", new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        _mActivity.finish();
                                        dialog.dismiss();
                                    }
                                });
                                return;
                            } else {
                                start(new VerifyShipperFragment());
                            }
                        }

                        if (user.isDriver()) {
                            // Drivers go to VerifyDriverFragment, which receives the name as
                            // currently shown in the form.
                            start(VerifyDriverFragment.newInstance(holder.name.getText().toString().trim()));
                        }

                    } else {
                        verifyCount++;
                        RxSPTool.putString(_mActivity, TAG, JSONObject.toJSONString(req));
                        DialogUtils.alert(_mActivity, json.getString("message"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A malformed response or any exception in the branches above ends here with a
                    // toast, so no navigation happens.
                    ToastUtils.toast("解析错误");
                }
            }

            @Override
            public void onError(String message) {

            }
        }, _mActivity, true));
    }

    /**
     * Copies one image URL from userInfo into req and onto the upload button. The tag is
     * lowercased first, so ID_CARD_FRONT becomes id_card_front, matching the keys used by the
     * picker callbacks and fillData. If the key is missing, both are left untouched and fillData
     * will later ask for that image.
     */
    private void setImageHolder(UploadButtonView holder, String tag) {
        tag = tag.toLowerCase();
        if (userInfo.get(tag) == null) return;
        req.put(tag.toLowerCase(), userInfo.getString(tag));
        holder.setImage(userInfo.getString(tag));
    }

    /**
     * Fills each text view and req from userInfo, restores the three images, then saves req as the
     * draft. A key missing from userInfo gives an empty view and a null value in req, which
     * fillData later replaces from the views.
     */
    public void initData() {
        holder.name.setText(userInfo.getString("name"));
        holder.idCardNo.setText(userInfo.getString("id_card_no"));
        holder.address.setText(userInfo.getString("address"));
        holder.nation.setText(userInfo.getString("nation"));
        holder.sex.setText(userInfo.getString("sex"));
        holder.birthday.setText(userInfo.getString("birthday"));
        holder.issuingAuthority.setText(userInfo.getString("issuing_authority"));
        holder.issuingDate.setText(userInfo.getString("issuing_date"));
        holder.expiryDate.setText(userInfo.getString("expiry_date"));
        req.put("name", userInfo.getString("name"));
        req.put("id_card_no", userInfo.getString("id_card_no"));
        req.put("address", userInfo.getString("address"));
        req.put("nation", userInfo.getString("nation"));
        req.put("sex", userInfo.getString("sex"));
        req.put("birthday", userInfo.getString("birthday"));
        req.put("issuing_authority", userInfo.getString("issuing_authority"));
        req.put("issuing_date", userInfo.getString("issuing_date"));
        req.put("expiry_date", userInfo.getString("expiry_date"));
        setImageHolder(holder.avatar, "AVATAR");
        setImageHolder(holder.idCard, "ID_CARD_FRONT");
        setImageHolder(holder.idCardBack, "ID_CARD_BACK");
        RxSPTool.putString(_mActivity, TAG, JSONObject.toJSONString(req));
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reapplied each time the fragment becomes visible, including on return from a screen
        // started on top of it.
        BaseActivityKit.setStatusBarColor((BaseActivity) _mActivity, R.color.bg5, true);
    }
}
