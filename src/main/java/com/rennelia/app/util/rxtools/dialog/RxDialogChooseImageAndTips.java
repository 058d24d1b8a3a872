/*
 * Bottom-anchored dialog offering camera, local file and cancel choices for picking an image.
 * Every constructor first fixes mLayoutType and then calls an initView overload, which switches on
 * that type to inflate a layout, binds the three text views and wires their clicks. Camera and
 * file hand the captured Activity or Fragment to RxPhotoTool and then cancel the dialog, while
 * cancel only cancels. Only the Activity path also shows a tip image chosen from fromType.
 */
package com.rennelia.app.util.rxtools.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.rennelia.app.R;
import com.rennelia.app.util.rxtools.RxPhotoTool;

/**
 * 和图片选择器类似的自定义Dialog
 */
public class RxDialogChooseImageAndTips extends RxDialog {
    /**
     * Filled by initView during construction from whichever layout mLayoutType selected.
     */
    private TextView   mTvCamera, mTvFile, mTvCancel;
    /**
     * The field initializer runs before each constructor body, so constructors without a
     * LayoutType keep TITLE; those with one must assign it before initView, which reads it.
     */
    private LayoutType mLayoutType = LayoutType.TITLE;
    String fromType;//驾驶证、行驶证等
    /**
     * Bound only on the Activity path; the Fragment initView never looks it up.
     */
    private ImageView showTips;

    public RxDialogChooseImageAndTips(Activity context, float alpha, int gravity) {
        super(context, alpha, gravity);
        initView(context);
    }

    public RxDialogChooseImageAndTips(Activity context, float alpha, int gravity, LayoutType layoutType) {
        super(context, alpha, gravity);
        mLayoutType = layoutType;
        initView(context);
    }

    public RxDialogChooseImageAndTips(Activity context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    public RxDialogChooseImageAndTips(Activity context, int themeResId, LayoutType layoutType) {
        super(context, themeResId);
        mLayoutType = layoutType;
        initView(context);
    }

    public RxDialogChooseImageAndTips(Activity context, LayoutType layoutType) {
        super(context);
        mLayoutType = layoutType;
        initView(context);
    }

    /**
     * The only constructor that sets fromType; it also forces TITLE, so the tips layout holding
     * the show_tips image is the one inflated.
     */
    public RxDialogChooseImageAndTips(Activity context, String fromType) {
        super(context);
        this.fromType = fromType;
        this.mLayoutType =  LayoutType.TITLE;
        initView(context);
    }

    /**
     * Fragment constructors give the dialog the fragment's context but keep the Fragment itself
     * for the RxPhotoTool calls.
     */
    public RxDialogChooseImageAndTips(Fragment context) {
        super(context.getContext());
        initView(context);

    }

    public RxDialogChooseImageAndTips(Fragment context, float alpha, int gravity) {
        super(context.getContext(), alpha, gravity);
        initView(context);
    }

    public RxDialogChooseImageAndTips(Fragment context, float alpha, int gravity, LayoutType layoutType) {
        super(context.getContext(), alpha, gravity);
        mLayoutType = layoutType;
        initView(context);
    }

    public RxDialogChooseImageAndTips(Fragment context, int themeResId) {
        super(context.getContext(), themeResId);
        initView(context);
    }

    public RxDialogChooseImageAndTips(Fragment context, int themeResId, LayoutType layoutType) {
        super(context.getContext(), themeResId);
        mLayoutType = layoutType;
        initView(context);
    }

    public RxDialogChooseImageAndTips(Fragment context, LayoutType layoutType) {
        super(context.getContext());
        mLayoutType = layoutType;
        initView(context);
    }

    /**
     * These getters expose the bound views so a caller can relabel them or swap listeners; setting
     * a new click listener replaces the one that launches RxPhotoTool and cancels.
     */
    public TextView getFromCameraView() {
        return mTvCamera;
    }

    public TextView getFromFileView() {
        return mTvFile;
    }

    public TextView getCancelView() {
        return mTvCancel;
    }

    public LayoutType getLayoutType() {
        return mLayoutType;
    }

    private void initView(final Activity context) {
        View v = null;
        // The chosen layout must contain tv_camera, tv_file and tv_cancel, since listeners are
        // attached to them below without null checks.
        switch (mLayoutType) {
            case TITLE:
                v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_picker_pictrue_and_tips, null);
                break;
            case NO_TITLE:
                v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_camero_show, null);
                break;
            default:
                break;
        }
        mTvCamera = (TextView) v.findViewById(R.id.tv_camera);
        mTvFile = (TextView) v.findViewById(R.id.tv_file);
        mTvCancel = (TextView) v.findViewById(R.id.tv_cancel);
        // The chain below sets one tip drawable per recognized fromType key; a null or unmatched
        // key leaves the layout's own image.
        showTips = (ImageView) v.findViewById(R.id.show_tips);
        // fromType 只在带类型的构造方法里赋值，其余情况下为 null
        if("truck_cert_license".equals(fromType)){
            showTips.setImageResource(R.drawable.tk_dlys);
        }else  if("vehicle_license".equals(fromType)){
            showTips.setImageResource(R.drawable.tk_xszz);
        }else  if("vehicle_back_license".equals(fromType)){
            showTips.setImageResource(R.drawable.tk_xszf);
        }else  if("driver_license".equals(fromType)){
            showTips.setImageResource(R.drawable.tk_jsz);
        }else  if("driver_cert_license".equals(fromType)){
            showTips.setImageResource(R.drawable.tk_cyzg);
        }else  if("license_image".equals(fromType)){
            showTips.setImageResource(R.drawable.tk_yyzz);
        }

        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxDialogChooseImageAndTips.this.cancel();
            }
        });
        mTvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Launches the camera with the Activity this dialog was built with, then cancels
                // the dialog.
                RxPhotoTool.openCameraImage(context);
                RxDialogChooseImageAndTips.this.cancel();
            }
        });
        mTvFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxPhotoTool.openLocalImage(context);
                RxDialogChooseImageAndTips.this.cancel();
            }
        });

        // Content is set only after all listeners are wired; gravity is then written as BOTTOM
        // into the inherited mLayoutParams for every constructor variant.
        setContentView(v);
        mLayoutParams.gravity = Gravity.BOTTOM;
    }

    /**
     * Fragment counterpart of the method above: the TITLE case inflates dialog_picker_pictrue
     * instead of the tips layout, show_tips is not bound, and fromType is ignored.
     */
    private void initView(final Fragment context) {
        View v = null;
        switch (mLayoutType) {
            case TITLE:
                v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_picker_pictrue, null);
                break;
            case NO_TITLE:
                v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_camero_show, null);
                break;
            default:
                break;
        }
        mTvCamera = (TextView) v.findViewById(R.id.tv_camera);
        mTvFile = (TextView) v.findViewById(R.id.tv_file);
        mTvCancel = (TextView) v.findViewById(R.id.tv_cancel);
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxDialogChooseImageAndTips.this.cancel();
            }
        });
        mTvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the Fragment, not its activity, to RxPhotoTool.
                RxPhotoTool.openCameraImage(context);
                RxDialogChooseImageAndTips.this.cancel();
            }
        });
        mTvFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxPhotoTool.openLocalImage(context);
                RxDialogChooseImageAndTips.this.cancel();
            }
        });

        setContentView(v);
        mLayoutParams.gravity = Gravity.BOTTOM;
    }

    /**
     * Selects the inflated layout: TITLE picks the titled picker (with tips on the Activity path),
     * NO_TITLE picks dialog_camero_show on both paths.
     */
    public enum LayoutType {
        TITLE, NO_TITLE
    }
}
