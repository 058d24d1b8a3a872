/*
 * Drives a step-by-step document verification screen built around one queue of pending items. A
 * VerifyUserService is created with two callbacks. The first receives a list of items, adds them
 * to the queue and shows the head. The second takes no arguments and shows the next queued item,
 * or alerts and finishes the activity once the queue is empty. Each shown item puts a placeholder
 * image in the shared ImageView and points both the image and the button at setClickEvent, which
 * passes that item to the matching service method.
 */
package com.rennelia.app.service.verify;

import android.app.Activity;
import android.widget.ImageView;

import com.qmuiteam.qmui.layout.QMUIButton;
import com.rennelia.app.R;
import com.rennelia.app.bean.VerifyDataBean;
import com.rennelia.app.util.DialogUtils;

import java.util.LinkedList;
import java.util.Queue;

public class UserCenterVerifyDialog {
    Activity _activity;
    VerifyUserService verifyUserService;
    ImageView imageView;
    QMUIButton qmuiButton;
    /**
     * Pending items, taken one at a time by showVerifyDialog; items are only added by the first
     * service callback.
     */
    Queue<VerifyDataBean> queue = new LinkedList<>();

    public UserCenterVerifyDialog(Activity activity, String activityName, ImageView imageView, QMUIButton qmuiButton) {
        _activity = activity;
        this.qmuiButton = qmuiButton;
        this.imageView = imageView;
        verifyUserService = new VerifyUserService(activity, activityName, (listBean) -> {
            queue.addAll(listBean);
            showVerifyDialog();
        }, () -> {
            // 提交成功后，弹框或者关闭页面两个。如果有多个需要认证的事件，就要等提交成功多次。
            if (queue.size() > 0) {
                showVerifyDialog();
            } else {
                // Reached only after every queued item has been polled; the alert is raised on the
                // activity just before finish() closes it.
                DialogUtils.alert(_activity, "认证提交成功，请等待审核");
                activity.finish();
            }
        });
    }

    public void setInitListener(VerifyUserService.InitListener initListener) {
        verifyUserService.setInitListener(initListener);
    }

    public VerifyUserService getVerifyUserService() {
        return verifyUserService;
    }

    public void setClickEvent(VerifyDataBean verifyDataBean) {
        // Dispatches on the item name; a name matching no case does nothing, and a null name makes
        // the string switch throw NullPointerException. The avatar, driver_cert_license and
        // truck_cert_license cases pass only the name, while the others pass the whole bean.
        switch (verifyDataBean.getName()) {
            case "id_card_front":
                verifyUserService.getIdCardFrontUrl(imageView, verifyDataBean);
                break;
            case "id_card_back":
                verifyUserService.getIdCardBackUrl(imageView, verifyDataBean);
                break;
            case "driver_license":
                verifyUserService.getDriverLicenseUrl(imageView, verifyDataBean);
                break;
            case "vehicle_license_front":
                verifyUserService.getVehicleLicenseFrontUrl(imageView, verifyDataBean);
                break;
            case "vehicle_license_back":
                verifyUserService.getVehicleLicenseBackUrl(imageView, verifyDataBean);
                break;
            case "license_image":
                verifyUserService.getLicenseImageUrl(imageView, verifyDataBean);
                break;
            case "avatar":
                verifyUserService.getAvatarUrl(imageView, verifyDataBean.getName());
                break;
            case "driver_cert_license":
                verifyUserService.getDriverCertLicenseUrl(imageView, verifyDataBean.getName());
                break;
            case "truck_cert_license":
                verifyUserService.getTruckCertLicenseUrl(imageView, verifyDataBean.getName());
                break;
            case "authorization_image":
                verifyUserService.getAuthorizationImageUrl(imageView, verifyDataBean);
                break;
            case "enterprise_image":
                verifyUserService.getEnterpriseImageUrl(imageView, verifyDataBean);
                break;
            case "truck_attribute":
                verifyUserService.getTruckAttribute(imageView, verifyDataBean);
                break;
        }
    }

    public void showVerifyDialog() {
        // poll removes the head, so each item is shown once; on an empty queue it returns null and
        // the current image and listeners stay as they were.
        VerifyDataBean verifyDataBean = queue.poll();
        if (verifyDataBean == null)
            return;

        // 设置默认Drawable
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Names with no case here, such as authorization_image and enterprise_image, keep whatever
        // image the view showed before.
        switch (verifyDataBean.getName()) {
            case "id_card_front":
                imageView.setImageResource(R.drawable.wo_idcard_font);
                break;
            case "id_card_back":
                imageView.setImageResource(R.drawable.wo_idcard_back);
                break;
            case "driver_license":
                imageView.setImageResource(R.drawable.wo_jiashizheng);
                break;
            case "vehicle_license_front":
                imageView.setImageResource(R.drawable.wo_xsz_zhuye);
                break;
            case "vehicle_license_back":
                imageView.setImageResource(R.drawable.wo_xsz_fuye);
                break;
            case "license_image":
                imageView.setImageResource(R.drawable.wo_yingye);
                break;
            case "avatar":
                imageView.setImageResource(R.drawable.wo_touxiang);
                break;
            case "driver_cert_license":
                imageView.setImageResource(R.drawable.wo_congye);
                break;
            case "truck_cert_license":
                imageView.setImageResource(R.drawable.wo_daolu);
                break;
            case "truck_attribute":
                imageView.setImageResource(R.drawable.verify_truck_attribute);
                break;
        }

        // setOnClickListener replaces the previous listener, so after each call both views act
        // only on the item just polled, which the lambda captures.
        imageView.setOnClickListener(v -> {
            setClickEvent(verifyDataBean);
        });
        qmuiButton.setOnClickListener(v -> {
            setClickEvent(verifyDataBean);
        });
    }

    /**
     * Delegates to the service; the queue stays empty until the service calls back with items.
     */
    public void init() {
        verifyUserService.init();
    }
}
