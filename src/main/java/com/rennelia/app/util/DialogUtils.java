/*
 * Static helpers that build and show QMUI dialogs in one style. They cover message dialogs with
 * fixed button sets, a text or number input dialog, single-choice lists and a navigation picker.
 * goVerify gates actions on the session user's verification state. The built-in cancel buttons
 * dismiss themselves, but buttons wired to a caller's listener close the dialog only if that
 * listener does so.
 */
package com.rennelia.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.InputFilter;
import android.text.InputType;
import android.widget.EditText;
import android.widget.Toast;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.rennelia.app.R;
import com.rennelia.app.activity.PasswordActivity;
import com.rennelia.app.activity.VerifyActivity;
import com.rennelia.app.fragment.base.Session;

public class DialogUtils {
    /**
     * Style passed to create() by the message and input dialogs; the list dialogs pass
     * R.style.QMUI_Dialog directly.
     */
    private static final int mCurrentDialogStyle = R.style.QMUI_Dialog;

    private DialogUtils() {
    }

    public interface NumberDialogListener {
        void onClick(String text);
    }

    /**
     * callback is the only abstract method, so a lambda can implement this interface and still be
     * passed where a NumberDialogListener is expected; onClick forwards the text to it.
     */
    public interface EditStringListener extends NumberDialogListener {
        void callback(String text);

        default void onClick(String text) {
            callback(text);
        }
    }

    /**
     * Single confirm button that only dismisses; the caller learns nothing of the tap.
     */
    public static void alert(Context context, String message) {
        new QMUIDialog.MessageDialogBuilder(context).setTitle("系统提示").setMessage(message).addAction("确定", (dialog, index) -> {
            dialog.dismiss();
        }).create(mCurrentDialogStyle).show();
    }


    public static void alertCopyAndShare(Context context, String message, QMUIDialogAction.ActionListener actionListener, QMUIDialogAction.ActionListener actionListener1) {
        new QMUIDialog.MessageDialogBuilder(context).setTitle("系统提示")
                .setMessage(message).addAction("取消", (dialog, index) -> {
            dialog.dismiss();
        }).addAction("复制", actionListener)
                .addAction("分享给朋友", actionListener1).create(mCurrentDialogStyle).show();
    }

    public static void alertCopy(Context context, String message, QMUIDialogAction.ActionListener actionListener) {
        new QMUIDialog.MessageDialogBuilder(context).setTitle("系统提示")
                .setMessage(message).addAction("取消", (dialog, index) -> {
            dialog.dismiss();
        }).addAction("复制", actionListener)
                .create(mCurrentDialogStyle).show();
    }

    /**
     * The one button is the caller's listener, so the dialog stays open unless that listener
     * dismisses it.
     */
    public static void alert(Context context, String message, QMUIDialogAction.ActionListener actionListener) {
        new QMUIDialog.MessageDialogBuilder(context).setTitle("系统提示")
                .setMessage(message)
                .addAction("确定", actionListener)
                .create(mCurrentDialogStyle).show();
    }

    public static void confirm(Context context, String title, String message, QMUIDialogAction.ActionListener actionListener) {
        new QMUIDialog.MessageDialogBuilder(context).setTitle(title).setMessage(message).addAction("取消", (dialog, index) -> {
            dialog.dismiss();
        }).addAction("确定", actionListener).create(mCurrentDialogStyle).show();
    }

    public static void confirmRecharge(Context context, String title, String message, QMUIDialogAction.ActionListener actionListener) {
        new QMUIDialog.MessageDialogBuilder(context).setTitle(title).setMessage(message)
                .addAction("取消", (dialog, index) -> {
            dialog.dismiss();
        }).addAction("去充值", actionListener).create(mCurrentDialogStyle).show();
    }

    /**
     * Neither button dismisses by itself; both listeners must close the dialog.
     */
    public static void isPayConfirm(Context context, String title, String message, QMUIDialogAction.ActionListener cancelActionListener,
                                    QMUIDialogAction.ActionListener actionListener) {
        new QMUIDialog.MessageDialogBuilder(context).setTitle(title).setMessage(message)
                .addAction("暂不支付", cancelActionListener)
                .addAction("付到平台", actionListener).create(mCurrentDialogStyle).show();
    }

    public static void confirm(Context context, String message, QMUIDialogAction.ActionListener actionListener) {
        confirm(context, "系统提示", message, actionListener);
    }


    /**
     * Returns true only for a verified user. A user under review gets an alert and false. Any
     * other user gets a prompt whose second button opens VerifyActivity, and false is returned at
     * once without waiting for that choice.
     */
    public static boolean goVerify(Activity activity) {
        if (Session.getUser(activity).isVerify()) {
            return true;
        } else if (Session.getUser(activity).isVerifying()) {
            alert(activity, "请审核通过后操作！");
            return false;
        } else {
            new QMUIDialog.MessageDialogBuilder(activity).setTitle("系统提示").setMessage("请认证后操作").
                    addAction("取消", (dialog, index) -> {
                        dialog.dismiss();
                    }).addAction("去认证", (dialog, index) -> {
                VerifyActivity.start(activity);
                dialog.dismiss();
            }).create(mCurrentDialogStyle).show();
            return false;
        }
    }

    /**
     * The number variant allows digits with a decimal point; both variants share editDialog.
     */
    public static void editNumberDialog(Context context, String title, String placeHolder, String text, NumberDialogListener actionListener) {
        editDialog(context, title, placeHolder, text, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, actionListener);
    }

    public static void editTextDialog(Context context, String title, String placeHolder, String text, NumberDialogListener actionListener) {
        editDialog(context, title, placeHolder, text, InputType.TYPE_CLASS_TEXT, actionListener);
    }

    /**
     * Empty input keeps the dialog open and shows a toast made from the placeholder text.
     * Non-empty input goes to the listener as a string, and then the dialog is dismissed.
     */
    private static void editDialog(Context context, String title, String placeHolder, String text, int inputType, NumberDialogListener actionListener) {
        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(context);
        builder.setTitle(title).setPlaceholder(placeHolder).setInputType(inputType).setDefaultText(text)
                .addAction("取消", (dialog, index) -> dialog.dismiss())
                .addAction("确定", (dialog, index) -> {
                    // The EditText is read when the button is pressed, so the listener gets the
                    // text as edited rather than the default.
                    CharSequence chat = builder.getEditText().getText();
                    if (chat != null && chat.length() > 0) {
                        actionListener.onClick(chat.toString());
                        dialog.dismiss();
                    } else {
                        Toast.makeText(context, "请填入" + placeHolder, Toast.LENGTH_SHORT).show();
                    }
                }).create(mCurrentDialogStyle);
        // setFilters replaces any earlier filters; both the number and the text variants get a
        // DecimalDigitsInputFilterUtil built with 2 and a 10-character length limit.
        EditText editText = builder.getEditText();
        editText.setSingleLine(true);
        InputFilter[] filters = {new DecimalDigitsInputFilterUtil(2), new InputFilter.LengthFilter(10)};
        editText.setFilters(filters);
        builder.show();

        // Selecting the whole default text after show lets typing replace it; a null default skips
        // this.
        if (text != null)
            builder.getEditText().setSelection(0, text.length());
    }


    /**
     * The confirm button closes the dialog and opens PasswordActivity; cancel only closes it.
     */
    public static void setPwd(Activity activity) {
        DialogUtils.confirm(activity, "您还未设置支付密码，请设置", (dialog, index) -> {
            dialog.dismiss();
            activity.startActivity(new Intent(activity, PasswordActivity.class));
        });
    }

    /**
     * Index 0 is pre-checked, and the tapped index goes straight to the caller's listener, which
     * must dismiss the dialog.
     */
    public static void showSingleChoiceDialog(Context context, DialogInterface.OnClickListener cancelActionListener) {
        String[] items = new String[]{"全体承运人公开竞标", "选择特定竞标候选人"};
        new QMUIDialog.CheckableDialogBuilder(context)
                .setCheckedIndex(0)
                .addItems(items, cancelActionListener)
                .create(R.style.QMUI_Dialog).show();
    }

    /**
     * Same shape as showSingleChoiceDialog with a different pair of items; the caller maps index 0
     * and 1 to its own actions.
     */
    public static void showScanDialog(Context context, DialogInterface.OnClickListener cancelActionListener) {
        String[] items = new String[]{"扫描二维码", "从图库选择"};
        new QMUIDialog.CheckableDialogBuilder(context)
                .setCheckedIndex(0)
                .addItems(items, cancelActionListener)
                .create(R.style.QMUI_Dialog).show();
    }

    /**
     * Index -1 leaves no item pre-checked. Each of the three choices first checks through
     * IntentUtils.isAvilible that the matching app package is installed. If it is, a VIEW intent
     * opens with a URI built from the coordinates and destination name; if not, a toast is shown.
     * Every handled index dismisses the dialog.
     */
    public static void showNavTypeDialog(Context context, final double latitude, final double longitude, final String endAreaName) {
        String[] items = new String[]{"百度 地图导航", "高德 地图导航", "腾讯 地图导航"};
        new QMUIDialog.CheckableDialogBuilder(context)
                .setCheckedIndex(-1)
                .addItems(items, (dialog, which) -> {
                    if (which == 0) {
                        if (IntentUtils.isAvilible(context, "com.baidu.BaiduMap")) {
                            // Coordinates are joined through their double string form, so latitude
                            // 31.2 and longitude 121.5 give "latlng:31.2,121.5", and the name is
                            // appended as given.
                            Uri uri = Uri.parse("baidumap://map/direction?destination=" +
                                    "latlng:" + latitude + "," + longitude + "|name:" + endAreaName + "&mode=driving");
                            context.startActivity(new Intent("android.intent.action.VIEW", uri));
                        } else {
                            ToastUtils.toast("您暂未安装百度地图app！");
                        }
                        dialog.dismiss();
                    } else if (which == 1) {
                        if (IntentUtils.isAvilible(context, "com.autonavi.minimap")) {
                            Uri uri = Uri.parse("amapuri://route/plan/?dlat=" + latitude + "&dlon=" + longitude + "&dname=" + endAreaName + "&dev=0&t=0");
                            context.startActivity(new Intent("android.intent.action.VIEW", uri));
                        } else {
                            ToastUtils.toast("您暂未安装高德地图app！");
                        }
                        dialog.dismiss();
                    } else if (which == 2) {
                        if (IntentUtils.isAvilible(context, "com.tencent.map")) {
                            String uri = "qqmap://map/routeplan?type=drive&tocoord=" + latitude + "," + longitude + "&to=" + endAreaName;
                            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(uri)));
                        } else {
                            ToastUtils.toast("您暂未安装腾讯地图app！");
                        }

                        dialog.dismiss();
                    }
                })
                .create(R.style.QMUI_Dialog).show();
    }
}
