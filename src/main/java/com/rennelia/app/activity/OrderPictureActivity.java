/*
 * Shows the images attached to one order in a four-column grid and, when editing is allowed, lets
 * the user add more and register them with the order. loadData fetches the order's existing images
 * into mLocalList. Adding a picture goes through onAddPicClick, the storage permission,
 * chooseImage, onActivityResult, compressAndUpload and uploadImage, which queues each server reply
 * in mSelectList. Tapping submit sends every queued bean through uploadEvent; once the last one
 * succeeds, the caller's tag is posted on EventBus and the screen closes. Order id, type, title
 * and edit mode live in static fields that start() and onCreate set, so they must be set before
 * any request is made.
 */
package com.rennelia.app.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.tool.ui.ToastUtil;

import com.alibaba.fastjson.JSONObject;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.rennelia.app.R;
import com.rennelia.app.base.BaseApplication;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.UploadBean;
import com.rennelia.app.bean.UserBean;
import com.rennelia.app.databinding.ActivityOrderPictureBinding;
import com.rennelia.app.fragment.base.Session;
import com.rennelia.app.fragment.picture_selector.GridImageAdapter;
import com.rennelia.app.service.glide.GlideV4Engine;
import com.rennelia.app.util.DialogUtils;
import com.rennelia.app.util.ToastUtils;
import com.rennelia.app.util.kit.Kv;
import com.rennelia.app.util.kit.StrKit;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;
import com.rennelia.app.view.dialog.LoadingDialog;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class OrderPictureActivity extends BaseActivity implements GridImageAdapter.onAddPicClickListener {
    /**
     * Intent extra keys written by start() and read back in onCreate and by the submit handlers.
     */
    private static final String KEY_TAG = "tag";
    private static final String KEY_CAN_EDIT = "can_edit";
    private static final String KEY_ORDER_TYPE = "order_type";
    private static final String KEY_ORDER_ID = "order_id";
    private static final String KEY_ORDER_TITLE = "order_title";
    private static final String TAG = "RechargeActivity";
    private IWXAPI iwxapi;
    ActivityOrderPictureBinding holder;
    private OrderPictureActivity me;
    private QMUITipDialog loadingDialog;
    private Map<String, Object> req = new HashMap<>();
    GridImageAdapter mAdapter;
    /**
     * Beans returned by the file upload that are not yet registered with the order. Each one's tag
     * holds the local path it came from, so a grid delete can find it. uploadEvent removes an
     * entry when the server accepts it.
     */
    ArrayList<UploadBean> mSelectList = new ArrayList<>();
    /**
     * Backing list of the grid. It holds the server images, with full URLs, and then the newly
     * picked local paths. Its size also limits how many more pictures the picker allows.
     */
    ArrayList<UploadBean> mLocalList = new ArrayList<>();
    ArrayList<UploadBean> mUploadList = new ArrayList<>();
    /**
     * Full image URLs from the list request and from upload replies. A deleted server image is
     * removed from it by its URL.
     */
    ArrayList<String> mDetailList = new ArrayList<>();
    UserBean userBean;
    /**
     * These four fields are static and set by start(), which also puts them in the intent; onCreate
     * restores them from that intent. canEdit 0 means read-only and 1 means editable.
     */
    static int canEdit;
    static String orderType;
    static long orderId;
    static String orderTitle;

    /**
     * The id is a boxed Long that is unboxed into the static long, so a null id throws
     * NullPointerException before any intent is built.
     */
    public static void start(Context context, String tag, int orderEdit, String title, String type, Long id) {
        canEdit = orderEdit;
        orderType = type;
        orderId = id;
        orderTitle = title;
        Intent intent = new Intent(context, OrderPictureActivity.class);
        intent.putExtra(KEY_TAG, tag);
        intent.putExtra(KEY_CAN_EDIT, orderEdit);
        intent.putExtra(KEY_ORDER_TYPE, type);
        // This passes the static long just assigned, so the extra is stored as a long and
        // getLongExtra in onCreate can read it back.
        intent.putExtra(KEY_ORDER_ID, orderId);
        intent.putExtra(KEY_ORDER_TITLE, title);
        context.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadEvent(UploadBean bean) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        me = this;
        Intent intent = getIntent();
        // The statics are restored only when the intent carries the order id, as one built by
        // start() does. A recreated activity keeps its intent, so the values come back even if the
        // statics were cleared.
        if (intent.hasExtra(KEY_ORDER_ID)) {
            // If the extra is missing, the current static value is kept as the default.
            canEdit = intent.getIntExtra(KEY_CAN_EDIT, canEdit);
            orderType = intent.getStringExtra(KEY_ORDER_TYPE);
            orderId = intent.getLongExtra(KEY_ORDER_ID, orderId);
            orderTitle = intent.getStringExtra(KEY_ORDER_TITLE);
        }
        BaseActivity.addActivity(this);
        QMUIStatusBarHelper.translucent(me);
        QMUIStatusBarHelper.setStatusBarLightMode(me);
        holder = ActivityOrderPictureBinding.inflate(getLayoutInflater());
        View view = holder.getRoot();
        userBean = Session.getUser(me);
        // Registered here and unregistered in onDestroy, so the activity receives events only
        // while it exists.
        EventBus.getDefault().register(me);
        GridLayoutManager manager = new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false);
        holder.recyclerView.setLayoutManager(manager);
        // initView runs before setContentView and already starts the image-list request through
        // loadData.
        initView();
        setContentView(view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseActivity.removeActivity(this);
        EventBus.getDefault().unregister(this);
    }

    private void sendEvent() {

        me.finish();
    }


    private void initView() {
        holder.topbar.setTitle("装货单据").getPaint().setFakeBoldText(true);
        Button preBack = holder.topbar.addLeftTextButton(StrKit.getIconString(me, R.string.icon_back), 2);
        preBack.setTextSize(20);
        preBack.setTextColor(ContextCompat.getColor(me, R.color.gray3));
        preBack.setTypeface(BaseApplication.getFont());
        preBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                me.finish();
            }
        });
        GradientDrawable background = new GradientDrawable();
        background.setColor(BaseConstant.THEME_COLOR);
        background.setCornerRadius(5);
        holder.submit.setBackgroundDrawable(background);
        // Any canEdit value other than 0 or 1 leaves the submit button as the layout defines it.
        if (canEdit == 0) {
            holder.submit.setVisibility(View.GONE);
        } else if (canEdit == 1) {
            holder.submit.setVisibility(View.VISIBLE);
        }
        mAdapter = new GridImageAdapter(this, this);
        mAdapter.setCanEdit(canEdit == 0 ? false : true);
        holder.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Iterates over a copy, because each successful response removes its bean from
                // mSelectList and must not disturb this loop.
                if (mSelectList.size() > 0) {
                    for (UploadBean item : new ArrayList<>(mSelectList)) {
                        uploadEvent(item);
                    }
                } else {
                    // With nothing pending, the tag is posted straight away and the screen closes,
                    // the same outcome as a completed upload batch.
                    EventBus.getDefault().post(getIntent().getStringExtra(KEY_TAG));
                    finish();
                }
            }
        });
        loadData();
    }

    /**
     * Registers one already-uploaded file with the order, using the url and user id from the
     * upload reply together with the static order fields.
     */
    private void uploadEvent(UploadBean bean) {
        Map<String, Object> req = new HashMap<>();
        req.put("order_id", orderId);
        req.put("title", orderTitle);
        req.put("url", bean.getUrl());
        req.put("type", orderType);
        req.put("user_id", bean.getUserId());
        PostSubscribe.me(OrderPictureActivity.this).postJson("/portal/order/image-upload", req, new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String result) {
                JSONObject object = JSONObject.parseObject(result);
                if (!StrKit.isOk(object)) {
                    ToastUtils.toast(object.getString("message"));
                } else {
                    // Only the last successful response posts the tag and closes the screen. A
                    // failed response shows the server message and keeps the screen open.
                    mSelectList.remove(bean);
                    if (mSelectList.isEmpty()) {
                        EventBus.getDefault().post(getIntent().getStringExtra(KEY_TAG));
                        finish();
                    }
                }
            }

            @Override
            public void onError(String errorMsg) {
                // A transport error leaves the bean in mSelectList, so the next tap on submit
                // sends it again along with any others still pending.
                DialogUtils.alert(OrderPictureActivity.this, "上传错误");
            }
        }, OrderPictureActivity.this));
    }

    /**
     * picked is the original local path. Storing it as the bean's tag links the server reply to
     * the grid entry the user sees.
     */
    private void uploadImage(File file, String picked) {
        if (file == null) {
            DialogUtils.alert(OrderPictureActivity.this, "图片获取错误");
            return;
        }
        // orderType is upper-cased here, so it must be non-null or this throws
        // NullPointerException before the request is sent.
        PostSubscribe.me(OrderPictureActivity.this).upload(file, orderType.toUpperCase(), orderTitle, new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String result) {
                try {
                    JSONObject object = JSONObject.parseObject(result);
                    // A reply without a data object, or one that fails to parse, ends in the catch
                    // block. The file is then not queued, though its local picture stays in the
                    // grid.
                    UploadBean bean = object.getJSONObject("data").toJavaObject(UploadBean.class);
                    bean.setType(orderType);
                    bean.setTag(picked);
                    mSelectList.add(bean);
                    mDetailList.add("http://images.example/" + bean.getUrl());
                } catch (Exception e) {
                    DialogUtils.alert(OrderPictureActivity.this, "上传错误");
                }
            }

            @Override
            public void onError(String errorMsg) {
                DialogUtils.alert(OrderPictureActivity.this, "上传错误");
            }
        }, this, true));

    }

    /**
     * Requests the order's images for the current type. The adapter is attached only when the
     * reply arrives, so the grid stays empty until then and also on a failed request, whose error
     * is ignored.
     */
    private void loadData() {
        Kv req = Kv.by("order_id", orderId);
        req.set("type", orderType);
        PostSubscribe.me(this).post("/portal/order/image-list", req, new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String result) {
                try {
                    JSONObject jsonObject = JSONObject.parseObject(result);
                    List<UploadBean> list = JSONObject.parseArray(jsonObject.getString("data"), UploadBean.class);
                    for (UploadBean tran : list) {
                        // Server urls are relative, so the image host is prepended. Later code
                        // relies on that prefix to tell server images from local picks.
                        tran.setUrl("http://images.example/" + tran.getUrl());
                        mDetailList.add(tran.getUrl());
                        mLocalList.add(tran);
                    }
                    holder.recyclerView.setAdapter(mAdapter);
                    mAdapter.setList(mLocalList);
                    // In read-only mode the cap equals the number of existing images, so no add
                    // slot appears; for example, 3 images give a cap of 3. In edit mode the cap is
                    // 5. A user who is neither shipper nor driver keeps the adapter's default cap.
                    if (userBean.isShipper()) {
                        if (canEdit == 0) {
                            mAdapter.setSelectMax(list.size());
                        } else if (canEdit == 1) {
                            mAdapter.setSelectMax(5);
                        }
                    }
                    if (userBean.isDriver()) {
                        if (canEdit == 0) {
                            mAdapter.setSelectMax(list.size());
                        } else if (canEdit == 1) {
                            mAdapter.setSelectMax(5);
                        }
                    }
                    // position indexes mLocalList, which the grid shows, so the preview list is
                    // built from it in the same order.
                    mAdapter.setOnItemClickListener((position, v) -> {
                        ArrayList<String> previewList = new ArrayList<>();
                        for (UploadBean item : mLocalList) {
                            previewList.add(item.getUrl());
                        }
                        //把可预览的图片字段集合集合传入上下文并作为参数传入
                        //开始预览
                        ImagePreview
                                .getInstance()
                                .setContext(OrderPictureActivity.this).
                                setImageList(previewList)
                                .setIndex(position)
                                .setShowDownButton(false)
                                .setShowCloseButton(false)
                                .setEnableDragClose(true)
                                .setEnableClickClose(false)
                                .start();
                    });
                    // The listener receives the image's path string. A path with the host prefix
                    // is a saved server image and is deleted on the server; any other path is a
                    // local pick, whose queued upload bean is dropped by matching its tag.
                    mAdapter.setOnDeleteClickListener(media -> {
                        if (canEdit == 1) {
                            if (media.startsWith("http://images.example/")) {
                                mDetailList.remove(media);
                                Kv reqDelete = Kv.by("order_id", orderId);
                                reqDelete.set("type", orderType);
                                // strip the image host prefix to get the stored path
                                PostSubscribe.me().post("/portal/order/image-delete", reqDelete.set("url", media.substring(22))
                                        , new OnHttpSubscribe(new OnHttpListener() {
                                            // Both results are ignored, so a failed delete gives
                                            // the user no feedback.
                                            @Override
                                            public void onComplete(String result) { }
                                            @Override
                                            public void onError(String errorMsg) { }
                                        }
                                                , OrderPictureActivity.this, true));
                            } else {
                                mSelectList.removeIf(bean -> media.equals(bean.getTag()));
                            }
                        } else {
                            // In read-only mode deletes are refused with an alert.
                            DialogUtils.alert(OrderPictureActivity.this, "图片上传已完成，不能操作");
                        }
                    });
                } catch (Exception e) {
                    ToastUtils.toast("数据解析错误");
                }
            }

            @Override
            public void onError(String errorMsg) { }
        }, this, true));
    }

    /**
     * Opens the picker, with camera capture through the app's file provider, and allows only as
     * many picks as fill the grid to 5. For example, 2 existing images allow up to 3 more. Request
     * code 1 matches onActivityResult.
     */
    public void chooseImage() {
        Matisse.from(OrderPictureActivity.this)
                .choose(MimeType.ofImage())
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.rennelia.app.photo.fileprovider", "BigImage"))
                .countable(true)
                .maxSelectable(5 - mLocalList.size())
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideV4Engine())
                .theme(R.style.Matisse_Zhihu)
                .showSingleMediaType(true)
                .originalEnable(true)
                .forResult(1);
    }

    /**
     * Code 1 comes from onAddPicClick, which asks for a single permission, so a grant opens the
     * picker once and a denial only shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1:
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        chooseImage();
                    } else {
                        //拒绝授权做的处理，如弹出提示框
                        ToastUtil.getInstance()._short(getApplicationContext(), "您拒绝了存储权限，无法读取图片！");
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        // Each picked path becomes a grid entry whose url is the local path, and
                        // the same path is handed to compressAndUpload.
                        List<String> list = (ArrayList) Matisse.obtainPathResult(data);
                        if (list.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                UploadBean bean = new UploadBean();
                                bean.setUrl(list.get(i));
                                mLocalList.add(bean);
                                if (!mLocalList.contains("http://images.example/"))
                                    compressAndUpload(new File(list.get(i)));
                            }
                        }
                        mAdapter.setList(mLocalList);
                        holder.recyclerView.setAdapter(mAdapter);
                        // Resets the cap to 5 whatever value loadData chose.
                        mAdapter.setSelectMax(5);
                    }
                    break;
                }
        }
    }

    /**
     * The path is captured before compression, so the tag set in uploadImage matches the local
     * path shown in the grid rather than the compressed copy.
     */
    private void compressAndUpload(File file) {
        if (file == null) {
            DialogUtils.alert(OrderPictureActivity.this, "压缩图片获取错误");
            return;
        }
        String picked = file.getPath();
        // Dismissed when compression succeeds, after the upload has been started, or fails.
        QMUITipDialog dialog = new LoadingDialog().create(this, "数据加载中");
        System.out.println("压缩前图片大小->" + file.length() / 1024 + "k");

        // Luban leaves files under 100 KB uncompressed and writes compressed copies into the
        // directory from getPath().
        Luban.with(this)
                .load(file)
                .ignoreBy(100)
                .setTargetDir(getPath())
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Empty paths and GIFs are excluded from compression and passed through as
                        // they are; the check is case-insensitive, so a.GIF is excluded too.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() { }
                    @Override
                    public void onSuccess(File file) {
                        System.out.println("压缩后图片大小->" + file.length() / 1024 + "k");
                        System.out.println("getAbsolutePath->" + file.getAbsolutePath());
                        uploadImage(file, picked);
                        dialog.dismiss();
                    }
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        dialog.dismiss();
                        DialogUtils.alert(OrderPictureActivity.this, "压缩图片获取错误");
                    }
                })
                .launch();
    }

    /**
     * mkdirs returns false when the directory already exists or cannot be made, and both branches
     * return the same path, so the caller always gets it.
     */
    private String getPath() {

        String path = Environment.getExternalStorageDirectory() + "/com.rennelia.app/image/";
        File file = new File(path);
        if (file.mkdirs()) {
            return path;
        }
        return path;
    }

    @Override
    public void onAddPicClick() {

        // Without the storage permission, a previous denial that warrants a rationale only shows a
        // toast, and no new request is made. Otherwise the permission is requested with code 1,
        // and onRequestPermissionsResult opens the picker.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(OrderPictureActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ToastUtil.getInstance()._short(getApplicationContext(), "您拒绝了存储权限，无法读取图片！");
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        } else {
            chooseImage();
        }
    }
}
