/*
 * Shows the images stored for an order in a four-column grid and lets an editable screen pick new
 * images from the gallery or camera. newInstance packs the order id, an edit flag, tag, title and
 * type into the arguments. After the enter animation these values are copied into uploadArgs and
 * canEdit, and the stored list is fetched and shown read-only. The submit button first checks the
 * storage permission; once it is granted, it opens the Matisse picker. Picked paths come back in
 * onActivityResult and are only previewed. uploadImage sends one file and publishes the server
 * result on the EventBus, tagged with this screen's tag and type. delete removes one stored image
 * by URL.
 */
package com.rennelia.app.fragment.order;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.tool.ui.ToastUtil;

import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.R;
import com.rennelia.app.bean.OrderUploadBean;
import com.rennelia.app.bean.UploadBean;
import com.rennelia.app.databinding.FragmentOrderPicturePickerBinding;
import com.rennelia.app.fragment.base.BaseBackFragment;
import com.rennelia.app.fragment.picture_selector.GridImageAdapter;
import com.rennelia.app.service.glide.GlideV4Engine;
import com.rennelia.app.util.DialogUtils;
import com.rennelia.app.util.ToastUtils;
import com.rennelia.app.util.kit.Kv;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderPictureFragment extends BaseBackFragment implements GridImageAdapter.onAddPicClickListener {
    private FragmentOrderPicturePickerBinding holder;
    /**
     * Created in onCreateView but attached to the RecyclerView only after the image list loads.
     */
    GridImageAdapter mAdapter;
    /**
     * Filled from the arguments in onEnterAnimationEnd; its type drives the list request and the
     * upload, and its tag and type are copied onto each upload result.
     */
    private UploadBean uploadArgs = new UploadBean();
    /**
     * This field is static, so every instance shares it and it holds the id from the latest
     * newInstance call. The delete request reads this value, while the list request and uploadArgs
     * get the id from the arguments.
     */
    static long orderId ;
    /**
     * 1 means editable; it stays at its default of 1 until onEnterAnimationEnd reads the
     * arguments, so early clicks pass the edit guards.
     */
    private int canEdit = 1;
    /**
     * The Long orderId is unboxed both by putLong and by the static assignment, so passing null
     * throws NullPointerException.
     */
    public static OrderPictureFragment newInstance(String tag, int edit, String title, String type, Long orderId) {
        Bundle args = new Bundle();
        OrderPictureFragment fragment = new OrderPictureFragment();
        args.putLong("id", orderId);
        args.putInt("edit", edit);
        args.putString("tag", tag);
        args.putString("title", title);
        args.putString("type", type);
        fragment.setArguments(args);
        OrderPictureFragment.orderId = orderId;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        holder = FragmentOrderPicturePickerBinding.inflate(inflater,container,false);
        LinearLayout layout = holder.getRoot();
        holder.topbar.setTitle("运单图片管理");
        holder.topbar.addLeftBackImageButton().setOnClickListener(v -> {
            _mActivity.onBackPressed();
        });
        mAdapter = new GridImageAdapter(_mActivity,this);
        holder.submit.setOnClickListener(view -> {
            // Any value other than 1 blocks picking and shows an alert instead.
            if(canEdit != 1){
                DialogUtils.alert(_mActivity,"图片上传已完成，不能操作");
                return;
            }
            if(ContextCompat.checkSelfPermission(_mActivity.getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                //权限还没有授予，需要在这里写申请权限的代码
                if(ActivityCompat.shouldShowRequestPermissionRationale(_mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    ToastUtil.getInstance()._short(_mActivity.getApplicationContext(),"您拒绝了存储权限，无法读取图片！");
                }else {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},1);
                }
            }else {
                //权限已经被授予，在这里直接写要执行的相应方法即可
                chooseImage();
            }
        });
        return layout;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                // Only one permission is requested, so this loop runs once: a grant opens the
                // picker, and a refusal shows the same toast as the button.
                for(int i = 0;i < permissions.length;i++) {
                    if(grantResults[i] == PackageManager.PERMISSION_GRANTED){
                        chooseImage();
                    }else{
                        ToastUtil.getInstance()._short(_mActivity.getApplicationContext(),"您拒绝了存储权限，无法读取图片！");
                    }
                }
                break;
                default:
        }
        return;
    }

    /**
     * Opens an image-only picker that also allows camera capture, with a FileProvider authority
     * and a directory name for the captured file, and allows up to five selections in portrait.
     * Results come back to onActivityResult under request code 1. That code also appears in the
     * permission flow, but the two arrive through separate callbacks.
     */
    public void chooseImage(){
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .capture(true)
                .captureStrategy(new CaptureStrategy(true,"androidx.core.content.FileProvider", "BigImage"))

                // 是否现实【图片、视频、GIF】前面的勾选
                .countable(true)
                // 限制选择的数量
                .maxSelectable(5)
                .restrictOrientation(SCREEN_ORIENTATION_PORTRAIT)
                // 设置缩略图效果
                .thumbnailScale(0.85f)
                // 自定义图片加载器
                .imageEngine(new GlideV4Engine())
                // 设置主题
                .theme(R.style.Matisse_Zhihu)
                // 是否显示选择图片【false:全部类型其一】
                .showSingleMediaType(true)
                // 是否显示【原图】前面的勾选
                .originalEnable(true)
                // 选择的结果回调到onActivityResult方法
                .forResult(1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker return that carries data is handled; cancelling does nothing.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // 获取选择的图片路径
                    List<String> paths = Matisse.obtainPathResult(data);
                    // The chosen local paths are shown full-screen and can be closed by dragging
                    // down but not by tapping; nothing is uploaded from here.
                    ImagePreview
                    .getInstance()
                    // 上下文，必须是activity
                    .setContext(_mActivity)

                    // 直接传url的list集合
                    .setImageList(paths)

                    .setShowDownButton(false)
                    .setShowCloseButton(false)
                    // 开启下拉关闭效果
                    .setEnableDragClose(true)
                    // 关闭点击图片关闭预览
                    .setEnableClickClose(false)

                    // 开始预览
                    .start();
                }
            }
        }
    }

    /**
     * Posts order_id, type and url to remove one stored image; order_id comes from the static
     * field, and the response is ignored.
     */
    private void delete(String path,String type){
        Kv req = Kv.by("order_id",orderId);
        req.set("type",type);
        PostSubscribe.me().post("/portal/order/image-delete", req.set("url", path),new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String result) {

            }

            @Override
            public void onError(String msg) {

            }
        },_mActivity,true));
    }
    private void loadData() {
        // Prefers the id from this instance's arguments and falls back to the shared static id
        // only when there are none.
        Kv req = Kv.by("order_id",getArguments() != null ? getArguments().getLong("id") : orderId);
        // Reads the type that onEnterAnimationEnd copied in just before calling this method, so
        // calling it earlier would send a null type.
        req.set("type", uploadArgs.getType());
        OnHttpListener listener = new OnHttpListener() {
            @Override
            public void onComplete(String json) {
                try {
                    JSONObject object = JSONObject.parseObject(json);
                    // The stored images, relative paths under the image host, are only shown;
                    // picking goes through the submit button. A parse failure reaches the user as a
                    // toast.
                    List<UploadBean> images = new ArrayList<>();
                    // Each relative path from the server is turned into a full URL on the image
                    // host before it is added to the adapter list.
                    for (OrderUploadBean image : JSONObject.parseArray(object.getString("data"),OrderUploadBean.class)) {
                        image.setUrl("http://images.example/" + image.getUrl());
                        images.add(image);
                    }
                    mAdapter.setList(images);
                    // The grid is read-only whatever canEdit holds.
                    mAdapter.setCanEdit(false);
                    holder.recyclerView.setAdapter(mAdapter);
                } catch (Exception e) {
                    ToastUtils.toast("数据解析错误");
                }
            }

            @Override
            public void onError(String msg) {

            }
        };
        PostSubscribe.me(this).post("/portal/order/image-list", req, new OnHttpSubscribe(listener, _mActivity, true));
    }
    @Override
    public void onAddPicClick() {
        if(canEdit != 1){
            DialogUtils.alert(_mActivity,"图片上传已完成，不能操作");
            return;
        }
    }
    /**
     * Alerts and stops on a null file. It then uploads the file with the type upper-cased and the
     * title; a null type throws from toUpperCase before any request is sent.
     */
    private void uploadImage(File f) {
        if(f == null){
            DialogUtils.alert(_mActivity,"图片获取错误");
            return;
        }
        OnHttpListener listener = new OnHttpListener() {
            @Override
            public void onComplete(String json) {
                try {
                    JSONObject object = JSONObject.parseObject(json);
                    UploadBean uploadBack = object.getJSONObject("data").toJavaObject(UploadBean.class);
                    uploadBack.setTag(uploadArgs.getTag());
                    uploadBack.setType(uploadArgs.getType());
                    // Subscribers tell results apart by the tag and type set just above.
                    EventBus.getDefault().post(uploadBack);
                } catch (Exception e) {
                    DialogUtils.alert(_mActivity,"上传错误");
                }
            }

            @Override
            public void onError(String msg) {
                DialogUtils.alert(_mActivity,"上传错误");
            }
        };
        PostSubscribe.me(this).upload(f, uploadArgs.getType().toUpperCase(), uploadArgs.getTitle(), new OnHttpSubscribe(listener, _mActivity, true));
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // Four columns, scrolling vertically, not reversed.
        GridLayoutManager manager = new GridLayoutManager(_mActivity, 4, LinearLayoutManager.VERTICAL, false);
        holder.recyclerView.setLayoutManager(manager);
        Bundle args = getArguments();
        if (args != null) {
            uploadArgs.setId(args.getLong("id"));
            uploadArgs.setTag(args.getString("tag"));
            uploadArgs.setTitle(args.getString("title"));
            uploadArgs.setType(args.getString("type"));
            // getInt returns 0 when "edit" is missing, which makes the screen read-only.
            canEdit = args.getInt("edit");
            if(canEdit == 1){
                // The button is made visible only here; for a read-only screen it keeps the
                // visibility from the layout.
                holder.submit.setVisibility(View.VISIBLE);
            }
        }
        loadData();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the destroyed view hierarchy is no longer referenced.
        holder = null;
    }


}
