/*
 * Drives image picking for one activity: it opens the gallery dialog, the camera or the OCR
 * camera, receives their results through setResultEvent, shows the picture in the current
 * ImageView, compresses it and uploads it. setData must run before a pick so the target view, pick
 * type and upload fields are set. Results then flow from setResultEvent, through a square UCrop
 * crop for avatars, into loadImageToHolder, which draws the image and calls compressAndUpload and
 * then uploadImage. uploadImage hands the parsed UploadBean to the optional listener and posts it
 * on EventBus. The OCR token flag is static and so is shared by every instance.
 */
package com.rennelia.app.util.picker_image;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;

import cc.shinichi.library.ImagePreview;

import com.alibaba.fastjson.JSONObject;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.rennelia.app.R;
import com.rennelia.app.activity.BaseActivity;
import com.rennelia.app.bean.ActivityResultBean;
import com.rennelia.app.bean.UploadBean;
import com.rennelia.app.util.DialogUtils;
import com.rennelia.app.util.ImageUtils;
import com.rennelia.app.util.PathUtils;
import com.rennelia.app.util.ToastUtils;
import com.rennelia.app.util.kit.http.subscribe.PostSubscribe;
import com.rennelia.app.util.kit.http.util.OnHttpListener;
import com.rennelia.app.util.kit.http.util.OnHttpSubscribe;
import com.rennelia.app.util.rxtools.RxPhotoTool;
import com.rennelia.app.util.rxtools.dialog.RxDialogChooseImage;
import com.rennelia.app.util.rxtools.dialog.RxDialogChooseImageAndTips;
import com.rennelia.app.view.dialog.LoadingDialog;
import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.Matisse;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PickerImage {
    /**
     * Pick types and request codes. TYPE_ID_CARD and TYPE_GENERAL_CARD are also passed to
     * startActivityForResult and matched again in setResultEvent. TYPE_AVATAR routes gallery and
     * camera results through the square crop before loading.
     */
    public static final int TYPE_IMAGE = 1000, TYPE_AVATAR = 1001, TYPE_ID_CARD = 1002, TYPE_GENERAL_CARD = 1004;
    /**
     * Keyed by the ImageView itself. setData stores 1 (pending) and a successful upload stores 0,
     * so a view set twice keeps one entry rather than counting twice.
     */
    private final Map<ImageView, Integer> uploadStatusMap = new HashMap();
    /**
     * Copied into BaseActivity by setData and into every UploadBean, so receivers of the EventBus
     * post can tell which picker produced it.
     */
    private final String nowTag;
    private Activity mActivity = null;
    /**
     * The view named by the most recent setData; results are drawn into whichever view is current
     * when they arrive.
     */
    private ImageView nowHolder;
    private int nowType = TYPE_IMAGE;
    private String uploadTitle = "头像", uploadType = "AVATAR";
    private OnPickerSuccessListener successListener = null;
    private OnResultListener<IDCardResult> idResultListener = null;
    private QMUITipDialog loadingDialog;

    public PickerImage(Activity activity, String tag) {
        mActivity = activity;
        nowTag = tag;
    }

    public PickerImage setIdCardListener(OnResultListener<IDCardResult> callback) {
        idResultListener = callback;
        return this;
    }

    /**
     * Static, so once any instance obtains the token, later checks skip init. It is set only in
     * the success callback, so a failed or still-running init is retried on the next check.
     */
    private static boolean hasGotToken = false;

    /**
     * Starts the token request only if none was obtained yet. The answer arrives through a
     * callback, so this returns before the token is known.
     */
    public void checkOcrTokenStatus() {
        if (!hasGotToken) {
            initAccessTokenLicenseFile();
        }
    }

    /**
     * idCardSide is "front" or "back" as chosen by setIdCardResult, and the image is read from
     * filePath. A non-null result is forwarded to idResultListener, a null result is dropped and
     * an error is only logged.
     */
    private void recIDCard(String idCardSide, final String filePath) {
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        param.setImageQuality(20);
        OCR.getInstance(mActivity).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                if (result != null) {
                   idResultListener.onResult(result);
                }
            }

            @Override
            public void onError(OCRError error) {
                Log.e("扫描文字异常",error.getMessage());
            }
        });

    }

    /**
     * Reads the photo from the path ImageUtils.getSaveFile returns, the same call used to give
     * CameraActivity its output path. The contentType extra picks the side to recognize. An empty
     * or unknown type skips recognition, but the photo is still shown and uploaded.
     */
    private void setIdCardResult(Intent data) {
    checkOcrTokenStatus();
        // A null Intent ends handling here, so nothing is shown, recognized or uploaded.
        if (data == null) {
            return;
        }
        String contentType = data.getStringExtra("contentType");
    String filePath = ImageUtils.getSaveFile(mActivity).getAbsolutePath();
    if (!TextUtils.isEmpty(contentType)) {
        if ("IDCardFront".equals(contentType)) {
            recIDCard("front", filePath);
        } else if ("IDCardBack".equals(contentType)) {
            recIDCard("back", filePath);
        }
    }
    loadImageToHolder(new File(filePath));
    }

    /**
     * Same flow as setIdCardResult without OCR recognition: the saved photo is only displayed and
     * uploaded.
     */
    private void setGeneralCardResult(Intent data) {
        checkOcrTokenStatus();
        if (data == null) {
            return;
        }
        data.getStringExtra("contentType");
        String filePath = ImageUtils.getSaveFile(mActivity).getAbsolutePath();
        loadImageToHolder(new File(filePath));
    }
    // 以licence方式获取token

    private void initAccessTokenLicenseFile() {
        // Gets the OCR token from the "aip.license" licence file. Failure shows a toast and leaves
        // hasGotToken false, so the next check tries again.
        OCR.getInstance(mActivity).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                accessToken.getAccessToken();
                hasGotToken = true;
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                ToastUtils.toast("自定义文件路径licence方式获取token失败" + error.getMessage());
            }
        }, "aip.license", mActivity);
    }

    /**
     * Same as the five-argument form with no success listener, which clears any listener set by an
     * earlier call.
     */
    public PickerImage setData(ImageView holder, int nowType, String uploadType, String uploadTitle) {
        return setData(holder, nowType, uploadType, uploadTitle, null);
    }

    /**
     * Must be called before opening any picker. It marks holder as pending, stores the tag in
     * BaseActivity, and replaces the target view, pick type, upload type, upload title and
     * listener for the next result.
     */
    public PickerImage setData(ImageView holder, int nowType, String uploadType, String uploadTitle, OnPickerSuccessListener successListener) {
        uploadStatusMap.put(holder, 1);
        BaseActivity.setNowTag(nowTag);
        nowHolder = holder;
        this.nowType = nowType;
        this.uploadType = uploadType;
        this.uploadTitle = uploadTitle;
        this.successListener = successListener;
        return this;
    }

    /**
     * Sums the stored flags. For example, three views set and one of them uploaded gives 1 + 1 + 0
     * = 2.
     */
    public int getUnUploadCount() {
        int count = 0;
        for (Map.Entry<ImageView, Integer> e : uploadStatusMap.entrySet()) {
            count += e.getValue();
        }
        return count;
    }

    //打开选择框
    public void openSelect() {
        RxDialogChooseImage dialog = new RxDialogChooseImage(mActivity, RxDialogChooseImage.LayoutType.TITLE);
        dialog.show();
    }

    //打开选择框
    public void openSelectAndShowTips(String type) {
        RxDialogChooseImageAndTips dialog = new RxDialogChooseImageAndTips(mActivity, type);
        dialog.show();
    }

    //打开相机
    public void openCamera() {
        // The result comes back under RxPhotoTool.GET_IMAGE_BY_CAMERA, and setResultEvent then
        // reads the image from RxPhotoTool.imageUriFromCamera.
        RxPhotoTool.openCameraImage(mActivity);
    }

    //打开前置相机
    public void openCameraFront() {
        RxPhotoTool.openCameraImageFront(mActivity);
    }

    //打开身份证正面识别
    public void openIdCardFront() {
        checkOcrTokenStatus();
        // The OCR camera writes its photo to the shared save file. The result returns under
        // TYPE_ID_CARD and is handled by setIdCardResult.
        Intent intent = new Intent(mActivity, CameraActivity.class);
        intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
               ImageUtils.getSaveFile(mActivity).getAbsolutePath());
        intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
        mActivity.startActivityForResult(intent, TYPE_ID_CARD);
    }

    //打开扫描名片
    public void openGeneralCard() {
        checkOcrTokenStatus();
        Intent intent = new Intent(mActivity, CameraActivity.class);
        intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
               ImageUtils.getSaveFile(mActivity).getAbsolutePath());
        // The "general" content type matches neither ID card side. The result returns under
        // TYPE_GENERAL_CARD, which displays and uploads without recognition.
        intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                "general");
        mActivity.startActivityForResult(intent, TYPE_GENERAL_CARD);
    }

    //打开身份证反面识别
    public void openIdCardBack() {
        checkOcrTokenStatus();
        Intent intent = new Intent(mActivity, CameraActivity.class);
        intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
               ImageUtils.getSaveFile(mActivity).getAbsolutePath());
        intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                CameraActivity.CONTENT_TYPE_ID_CARD_BACK);
        // Front and back share the TYPE_ID_CARD request code; setIdCardResult tells them apart by
        // the contentType extra in the result.
        mActivity.startActivityForResult(intent, TYPE_ID_CARD);
    }

    /**
     * Each of the three overloads draws the image into nowHolder first and then compresses and
     * uploads the same source. The Uri form resolves a file path through PathUtils for the upload.
     */
    private void loadImageToHolder(Uri uri) {
        loadImageView(uri, nowHolder);

        compressAndUpload(uri);
    }

    private void loadImageToHolder(String path) {
        loadImageView(path, nowHolder);

        compressAndUpload(new File(path));
    }

    private void loadImageToHolder(File file) {
        loadImageView(file, nowHolder);

        compressAndUpload(file);
    }

    /**
     * The host activity feeds its activity results here. Request codes that match no case are
     * ignored. For gallery results only the first Matisse path is used. Avatars go to initUcrop,
     * and their crop comes back under UCrop.REQUEST_CROP.
     */
    public void setResultEvent(ActivityResultBean event) {
        switch (event.getRequestCode()) {
            case RxPhotoTool.GET_IMAGE_FROM_PHONE://选择相册之后的处理
                if (event.getResultCode() == Activity.RESULT_OK) {
                    List<String> images = Matisse.obtainPathResult(event.getData());
                    if (nowType == TYPE_AVATAR) {
                        // Matisse gives a file path, but UCrop here takes a content Uri, found by
                        // file name through getMediaUriFromPath.
                        initUcrop(getMediaUriFromPath(mActivity, images.get(0)));
                    } else {
                        loadImageToHolder(images.get(0));
                    }
                }
                break;
            case RxPhotoTool.GET_IMAGE_BY_CAMERA://选择相机之后的处理
                if (event.getResultCode() == Activity.RESULT_OK) {
                    if (nowType == TYPE_AVATAR) {
                        initUcrop(RxPhotoTool.imageUriFromCamera);
                    } else {
                        loadImageToHolder(RxPhotoTool.imageUriFromCamera);
                    }
                }
                break;
            case 5003://裁剪之后的处理
                // As in the other cases, the crop result is loaded only when the result code is OK.
                if (event.getResultCode() == Activity.RESULT_OK) {
                    loadImageToHolder(RxPhotoTool.cropImageUri);
                }
                break;
            // Card results are handled whatever the result code; setIdCardResult stops only on a
            // null Intent.
            case TYPE_ID_CARD:
                setIdCardResult(event.getData());
                break;
            case TYPE_GENERAL_CARD:
                setGeneralCardResult(event.getData());
                break;
            case UCrop.REQUEST_CROP:
                if (event.getResultCode() == Activity.RESULT_OK) {
                    loadImageToHolder(UCrop.getOutput(event.getData()));
                } else if (event.getResultCode() == UCrop.RESULT_ERROR) {
                    // Falls back to a fixed message when UCrop gives no error or the error has no
                    // message.
                    Throwable ucropError = UCrop.getError(event.getData());
                    DialogUtils.alert(mActivity, ucropError != null && ucropError.getMessage() != null ? ucropError.getMessage() : "图片裁剪失败");
                }
                break;
            case UCrop.RESULT_ERROR:
                Throwable cropError = UCrop.getError(event.getData());
                Log.e("PickerImage error", cropError.getMessage());
                break;
        }
    }

    /**
     * Queries MediaStore images whose display name equals the last path segment, for example
     * "a.jpg" from "/sdcard/DCIM/a.jpg". It appends the _ID of the first matching row to the
     * content URI, and returns null when no row matches.
     */
    public static Uri getMediaUriFromPath(Context context, String path) {
        Uri mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = context.getContentResolver().query(mediaUri, null, MediaStore.Images.Media.DISPLAY_NAME + "= ?", new String[]{
                path.substring(path.lastIndexOf("/") + 1)
        }, null);
        Uri uri = null;
        if (cursor.moveToFirst()) {
            uri = ContentUris.withAppendedId(mediaUri, cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID)));
        }
        cursor.close();
        return uri;
    }

    /**
     * Encodes the bitmap as JPEG at quality 80 and writes it to temp.jpg in the external storage
     * root, replacing any earlier file there. The File is returned even when writing throws,
     * because the exception is only printed.
     */
    private File getFile(Bitmap bitmap) {
        //创建一个字节数组输出流
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        //设置位图的压缩格式，质量为80%，并放入字节数组输出流中
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        //调用File类的构造函数，新建文件
        // 例如要存在SD卡根目录下，命名为temp.jpg，可以这样写：
        File file = new File(Environment.getExternalStorageDirectory() + "/temp.jpg");
        try {
            file.createNewFile();
            //创建文件输出流
            FileOutputStream fos = new FileOutputStream(file);
            //创建一个字节数组输入流,流的大小为buffer,buffer的大小有baos决定
            InputStream is = new ByteArrayInputStream(baos.toByteArray());
            // The encoded bytes are copied to the file in chunks of up to 100 KB.
            byte[] buffer = new byte[1024 * 100];
            int len = 0;
            //将输入流的数据加载到缓冲区
            while ((len = is.read(buffer)) != -1) {
                //将缓冲区的数据输出到文件中
                fos.write(buffer, 0, len);
            }
            //关闭流并清空缓存
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * Uploads with uploadType upper-cased and uploadTitle. The response's "data" object becomes an
     * UploadBean, which is tagged, marked uploaded, handed to the listener and then posted on
     * EventBus. A parse failure shows an alert and leaves the view pending; a request error only
     * shows a toast.
     */
    private void uploadImage(File file) {
        if (file == null) {
            DialogUtils.alert(mActivity, "图片获取错误");
            return;
        }
        // Captured now so a setData call made during the upload cannot move this response to
        // another view.
        final ImageView holder = nowHolder;
        PostSubscribe.me().upload(file, uploadType.toUpperCase(), uploadTitle, new OnHttpSubscribe(new OnHttpListener() {
            @Override
            public void onComplete(String response) {
                try {
                    JSONObject data = JSONObject.parseObject(response).getJSONObject("data");
                    UploadBean bean = data.toJavaObject(UploadBean.class);
                    bean.setTag(nowTag);
                    bean.setHolder(holder);
                    uploadStatusMap.put(holder, 0);
                    if (successListener != null) {
                        successListener.onSuccess(file, bean);
                    }
                    EventBus.getDefault().post(bean);
                } catch (Exception e) {
                    DialogUtils.alert(mActivity, e.getMessage());
                }
            }

            @Override
            public void onError(String message) {
                ToastUtils.toast(message);
            }
        }, mActivity, true));
    }

    /**
     * Directory for compressed output. The result of mkdirs is ignored, so the path is returned
     * whether it was just created, already existed or could not be made.
     */
    private String getPath() {
        String path = Environment.getExternalStorageDirectory() + "/com.rennelia.app/image/";
        File file = new File(path);
        if (file.mkdirs()) {// 创建文件夹
        }
        return path;
    }

    private File getFileFromUri(Uri uri) {
        String path = PathUtils.getPath(mActivity, uri);
        return new File(path);
    }

    private void compressAndUpload(Uri uri) {
        compressAndUpload(getFileFromUri(uri));
    }

    /**
     * Compresses with Luban into getPath() and uploads the output. ignoreBy(100) sets the size
     * threshold in KB, and the filter excludes empty paths and GIF files from compression. The
     * loading dialog field is replaced on each call and dismissed in both callbacks.
     */
    private void compressAndUpload(File file) {
        if (file == null) {
            DialogUtils.alert(mActivity, "压缩图片获取错误");
            return;
        }
        loadingDialog = new LoadingDialog().create(mActivity, "数据加载中");
        // Sizes are logged in whole KB by integer division: 2,560,000 bytes prints 2500k.
        System.out.println("压缩前图片大小->" + file.length() / 1024 + "k");
        Luban.with(mActivity).load(file).ignoreBy(100).setTargetDir(getPath()).filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"))).setCompressListener(new OnCompressListener() {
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
                DialogUtils.alert(mActivity, "图片压缩失败");
            }
        }).launch();
    }

    /**
     * Writes the bitmap to a temporary JPEG via getFile and uploads that file.
     */
    private void uploadImage(Bitmap bitmap) {
        if (bitmap == null) {
            DialogUtils.alert(mActivity, "图片获取错误");
            return;
        }
        uploadImage(getFile(bitmap));
    }

    /**
     * Bypasses both Glide caches, so a file rewritten at the same path, such as the reused OCR
     * save file, is reloaded instead of shown stale. Tapping the view opens a one-image fullscreen
     * preview that closes by dragging, with the download and close buttons hidden.
     */
    private void loadImageView(File uri, final ImageView mImageView) {
        RequestOptions options = new RequestOptions().placeholder(R.drawable.icon_upload).error(R.drawable.icon_upload).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
        Glide.with(mActivity).load(uri).apply(options).thumbnail(0.5f).into(mImageView);
        List<String> picPath = new ArrayList<>();
        picPath.add(uri.getPath());

        mImageView.setOnClickListener(v -> ImagePreview.getInstance().setContext(mActivity).setImageList(picPath).setIndex(0).setShowDownButton(false).setShowCloseButton(false).setEnableDragClose(true).setEnableClickClose(false).start());
    }

    /**
     * Caches the decoded resource on disk. The preview needs a file path, so the Uri is resolved
     * through PathUtils.
     */
    private void loadImageView(Uri uri, final ImageView mImageView) {
        RequestOptions options = new RequestOptions().placeholder(R.drawable.icon_upload).error(R.drawable.icon_upload).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(mActivity).load(uri).apply(options).thumbnail(0.5f).into(mImageView);
        List<String> picPath = new ArrayList<>();
        picPath.add(PathUtils.getPath(mActivity, uri));
        mImageView.setOnClickListener(v -> ImagePreview.getInstance().setContext(mActivity).setImageList(picPath).setIndex(0).setShowDownButton(false).setShowCloseButton(false).setEnableDragClose(true).setEnableClickClose(false).start());
    }

    /**
     * Same display and preview setup as the Uri form, with the path string used directly for both.
     */
    private void loadImageView(String uri, final ImageView mImageView) {
        RequestOptions options = new RequestOptions().placeholder(R.drawable.icon_upload).error(R.drawable.icon_upload).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(mActivity).load(uri).apply(options).thumbnail(0.5f).into(mImageView);
        List<String> picPath = new ArrayList<>();
        picPath.add(uri);
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagePreview.getInstance().setContext(mActivity).setImageList(picPath).setIndex(0).setShowDownButton(false).setShowCloseButton(false).setEnableDragClose(true).setEnableClickClose(false).start();
            }
        });
    }

    /**
     * Starts a square crop of at most 1000 by 1000 pixels, with the output in the app cache
     * directory. The output file is named from the current time in yyyyMMdd_HHmmss form, so two
     * crops in the same second share a file name. The result returns to setResultEvent under
     * UCrop.REQUEST_CROP.
     */
    private void initUcrop(Uri uri) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss",
                Locale.CHINA);
        Date date = new Date(System.currentTimeMillis());
        String str = simpleDateFormat.format(date);
        String destinationFileName = str + ".jpeg";

        Uri resultUri = Uri.fromFile(new File(mActivity.getCacheDir(), destinationFileName));
        UCrop.Options options = new UCrop.Options();
        options.setAllowedGestures(1, 2, 3);
        options.setToolbarColor(ActivityCompat.getColor(mActivity, R.color.colorPrimary));
        options.setStatusBarColor(ActivityCompat.getColor(mActivity, R.color.colorPrimary));
        options.setMaxScaleMultiplier(5f);
        options.setImageToCropBoundsAnimDuration(666);

        UCrop.of(uri, resultUri)
                .withAspectRatio(1, 1)
                .withMaxResultSize(1000, 1000)
                .withOptions(options)
                .start(mActivity);
    }
}
