/*
 * Builds a machine order form from a server description and posts the values the user enters.
 * onCreate reads flow_id and fromTag from the intent and calls getMachineForm, whose response
 * fills formTitleBean and the item list; initData then turns each item either into a direct entry
 * in the req map or into an input view added to both paidList and viewList. The views write back
 * through the public put* methods, showScanDialog and showImageSelect, and scan and image results
 * return through onActivityResult under request codes 12, 13 and 14. Submitting checks each view
 * in viewList with isEmpty, then posts req as JSON to the form's action path.
 */
package com.rennelia.app.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.tool.ui.ToastUtil;

import com.alibaba.fastjson.JSONObject;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.rennelia.app.R;
import com.rennelia.app.base.BaseApplication;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.OrderFormItemsBean;
import com.rennelia.app.bean.OrderFormSelectBean;
import com.rennelia.app.bean.OrderFormTitleBean;
import com.rennelia.app.bean.UploadBean;
import com.rennelia.app.service.glide.GlideV4Engine;
import com.rennelia.app.util.DialogUtils;
import com.rennelia.app.util.ToastUtils;
import com.rennelia.app.util.kit.Kv;
import com.rennelia.app.util.kit.StrKit;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;
import com.rennelia.app.view.InfoItemBaseView;
import com.rennelia.app.view.InfoItemCallback;
import com.rennelia.app.view.InfoItemCheckBoxView;
import com.rennelia.app.view.InfoItemDateTimeView;
import com.rennelia.app.view.InfoItemImageUploadView;
import com.rennelia.app.view.InfoItemInputMoneyView;
import com.rennelia.app.view.InfoItemInputPhoneView;
import com.rennelia.app.view.InfoItemInputView;
import com.rennelia.app.view.InfoItemPasswordView;
import com.rennelia.app.view.InfoItemScanDataView;
import com.rennelia.app.view.InfoItemSelectView;
import com.rennelia.app.view.InfoItemTruckNoView;
import com.rennelia.app.view.InfoItemView;
import com.rennelia.app.view.dialog.LoadingDialog;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class OrderMachineSubmitActivity extends BaseActivity {

    private static final String TAG = "OrderMachineSubmitActivity";
    /**
     * Static, so all instances share it, and each onCreate overwrites it with the latest intent's
     * flow_id before the form request reads it.
     */
    static String flowId;
    OrderFormTitleBean formTitleBean;
    String fromTag;
    QMUITopBar topbar;

    LinearLayout ll_zhu;
    TextView tvErrorInfo;
    LinearLayout paidList;

    LinearLayout showSubmit;
    TextView submit;
    /**
     * Replaced wholesale by the parsed items in getMachineForm; the initial empty list only
     * matters before that response.
     */
    List<OrderFormItemsBean> list = new ArrayList<>();
    /**
     * Request body sent by submitData, keyed by item name. Hidden, locate, area_code and
     * single-option select values go in while the form is built, the rest as the user edits, and
     * an image key is removed again when its upload is deleted.
     */
    private Map<String, Object> req = new HashMap<>();

    /**
     * Handed to the password view so that view can trigger the silent check in submitCallback;
     * initData reads this field, so it has to be set before initData runs.
     */
    InfoItemCallback infoItemCallback;

    int noParam = 0;
    /**
     * Becomes "Y" when initData meets an event item; submitData then sends a broadcast after a
     * successful post.
     */
    String isLocateNotify = "N";
    TextView tvScan;
    /**
     * Url of the most recent successful upload, cleared again by that upload's delete button.
     */
    String imageUrl = "";
    TextView imageContent;
    TextView imageDel;
    TextView imageLook;
    /**
     * Req key of the image item currently being chosen, set by showImageSelect and read by
     * uploadImage.
     */
    String imageName;
    /**
     * Views checked before submit, in the order they were added. It mirrors the children of
     * paidList one to one, which putSelectData relies on when it removes the last entry from both.
     */
    private List<InfoItemBaseView> viewList = new ArrayList<>();
    private QMUITipDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_machine_submit);
        addActivity(this);

        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        topbar = (QMUITopBar) findViewById(R.id.topbar);
        topbar.setBackgroundColor(BaseConstant.THEME_COLOR);
        tvErrorInfo = (TextView) findViewById(R.id.tv_error_info);
        paidList = (LinearLayout) findViewById(R.id.paid_list);

        ll_zhu = (LinearLayout) findViewById(R.id.ll_zhu);
        ll_zhu.setBackgroundColor(BaseConstant.THEME_COLOR);

        showSubmit = (LinearLayout) findViewById(R.id.show_submit);


        submit = (TextView) findViewById(R.id.submit);
        // Gives the submit button a rounded background, radius 5, in the theme color.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(BaseConstant.THEME_COLOR);
        drawable.setCornerRadius(5);
        submit.setBackgroundDrawable(drawable);
        // EventBus rejects registering a class that has no @Subscribe method, and onUploadEvent
        // supplies one; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);

        // The second argument is the button id; the back button just finishes this screen.
        Button leftBack = topbar.addLeftTextButton(StrKit.getIconString(this, R.string.icon_back), 2);
        leftBack.setTextSize(20);
        leftBack.setTextColor(ContextCompat.getColor(this, R.color.white));
        leftBack.setTypeface(BaseApplication.getFont());
        leftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        Intent intent = getIntent();

        flowId = intent.getStringExtra("flow_id");
        // Compared in submitData to decide whether to post an EventBus event on success.
        fromTag = intent.getStringExtra("fromTag");


        // Starts the form request; its handler calls initData, which reads infoItemCallback,
        // assigned only below, so this order relies on the response being handled after onCreate
        // has finished.
        getMachineForm();

        infoItemCallback = new InfoItemCallback() {
            @Override
            public void submit() {
                submitCallback();
            }
        };

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitForm();
            }
        });

    }

    /**
     * Stops at the first view whose isEmpty is true, shows that view's message, and moves focus to
     * it when the dialog is dismissed. Only if every view passes is the form posted. For example,
     * with views A filled and B empty, B's message appears and nothing is sent.
     */
    private void submitForm() {
        boolean passed = true;
        for (InfoItemBaseView iv : viewList) {
            if (iv.isEmpty()) {
                passed = false;
                DialogUtils.alert(this, iv.message(),
                        new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                                iv.focus();
                            }
                        });
                break;
            }
        }
        if (passed) {
            submitData();
        }
    }

    /**
     * Same check as submitForm but without any dialog or focus change, so an incomplete form is
     * just not sent when a callback view triggers it.
     */
    private void submitCallback() {
        boolean passed = true;
        for (InfoItemBaseView iv : viewList) {
            if (iv.isEmpty()) {
                passed = false;
                break;
            }
        }
        if (passed) {
            submitData();
        }
    }

    /**
     * Posts req to the path from formTitleBean.getAction(), so formTitleBean must already be set
     * by getMachineForm. A reply failing StrKit.isOk shows the server message and leaves the
     * screen open; a reply that cannot be parsed shows a toast.
     */
    private void submitData() {
        PostSubscribe.me(this).postJson(
                formTitleBean.getAction(),
                req,
                new OnHttpSubscribe(new OnHttpListener() {
                    @Override
                    public void onComplete(String result) {
                        try {
                            JSONObject jsonObject = JSONObject.parseObject(result);
                            if (!StrKit.isOk(jsonObject)) {
                                DialogUtils.alert(OrderMachineSubmitActivity.this, jsonObject.getString("message"));
                                return;
                            }

                            // The broadcast goes out only after a successful post and only if the
                            // form carried an event item.
                            if (isLocateNotify.equals("Y")) {
                                Intent bintent = new Intent();
                                bintent.setAction("com.rennelia.app.WLHY_BROADCAST");
                                sendBroadcast(bintent);
                            }
                            // The screen finishes only after the user dismisses the success
                            // dialog; when the caller identified itself as OrderDetailFragment,
                            // the fromTag string itself is posted on EventBus just before
                            // finishing.
                            DialogUtils.alert(OrderMachineSubmitActivity.this, "操作成功",
                                    new QMUIDialogAction.ActionListener() {
                                        @Override
                                        public void onClick(QMUIDialog dialog, int index) {
                                            dialog.dismiss();
                                            if (fromTag.equals("OrderDetailFragment")) {
                                                EventBus.getDefault().post(fromTag);
                                            }
                                            finish();
                                        }
                                    });
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.toast("解析错误");
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        ToastUtils.toast(errorMsg);
                    }
                }, this, true));
    }

    /**
     * Sends flow_id to the form endpoint. On a successful status the header bean and the items
     * array are read from the same data object, and views are built only when at least one item
     * exists. On a failed status the title switches to a notice and the server message is shown in
     * tvErrorInfo instead.
     */
    private void getMachineForm() {
        PostSubscribe.me(this)
                .post("/portal/machine/form",
                        Kv.by("flow_id", flowId),
                        new OnHttpSubscribe(new OnHttpListener() {
                            @Override
                            public void onComplete(String result) {
                                try {
                                    com.alibaba.fastjson.JSONObject jsonObject = JSONObject.parseObject(result);
                                    if (StrKit.isOk(jsonObject)) {
                                        formTitleBean = jsonObject
                                                .getJSONObject("data")
                                                .toJavaObject(OrderFormTitleBean.class);
                                        list = jsonObject.getJSONObject("data").
                                                getJSONArray("items").toJavaList(OrderFormItemsBean.class);
                                        if (list.size() > 0) {
                                            initData();
                                        }
                                    } else {
                                        topbar.setTitle("系统提示");
                                        tvErrorInfo.setVisibility(View.VISIBLE);
                                        tvErrorInfo.setText(jsonObject.getString("message"));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ToastUtils.toast("解析错误");
                                }
                            }

                            @Override
                            public void onError(String errorMsg) {
                                ToastUtils.toast(errorMsg);
                            }
                        }, this, true));
    }

    /**
     * Dispatches each item on its type string, in the order the server sent them. Hidden, locate
     * and area_code items get no view: their value goes straight into req, the last two from the
     * last located area and area code held in BaseConstant. Any type not listed falls through to a
     * plain input view.
     */
    private void initData() {
        topbar.setTitle(formTitleBean.getTitle());
        // The submit row is made visible only when the form has an action title.
        if (formTitleBean.getActionTitle() != null) {
            showSubmit.setVisibility(View.VISIBLE);
            submit.setText(formTitleBean.getActionTitle());
        }
        for (OrderFormItemsBean bean : list) {
            // Type is compared with the item's value on the left, so each item needs a non-null
            // type.
            if (bean.getType().equals("hidden")) {
                req.put(bean.getName(), bean.getValue());
            } else if (bean.getType().equals("locate")) {
                req.put(bean.getName(), BaseConstant.lastLocateArea);
            } else if (bean.getType().equals("area_code")) {
                req.put(bean.getName(), BaseConstant.lastLocateAreaCode);
            } else if (bean.getType().equals("truck_no")) {
                addTruckNoListView(bean);
            } else if (bean.getType().equals("datetime")) {
                addDateTimeListView(bean);
            } else if (bean.getType().equals("password")) {
                addPasswordListView(bean, infoItemCallback);
            } else if (bean.getType().equals("scan")) {
                addScanDataListView(bean, infoItemCallback);
            } else if (bean.getType().equals("image")) {
                addImageUploadListView(bean, infoItemCallback);
            } else if (bean.getType().equals("select")) {
                // A select with no options gets only a toast and no view, so it takes no part in
                // validation.
                if (bean.getData() != null && bean.getData().size() >= 1) {
                    addSelectListView(bean);
                    //设置单个单选的值
                } else {
                    ToastUtils.toast("暂无选择数据");
                }
            } else if (bean.getType().equals("event")) {
                //广播通知，某处随即更新
                isLocateNotify = "Y";
                // An event item builds no view; it is stored globally in BaseConstant and only
                // sets the broadcast flag.
                BaseConstant.mOrderFormItemsBean = bean;
            } else if (bean.getType().equals("label")) {
                // Label items show their value instead of a placeholder, but they are still added
                // to viewList, so their isEmpty takes part in validation.
                addNormalListView(bean);
            } else if (bean.getType().equals("money")) {
                addMoneyInputListView(bean);
            } else if (bean.getType().equals("phone")) {
                addPhoneInputListView(bean);
            } else {
                addInputListView(bean);
            }
        }
    }

    private void addNormalListView(OrderFormItemsBean bean) {
        com.rennelia.app.view.InfoItemView infoItemView = new com.rennelia.app.view.InfoItemView(this);
        infoItemView.setTitle(bean.getTitle());
        infoItemView.setContent(bean.getValue());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        paidList.addView(infoItemView, lp);
        viewList.add(infoItemView);
    }

    private void addPhoneInputListView(OrderFormItemsBean bean) {
        InfoItemInputPhoneView infoItemInputPhoneView = new InfoItemInputPhoneView(this, bean);
        infoItemInputPhoneView.setTitle(bean.getTitle());
        infoItemInputPhoneView.setContent(bean.getPlaceholder());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        paidList.addView(infoItemInputPhoneView, lp);
        viewList.add(infoItemInputPhoneView);
    }

    private void addMoneyInputListView(OrderFormItemsBean bean) {
        InfoItemInputMoneyView infoItemInputMoneyView = new InfoItemInputMoneyView(this, bean);
        infoItemInputMoneyView.setTitle(bean.getTitle());
        infoItemInputMoneyView.setContent(bean.getPlaceholder());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        paidList.addView(infoItemInputMoneyView, lp);
        viewList.add(infoItemInputMoneyView);
    }

    private void addInputListView(OrderFormItemsBean bean) {
        InfoItemInputView infoItemInputView = new InfoItemInputView(this, bean);
        infoItemInputView.setTitle(bean.getTitle());
        infoItemInputView.setContent(bean.getPlaceholder());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        paidList.addView(infoItemInputView, lp);
        viewList.add(infoItemInputView);
    }

    private void addDateTimeListView(OrderFormItemsBean bean) {
        InfoItemDateTimeView infoItemDateTimeView = new InfoItemDateTimeView(this, bean);
        infoItemDateTimeView.setTitle(bean.getTitle());
        infoItemDateTimeView.setContent(bean.getPlaceholder());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        paidList.addView(infoItemDateTimeView, lp);
        viewList.add(infoItemDateTimeView);
    }

    /**
     * Called only from putSelectData for the agreement checkbox it builds on the fly; like the
     * others it appends to both paidList and viewList.
     */
    private void addCheckBoxListView(OrderFormItemsBean bean) {
        InfoItemCheckBoxView infoItemCheckBoxView = new InfoItemCheckBoxView(this, bean);
        infoItemCheckBoxView.setTitle(bean.getTitle());
        infoItemCheckBoxView.setContent(bean.getPlaceholder());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        paidList.addView(infoItemCheckBoxView, lp);
        viewList.add(infoItemCheckBoxView);
    }


    private void addTruckNoListView(OrderFormItemsBean bean) {
        InfoItemTruckNoView infoItemTruckNoView = new InfoItemTruckNoView(this, bean);
        // Pre-fills req with the server value unless it is null, empty or equal to one fixed
        // literal; the view shows the value in every case.
        if (bean.getValue() != null && !bean.getValue().equals("") && !bean.getValue().equals("鲁B22222")) {
            //默认
            req.put(bean.getName(), bean.getValue());
        }
        infoItemTruckNoView.setData(bean.getTitle(), bean.getValue());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        paidList.addView(infoItemTruckNoView, lp);
        viewList.add(infoItemTruckNoView);
    }


    /**
     * The password view is the only one whose constructor receives the callback.
     */
    private void addPasswordListView(OrderFormItemsBean bean, InfoItemCallback infoItemCallback) {
        InfoItemPasswordView infoItemPasswordView = new InfoItemPasswordView(this, bean, infoItemCallback);
        infoItemPasswordView.setData(bean.getTitle(), bean.getPlaceholder());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        paidList.addView(infoItemPasswordView, lp);
        viewList.add(infoItemPasswordView);
    }

    private void addScanDataListView(OrderFormItemsBean bean, InfoItemCallback infoItemCallback) {
        InfoItemScanDataView infoItemScanDataView = new InfoItemScanDataView(this, bean);
        infoItemScanDataView.setTitle(bean.getTitle());
        infoItemScanDataView.setContent(bean.getPlaceholder());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        paidList.addView(infoItemScanDataView, lp);
        viewList.add(infoItemScanDataView);
    }

    private void addImageUploadListView(OrderFormItemsBean bean, InfoItemCallback infoItemCallback) {
        InfoItemImageUploadView infoItemImageUploadView = new InfoItemImageUploadView(this, bean);
        infoItemImageUploadView.setTitle(bean.getTitle());
        infoItemImageUploadView.setContent(bean.getPlaceholder());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        paidList.addView(infoItemImageUploadView, lp);
        viewList.add(infoItemImageUploadView);
    }

    private void addSelectListView(OrderFormItemsBean bean) {
        InfoItemSelectView infoItemSelectView = new InfoItemSelectView(this, bean);
        // With exactly one option, that option is shown as chosen and its value put into req, so
        // no pick is needed; with two or more, the placeholder is shown and req gets a value only
        // through putSelectData. The casts assume getData holds OrderFormSelectBean entries.
        if (bean.getData().size() == 1) {
            infoItemSelectView.setData(bean.getTitle(), ((OrderFormSelectBean) bean.getData().get(0)).getTitle());
            req.put(bean.getName(), ((OrderFormSelectBean) bean.getData().get(0)).getValue());
        } else {
            infoItemSelectView.setData(bean.getTitle(), bean.getPlaceholder());
        }
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        paidList.addView(infoItemSelectView, lp);
        viewList.add(infoItemSelectView);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        removeActivity(this);
    }

    /**
     * These setters are called by the item views and store straight into req; a repeated key
     * replaces the earlier value.
     */
    public void putDateTime(String date, String dateValue) {
        req.put(date, dateValue);
    }

    public void putTruckNo(String key, String truckNo) {
        req.put(key, truckNo);
    }

    public void putPassword(String key, String value) {
        req.put(key, value);
    }

    /**
     * For pay_type, the previous value in req decides whether the agreement checkbox appears or
     * goes: none before and SPDBANK now adds it, SPDBANK before and another value now removes it,
     * another value before and SPDBANK now adds it. SPDBANK twice, or two other values, changes
     * nothing.
     */
    public void putSelectData(String key, String value) {
        if (key.equals("pay_type")) {
            //银行付款
            if (req.get("pay_type") == null) {
                //初始化赋值
                if (value.equals("SPDBANK")) {
                    OrderFormItemsBean bean = new OrderFormItemsBean();
                    bean.setName("agree");
                    bean.setTitle("运输协议");
                    bean.setPlaceholder("《运输协议》");

                    addCheckBoxListView(bean);
                }
            } else {
                if (req.get("pay_type").equals("SPDBANK")) {
                    //当前是选择银行
                    if (!value.equals("SPDBANK")) {
                        // Removes the last child of paidList and the last entry of viewList
                        // together, so the checkbox must still be the last view added to both.
                        paidList.removeViewAt(viewList.size() - 1);
                        viewList.remove(viewList.size() - 1);
                    }
                } else {
                    if (value.equals("SPDBANK")) {
                        OrderFormItemsBean bean = new OrderFormItemsBean();
                        bean.setName("agree");
                        bean.setTitle("运输协议");
                        bean.setPlaceholder("《运输协议》");
                        addCheckBoxListView(bean);
                    }
                }
            }
        }

        // Stored for every key after the pay_type handling, so the next call's req.get sees this
        // choice as the previous one.
        req.put(key, value);
    }

    public void putInputData(String key, String value) {
        req.put(key, value);
    }


    /**
     * Req key the current scan fills; it stays empty until showScanDialog runs, and results are
     * dropped while it is empty.
     */
    String scanName = "";

    /**
     * Remembers which key and text view the next scan result belongs to, then offers two choices:
     * index 0 opens the camera scanner under request code 12, index 1 opens an image picker for
     * decoding under code 13 once storage permission is held. Without permission it either shows a
     * toast, when the user refused before, or requests it under code 1; in both cases no picker
     * opens on this tap.
     */
    public void showScanDialog(String mObject, TextView tvscanshow) {
        tvScan = tvscanshow;
        scanName = mObject;

        DialogUtils.showScanDialog(this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (i == 0) {
                    dialogInterface.dismiss();

                    Intent intent = new Intent(OrderMachineSubmitActivity.this, CaptureActivity.class);
                    startActivityForResult(intent, 12);
                } else if (i == 1) {
                    dialogInterface.dismiss();
                    if (ContextCompat.checkSelfPermission(OrderMachineSubmitActivity.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        if (ActivityCompat.
                                shouldShowRequestPermissionRationale(OrderMachineSubmitActivity.this,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            ToastUtil.getInstance()._short(OrderMachineSubmitActivity.this, "您拒绝了存储权限，无法读取图片！");
                        } else {
                            ActivityCompat.requestPermissions(OrderMachineSubmitActivity.this,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    1);
                        }
                    } else {
                        //打开图片选择，识别其中的二维码
                        chooseImage();
                    }
                }
            }
        });
    }

    /**
     * Single-image picker that also allows taking a photo, saved through the given file provider
     * authority; the result returns under request code 13.
     */
    public void chooseImage() {
        Matisse.from(OrderMachineSubmitActivity.this)
                .choose(MimeType.ofImage())
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.rennelia.app.photo.fileprovider", "BigImage"))
                .countable(true)
                .maxSelectable(1)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideV4Engine())
                .theme(R.style.Matisse_Zhihu)
                .showSingleMediaType(true)
                .originalEnable(true)
                .forResult(13);
    }

    /**
     * Dispatches on request code: 12 is the camera scanner, 13 an image chosen for QR decoding, 14
     * an image chosen for upload.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 12) {
            // 扫描二维码/条形码回传
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                // Result type 1 carries the decoded text in result_string, type 2 shows a
                // decode-failure alert, and any other value does nothing.
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    Log.i("saomiao", result);
                    if (scanName.length() > 0) {
                        req.put(scanName, result);
                        tvScan.setText(result);
                    }
                } else if (bundle.getInt("result_type") == 2) {
                    DialogUtils.alert(this, "解析二维码失败");
                }
            }
        } else if (requestCode == 13) {
            if (resultCode == RESULT_OK && data != null) {
                List<String> selectedImages = Matisse.obtainPathResult(data);
                // Only the first path is used; CodeUtils decodes the image file, and on success
                // the text is stored and shown exactly as a camera scan would be.
                if (selectedImages.size() > 0) {
                    String localPath = selectedImages.get(0);
                    CodeUtils.analyzeBitmap(localPath, new CodeUtils.AnalyzeCallback() {
                        @Override
                        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {

                            if (scanName.length() > 0) {
                                req.put(scanName, result);
                                tvScan.setText(result);
                            }

                        }

                        @Override
                        public void onAnalyzeFailed() {
                            DialogUtils.alert(OrderMachineSubmitActivity.this, "解析二维码失败");
                        }
                    });
                }
            }
        } else if (requestCode == 14) {
            // 选取图片
            if (resultCode != RESULT_OK) {
                // A cancelled pick returns without touching req or the image views.
                return;
            }

            if (data != null) {

                List<String> selectedImages = Matisse.obtainPathResult(data);
                if (selectedImages.size() > 0) {
                    // maxSelectable(1) in the picker means only one path is expected here.
                    File file = new File(selectedImages.get(0));
                    compressAndUpload(file);
                }
            }
        }
    }

    /**
     * Stores the req key and the three text views of the calling image item in shared fields that
     * uploadImage reads later, so a second call before an upload finishes points the result at the
     * newer item. Permission handling matches the scan path.
     */
    public void showImageSelect(String key, TextView tvImageContent, TextView mImageDel, TextView mImageLook) {
        imageName = key;
        imageContent = tvImageContent;
        imageDel = mImageDel;
        imageLook = mImageLook;
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.
                    shouldShowRequestPermissionRationale(OrderMachineSubmitActivity.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ToastUtil.getInstance()._short(OrderMachineSubmitActivity.this, "您拒绝了存储权限，无法读取图片！");
            } else {
                ActivityCompat.requestPermissions(OrderMachineSubmitActivity.this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1);
            }
        } else {
            //打开图片选择
            chooseImageFromCallery();
        }
    }

    /**
     * Same picker setup as chooseImage, but the result returns under request code 14.
     */
    private void chooseImageFromCallery() {
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.rennelia.app.photo.fileprovider", "BigImage"))
                .countable(true)
                .maxSelectable(1)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideV4Engine())
                .theme(R.style.Matisse_Zhihu)
                .showSingleMediaType(true)
                .originalEnable(true)
                .forResult(14);
    }

    /**
     * Compresses the chosen file with Luban into getPath() before uploading. ignoreBy(100) leaves
     * files of 100 KB or less uncompressed, and the filter also leaves empty paths and .gif files
     * uncompressed. The size log uses integer division, so 2,400,000 bytes prints as 2343k.
     */
    private void compressAndUpload(File file) {
        if (file == null) {

            DialogUtils.alert(OrderMachineSubmitActivity.this, "压缩图片获取错误");
            return;
        }

        loadingDialog = new LoadingDialog().create(this, "数据加载中");
        System.out.println("压缩前图片大小->" + file.length() / 1024 + "k");
        Luban.with(this)
                .load(file)
                .ignoreBy(100)
                .setTargetDir(getPath())
                .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        System.out.println("压缩后图片大小->" + file.length() / 1024 + "k");
                        System.out.println("getAbsolutePath->" + file.getAbsolutePath());
                        uploadImage(file);
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        loadingDialog.dismiss();
                        DialogUtils.alert(OrderMachineSubmitActivity.this, "压缩图片获取错误");
                    }
                }).launch();
    }

    /**
     * Builds a directory path under external storage and creates it if absent; the path is
     * returned whether or not mkdirs succeeds, and mkdirs also returns false when the directory
     * already exists.
     */
    private String getPath() {
        String path = Environment.getExternalStorageDirectory() + "/com.rennelia.app/image/";
        File file = new File(path);
        if (file.mkdirs()) {
        }
        return path;
    }

    /**
     * Uploads the file and, on success, records the returned url in req under imageName and swaps
     * the item's prompt for delete and preview buttons.
     */
    private void uploadImage(File file) {
        if (file == null) {
            DialogUtils.alert(OrderMachineSubmitActivity.this, "图片获取错误");
            return;
        }
        PostSubscribe.me(this).upload(
                file,
                "IMAGE_TYPE",
                "上传图片",
                new OnHttpSubscribe(new OnHttpListener() {
                    @Override
                    public void onComplete(String result) {
                        try {
                            UploadBean mUploadBean = JSONObject.parseObject(result)
                                    .getJSONObject("data").toJavaObject(UploadBean.class);
                            imageUrl = mUploadBean.getUrl();
                            // Local copies of the shared fields are captured so the delete and
                            // preview listeners keep acting on this item and this url, even after
                            // a later showImageSelect reassigns the fields.
                            final String key = imageName;
                            final String url = imageUrl;
                            final TextView content = imageContent;
                            final TextView del = imageDel;
                            final TextView look = imageLook;
                            req.put(imageName, imageUrl);
                            imageContent.setVisibility(View.GONE);
                            imageDel.setVisibility(View.VISIBLE);
                            imageLook.setVisibility(View.VISIBLE);
                            // Delete clears the url and the req entry and shows the prompt again,
                            // hiding both buttons.
                            del.setOnClickListener(v -> {
                                imageUrl = "";
                                req.remove(key);
                                content.setVisibility(View.VISIBLE);
                                del.setVisibility(View.GONE);
                                look.setVisibility(View.GONE);
                            });
                            // Preview builds a one-item list by prefixing a fixed base address to
                            // the uploaded url and opens it at index 0; it closes by dragging, not
                            // by tapping.
                            look.setOnClickListener(v -> {
                                List<String> list = new ArrayList<>();
                                list.add("http://oss.freight-app.example/" + url);
                                ImagePreview
                                        .getInstance()
                                        .setContext(OrderMachineSubmitActivity.this)
                                        .setImageList(list)
                                        .setIndex(0)
                                        .setShowDownButton(false)
                                        .setShowCloseButton(false)
                                        .setEnableDragClose(true)
                                        .setEnableClickClose(false)
                                        .start();

                            });
                        } catch (Exception e) {
                            // A reply whose data cannot be read ends here with the same alert as a
                            // network error.
                            DialogUtils.alert(OrderMachineSubmitActivity.this, "上传错误");
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        DialogUtils.alert(OrderMachineSubmitActivity.this, "上传错误");
                    }
                }, this, true));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadEvent(String dropInfoBean) {
    }
}
