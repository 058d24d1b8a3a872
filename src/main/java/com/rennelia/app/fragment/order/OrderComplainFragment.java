/*
 * Lets the user file a complaint about an order: pick one of two types, write text and optionally
 * attach one photo. On open it asks the server for a complaint id, which is kept in the shared req
 * map. Tapping the image asks for storage permission when needed and opens a picker that can also
 * take a photo. The chosen file is compressed and uploaded, and the returned path goes into
 * image_url, which turns later taps into a full-screen preview. Submit checks the text, fills req
 * with order id, type, content and image, and posts it only once req holds an id; success closes
 * the screen with a back press.
 */
package com.rennelia.app.fragment.order;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.tool.ui.ToastUtil;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.Headers;
import com.bumptech.glide.request.RequestOptions;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.rennelia.app.R;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.bean.UploadBean;
import com.rennelia.app.databinding.FragmentOrderComplainBinding;
import com.rennelia.app.fragment.base.BaseActivityKit;
import com.rennelia.app.fragment.base.BaseBackFragment;
import com.rennelia.app.service.glide.GlideV4Engine;
import com.rennelia.app.util.DialogUtils;
import com.rennelia.app.util.ToastUtils;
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

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class OrderComplainFragment extends BaseBackFragment {
    private static final String TAG = "OrderComplainFragment";

    private FragmentOrderComplainBinding holder;
    /**
     * Shared by the id callback and the submit click; the keys are overwritten on each click, so a
     * resend carries the current values.
     */
    private Map<String, Object> req = new HashMap<>();  //请求参数
     /**
      * This default is replaced on every submit by the value chosen from the checkbox.
      */
     String type = "资质与实际人员不符";
    String content = "";
    /**
     * Holds the relative path returned by the upload; empty means no photo yet. It decides what a
     * tap on the image does and is sent as image, empty when no photo was added.
     */
    String image_url = "";
    static String fromTag;
    static long orderId;

    /**
     * The caller tag and the order id are kept in static fields and in the Bundle; the submit
     * reads the order id from this instance's Bundle.
     */
    public static OrderComplainFragment newInstance(String fromFragmentTag, long order_id) {
        OrderComplainFragment.fromTag = fromFragmentTag;
        OrderComplainFragment.orderId = order_id;
        Bundle args = new Bundle();
        args.putString("fromTag", fromFragmentTag);
        args.putLong("orderId", order_id);
        OrderComplainFragment fragment = new OrderComplainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        BaseActivityKit.setStatusBarColor((BaseActivity) _mActivity, BaseConstant.WHITE_COLOR,true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        holder = FragmentOrderComplainBinding.inflate(inflater, container, false);
        LinearLayout root = holder.getRoot();
        BaseActivityKit.setTopBarBack(_mActivity,"投诉建议",holder.topbar);
        EventBus.getDefault().register(this);
        // The complaint id arrives asynchronously and is added to req only on a successful reply;
        // a submit made before then is not sent and asks for the id again.
        getCreatId();
        holder.ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before an upload a tap starts picking; once image_url is set, the same tap only
                // previews, so the photo cannot be replaced through this view.
                if(  image_url.equals(""))
                {
                    //检查权限
                    if (ContextCompat.checkSelfPermission(_mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        // When the system reports that the user denied the permission before, only
                        // a toast is shown and nothing is requested; otherwise the request uses
                        // code 1, which onRequestPermissionsResult handles.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(_mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            //提示用户权限被拒绝
                            ToastUtil.getInstance()._short(_mActivity, "您拒绝了存储权限，无法读取图片！");
                        } else {
                            ActivityCompat.requestPermissions(_mActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                        }
                    } else {
                        chooseImage();
                    }
                }
                else{
                    List list = new ArrayList();
                    // The preview needs a full address, so the storage host is put in front of the
                    // relative path kept in image_url.
                    list.add("http://oss.freight.example/"+image_url);
                    ImagePreview.getInstance()
                            .setContext(_mActivity)
                            .setImageList(list)
                            .setIndex(0)
                            .setShowDownButton(false)
                            .setShowCloseButton(false)
                            .setEnableDragClose(true)
                            .setEnableClickClose(false)
                            .start();
                }
            }
        });
        GradientDrawable gradientDrawable=new GradientDrawable();
        gradientDrawable.setColor(BaseConstant.THEME_COLOR);
        gradientDrawable.setCornerRadius(5);//弧度
        holder.submitPay.setBackgroundDrawable(gradientDrawable);
        holder.submitPay.setOnClickListener(v -> {
            // A remark that is empty or only whitespace stops the submit before anything is
            // written into req.
            if( holder.remark.getText().toString().trim().equals("") ){
                ToastUtils.toast("请填写投诉意见或建议");
                return;
            }
            // A checked box selects the first complaint type; anything else selects the second.
            if( holder.type.isChecked()  ){ type = "资质与实际人员不符"; }
            else{ type = "有违规行为"; }
            content = holder.remark.getText().toString().trim();
            req.put("order_id",getArguments().getLong("orderId"));
            req.put("type",type);
            req.put("content",content);
            // The relative path is sent, not the full preview address built from it.
            req.put("image",image_url);
            complainSubmit();
        });
        return root;
    }
    private void complainSubmit() {
        // After the toast the user has to click again; the new id request may fill in the id
        // meanwhile, and the next click rewrites every other field before posting.
        if (!req.containsKey("id")) {
            ToastUtils.toast("正在获取投诉编号，请稍后重试");
            getCreatId();
            return;
        }
        PostSubscribe.me(this).postJson("/portal/order/feedback/create",req, new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String response) {
                try {
                    JSONObject o = JSONObject.parseObject(response);
                    // A failed check shows the server's message and keeps the form, so the user
                    // can edit it and submit again.
                    if (!StrKit.isOk(o)) {
                        DialogUtils.alert(_mActivity,o.getString("message"));
                        return;
                    }
                    DialogUtils.alert(_mActivity, "提交成功", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                            // The fragment is popped only after the user dismisses the success
                            // dialog.
                            _mActivity.onBackPressed();
                        }
                    });
                } catch (Exception e) {
                    DialogUtils.alert(_mActivity, "系统错误");
                }
            }
            @Override
            public void onError(String errorMsg) {
            }
        }, _mActivity, true));
    }
    //向服务端获取本次投诉的 id
    private void getCreatId() {
        PostSubscribe.me(this).postJson("/portal/order/feedback/create-id",null, new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String response) {
                try {
                    JSONObject o = JSONObject.parseObject(response);
                    if (!StrKit.isOk(o)) {
                        DialogUtils.alert(_mActivity,o.getString("message"));
                        return;
                    }
                    req.put("id",o.getString("data"));
                } catch (Exception e) {
                    DialogUtils.alert(_mActivity, "系统错误");
                }
            }
            @Override
            public void onError(String errorMsg) {
                // Here a failed id request shows a generic alert, while the submit listener does
                // nothing on error.
                DialogUtils.alert(_mActivity, "系统错误");
            }
        }, _mActivity, true));
    }
    public void chooseImage() {
        // Opens the Matisse picker for images only, with the camera allowed, a photo saved through
        // the app's FileProvider authority, and at most one item. Its result comes back to
        // onActivityResult under request code 1.
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .capture(true)
                .captureStrategy( new CaptureStrategy(true, "com.rennelia.app.photo.fileprovider","BigImage"))
                .countable(true)
                .maxSelectable(1)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideV4Engine())
                .theme( R.style.Matisse_Zhihu)
                .showSingleMediaType(true)
                .originalEnable(true)
                .forResult(1);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only code 1 is handled. The loop calls chooseImage once per granted entry, and one
        // permission is requested, so the picker opens at most once.
        switch (requestCode) {
            case 1:
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        chooseImage();
                    } else {
                        ToastUtil.getInstance()._short(_mActivity, "您拒绝了存储权限，无法读取图片！");
                    }
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 is also used for the permission request, but permission results arrive in
        // onRequestPermissionsResult, so the two do not clash here.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                List<String> arr = Matisse.obtainPathResult(data);
                // Only the first path is used, which matches the one-item limit set in
                // chooseImage.
                if (arr.size()>0){
                    compressAndUpload(new File (arr.get(0)));
                }
            }
        }
    }

    private void compressAndUpload(File file) {
        if (file == null) {
            DialogUtils.alert(_mActivity, "压缩图片获取错误");
            return;
        }
        // The field is set here and dismissed in both the success and the error callback of the
        // compressor.
        loadingDialog = new LoadingDialog().create(_mActivity,"数据加载中");
        System.out.println("压缩前图片大小->" + file.length() / 1024 + "k");
        // ignoreBy(100) leaves files under 100 KB uncompressed. Output goes to the directory from
        // getPath, and the filter excludes empty paths and GIFs from compression.
        Luban.with(_mActivity)
                .load(file)
                .ignoreBy(100)
                .setTargetDir(getPath())
                .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                .setCompressListener(new OnCompressListener() {//设置回调
                    @Override
                    public void onSuccess(File file) {
                        // Sizes are logged in whole kilobytes by integer division; e.g. 2,560,000
                        // bytes / 1024 = 2500k.
                        System.out.println("压缩后图片大小->" + file.length() / 1024 + "k");
                        System.out.println("getAbsolutePath->" + file.getAbsolutePath());
                        // The upload is started before the compression dialog is dismissed; the
                        // upload request is built with its own true flag.
                        uploadImage(file);
                        loadingDialog.dismiss();
                    }
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        loadingDialog.dismiss();
                        DialogUtils.alert(_mActivity, "图片压缩失败");
                    }
                    @Override
                    public void onStart() {
                    }
                }).launch();//启动压缩
    }

    private void uploadImage(File file) {
        if (file == null) {
            DialogUtils.alert(_mActivity, "图片获取错误");
            return;
        }
        PostSubscribe.me(this).upload(file,"FEEDBACK","反馈投诉",new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String response) {
                try {
                    JSONObject o = JSONObject.parseObject(response);
                    // The reply's data object is mapped to UploadBean; a reply without data fails
                    // here and falls through to the catch with an upload error alert.
                    UploadBean bean = o.getJSONObject("data").toJavaObject(UploadBean.class);
                    // image_url is set before the thumbnail loads, so a later submit sends the
                    // path even if the thumbnail fails to display.
                    image_url = bean.getUrl();

                    RequestOptions requestOptions = new RequestOptions()
                            .centerCrop()
                            .placeholder( R.color.app_color_f6 )
                            .diskCacheStrategy(DiskCacheStrategy.ALL);
                    // Glide sends this fixed Referer header with each request for the uploaded
                    // image.
                    Headers headers = new Headers() {
                        @Override
                        public Map<String, String> getHeaders() {
                            Map<String, String> header = new HashMap<>();
                            header.put("Referer", "https://www.freight.example");
                            return header;
                        }
                    };
                    // DiskCacheStrategy.ALL keeps both the original and the resized image on disk,
                    // so later displays of the same URL can be served from the cache.
                    GlideUrl url = new GlideUrl("http://oss.freight.example/"+ image_url, headers);
                    Glide.with(_mActivity)
                            .load(url)
                            .apply(requestOptions)
                            .into(holder.ivImage);
                }
                catch (Exception e){
                    DialogUtils.alert(_mActivity, "上传错误");
                }
            }
            @Override
            public void onError(String errorMsg) {
                DialogUtils.alert(_mActivity, "上传错误");
            }
        }, _mActivity, true));
    }

    private String getPath() {
        // The directory sits under the root of external storage.
        String path = Environment.getExternalStorageDirectory() + "/com.rennelia.app/image/";
        // mkdirs returns false both when the directory already exists and when creation fails, and
        // the result is ignored, so the path is always returned.
        if (new File(path).mkdirs()) {
        }
        return path;
    }
    /**
     * Only one dialog is tracked; starting a second compression replaces the reference the first
     * one's callbacks would dismiss.
     */
    private QMUITipDialog loadingDialog;
    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is released with the view, and unregistering here pairs with the register
        // call in onCreateView.
        holder = null;
        EventBus.getDefault().unregister(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadEvent(String uploadBean) {

    }

}
