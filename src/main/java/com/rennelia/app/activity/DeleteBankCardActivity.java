/*
 * Confirms deletion of a saved bank card behind a payment-password prompt. start() passes the card
 * id and a tag as extras, and the bank name and card number through static fields that initView
 * copies into the form. The scan button photographs a card: CameraActivity writes to ImageUtils'
 * save file, and onActivityResult runs bank-card OCR on it to refill the displayed fields.
 * Submitting opens a PasswordPopup, then posts the password and the id extra to
 * /pay/mybank/card-delete. After a confirmed success, a RefreshBean carrying the tag is posted on
 * EventBus and the screen closes.
 */
package com.rennelia.app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONObject;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.rennelia.app.R;
import com.rennelia.app.base.BaseApplication;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.RefreshBean;
import com.rennelia.app.databinding.ActivityDeleteBankCardBinding;
import com.rennelia.app.util.DialogUtils;
import com.rennelia.app.util.ImageUtils;
import com.rennelia.app.util.ToastUtils;
import com.rennelia.app.util.kit.StrKit;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;
import com.rennelia.app.util.picker_image.PickerImage;
import com.rennelia.app.util.picker_image.RecognizeService;
import com.rennelia.app.view.wxkeyboard.widget.PasswordPopup;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class DeleteBankCardActivity extends BaseActivity {

    private static final String TAG = "DeleteBankCardActivity";
    /**
     * onActivityResult matches this code to recognize the result of the bank-card camera.
     */
    private static final int REQUEST_CODE_BANKCARD = 1009;
    private static final String SUCCESS_CODE = "0000";
    /**
     * Extra key for the card id; submit reads it back as a Serializable cast to Long.
     */
    private static final String KEY_ID = "id";
    /**
     * This extra is passed unchanged into the RefreshBean that sendEvent posts.
     */
    private static final String KEY_TAG = "tag";
    /**
     * Static and overwritten by each start() call. The id submitted is read from the KEY_ID extra,
     * not from bankId.
     */
    static Long bankId;
    /**
     * Static like bankId and read only in initView, so a later start() changes what any new
     * instance shows.
     */
    static String bankName, cardNo;
    private ActivityDeleteBankCardBinding holder;
    /**
     * Alias of this, set first in onCreate; listeners and callbacks use it as the Context and to
     * finish.
     */
    private DeleteBankCardActivity me;
    /**
     * A new popup is created on each submit click and the field is cleared in onPause; callbacks
     * check for null before dismissing it.
     */
    private PasswordPopup passwordPopup;
    /**
     * 识别图片服务
     */
    private PickerImage pickerImage;
    /**
     * Holds pwd from the popup and id from the extra; OCR results never reach it, so scanning
     * changes only what is displayed.
     */
    private Map<String, Object> req = new HashMap<>();

    /**
     * The tag and id travel as extras, while the bank name and card number travel only through the
     * statics.
     */
    public static void start(Context context, String tag, Long id, String bankname, String cardno) {
        bankId = id;
        bankName = bankname;
        cardNo = cardno;
        Intent intent = new Intent(context, DeleteBankCardActivity.class);
        intent.putExtra(KEY_TAG, tag);
        intent.putExtra(KEY_ID, id);
        context.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return from the bank-card camera is handled. The photo is read from
        // the same save file the scan button gave the camera.
        if (requestCode == REQUEST_CODE_BANKCARD && resultCode == Activity.RESULT_OK) {
            RecognizeService.recBankCard(this, ImageUtils.getSaveFile(getApplicationContext()), new RecognizeService.ServiceListener() {
                @Override
                public void onResult(String result) {
                    try {
                        JSONObject jsonObject = JSONObject.parseObject(result);
                        // getBankCardType().name() is called while the message is built, so a
                        // result without a type throws before the alert or the field fills. The
                        // catch then leaves the form unchanged.
                        BankCardResult bankCardResult = jsonObject.toJavaObject(BankCardResult.class);

                        String message = String.format("卡号：%s\n类型：%s\n发卡行：%s", bankCardResult.getBankCardNumber(), bankCardResult.getBankCardType().name(), bankCardResult.getBankName());
                        DialogUtils.alert(me, message);

                        // 自动填写
                        holder.cardNo.setText(bankCardResult.getBankCardNumber());
                        holder.bankName.setText(bankCardResult.getBankName());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // me and pickerImage must be set before initView, because its listeners use both.
        me = this;
        // 绑定识别图片服务
        pickerImage = new PickerImage(this, TAG);
        BaseActivity.addActivity(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        holder = ActivityDeleteBankCardBinding.inflate(getLayoutInflater());
        LinearLayout root = holder.getRoot();
        initView();
        setContentView(root);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseActivity.removeActivity(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // After a pause the reference is gone, so a response arriving later skips the dismiss
        // calls.
        passwordPopup = null;
    }

    /**
     * send eventbus
     */
    private void sendEvent() {
        // The tag from the starting intent is forwarded as it is, and is null if start() was given
        // none.
        EventBus.getDefault().post(new RefreshBean(getIntent().getStringExtra(KEY_TAG)));
        me.finish();
    }

    private void initView() {
        holder.topbar.setTitle("银行卡删除").getPaint().setFakeBoldText(true);

        Button bt_back = holder.topbar.addLeftTextButton(StrKit.getIconString(me, R.string.icon_back), 2);
        bt_back.setTextSize(20);
        bt_back.setTextColor(ContextCompat.getColor(me, R.color.gray3));
        bt_back.setTypeface(BaseApplication.getFont());
        bt_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                me.finish();
            }
        });
        holder.cardNo.setText(cardNo);
        holder.bankName.setText(bankName);

        // 开始扫描银行卡
        holder.scanBankCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the OCR token before launching the camera; the camera writes its photo to
                // the path that onActivityResult reads back.
                pickerImage.checkOcrTokenStatus();
                Intent intent = new Intent(me, CameraActivity.class);
                intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, ImageUtils.getSaveFile(getApplication()).getAbsolutePath());
                intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_BANK_CARD);
                startActivityForResult(intent, REQUEST_CODE_BANKCARD);
            }
        });

        // A rounded background in the theme color replaces the button's layout background.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(BaseConstant.THEME_COLOR);
        drawable.setCornerRadius(5);
        holder.submit.setBackgroundDrawable(drawable);

        holder.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup's callback passes in the entered password; it is stored in req and
                // submit() posts at once.
                passwordPopup = new PasswordPopup(me, pwd -> {
                    req.put("pwd", pwd);
                    submit();
                });
                passwordPopup.showAtLocation(holder.submit, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
    }

    /**
     * 提交
     */
    private void submit() {
        // The cast relies on the extra being a Long, as start() puts it; a missing extra puts null
        // under id.
        req.put("id", (Long) getIntent().getSerializableExtra(KEY_ID));

        PostSubscribe.me(this).post("/pay/mybank/card-delete", req, new OnHttpSubscribe(
                new OnHttpListener() {
                    @Override
                    public void onComplete(String result) {
                        try {
                            JSONObject jsonObject = JSONObject.parseObject(result);

                            // On success, the popup is dismissed and the refresh posted only after
                            // the alert's button is tapped. On failure, the message shows and the
                            // popup closes at once, so a retry opens a fresh one.
                            if (StrKit.isOk(jsonObject)) {
                                DialogUtils.alert(me, "删除成功", new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        if (passwordPopup != null) {
                                            passwordPopup.dismiss();
                                        }
                                        sendEvent();
                                    }
                                });
                            } else {
                                DialogUtils.alert(me, jsonObject.getString("message"));
                                if (passwordPopup != null) {
                                    passwordPopup.dismiss();
                                }
                            }
                        } catch (Exception e) {
                            // Parse failures show a toast and leave the popup open.
                            ToastUtils.toast("数据解析错误");
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                    }
                }, me, true));
    }
}
