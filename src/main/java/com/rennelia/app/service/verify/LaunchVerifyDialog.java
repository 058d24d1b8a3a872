/*
 * Shows verification prompts for an Activity one dialog at a time. The constructor creates a
 * VerifyUserService with two callbacks. The first callback appends a batch of VerifyDataBean items
 * to the queue and shows the head item. The second shows the next queued item, or, when the queue
 * is empty, dismisses the current dialog and alerts that submission succeeded. showVerifyDialog
 * builds a MyAlertDialog from the polled item and routes its button click to the VerifyUserService
 * method chosen by the item's name.
 */
package com.rennelia.app.service.verify;

import android.app.Activity;

import com.rennelia.app.bean.VerifyDataBean;
import com.rennelia.app.util.DialogUtils;
import com.rennelia.app.util.dialog.MyAlertDialog;

import java.util.LinkedList;
import java.util.Queue;

public class LaunchVerifyDialog {
    /**
     * Only the latest dialog is referenced. Each showVerifyDialog call replaces it, and the
     * empty-queue branch dismisses whichever dialog is held here.
     */
    MyAlertDialog myAlertDialog;
    Activity _activity;
    VerifyUserService verifyUserService;

    /**
     * The queue is FIFO, so items appear in delivery order and later batches wait behind earlier
     * ones.
     */
    Queue<VerifyDataBean> queue = new LinkedList<>();

    public LaunchVerifyDialog(Activity activity, String activityName) {
        _activity = activity;
        verifyUserService = new VerifyUserService(activity, activityName, beans -> {
            queue.addAll(beans);
            showVerifyDialog();
        }, () -> {
            if (queue.size() > 0) {
                showVerifyDialog();
            } else {
                myAlertDialog.setDismiss();
                DialogUtils.alert(_activity, "认证提交成功，请等待审核");
            }
        });
        // init is called last, after _activity and both callbacks are in place.
        verifyUserService.init();
    }

    public VerifyUserService getVerifyUserService() {
        return verifyUserService;
    }

    private void showVerifyDialog() {
        // poll returns null when the queue is empty, so an empty batch shows no dialog.
        VerifyDataBean verifyDataBean = queue.poll();
        if (verifyDataBean == null) {
            return;
        }
        // The item's name serves both as the back-image argument and as the switch key below.
        myAlertDialog = new MyAlertDialog(_activity).builder().setMsg(verifyDataBean.getTitle()).setBackImage(verifyDataBean.getName());
        myAlertDialog.setClickButton(v -> {
            // An unmatched name falls to default, and the click does nothing.
            switch (verifyDataBean.getName()) {
                case "id_card_front":
                    verifyUserService.getIdCardFrontUrl(myAlertDialog.getImage(), verifyDataBean);
                    break;
                case "id_card_back":
                    verifyUserService.getIdCardBackUrl(myAlertDialog.getImage(), verifyDataBean);
                    break;
                case "enterprise_image":
                    verifyUserService.getEnterpriseImageUrl(myAlertDialog.getImage(), verifyDataBean);
                    break;
                case "authorization_image":
                    verifyUserService.getAuthorizationImageUrl(myAlertDialog.getImage(), verifyDataBean);
                    break;
                case "avatar":
                    // avatar, driver_cert_license and truck_cert_license pass only the name
                    // string. The other cases pass the whole bean.
                    verifyUserService.getAvatarUrl(myAlertDialog.getImage(), verifyDataBean.getName());
                    break;
                case "driver_license":
                    verifyUserService.getDriverLicenseUrl(myAlertDialog.getImage(), verifyDataBean);
                    break;
                case "driver_cert_license":
                    verifyUserService.getDriverCertLicenseUrl(myAlertDialog.getImage(), verifyDataBean.getName());
                    break;
                case "vehicle_license_front":
                    verifyUserService.getVehicleLicenseFrontUrl(myAlertDialog.getImage(), verifyDataBean);
                    break;
                case "vehicle_license_back":
                    verifyUserService.getVehicleLicenseBackUrl(myAlertDialog.getImage(), verifyDataBean);
                    break;
                case "license_image":
                    verifyUserService.getLicenseImageUrl(myAlertDialog.getImage(), verifyDataBean);
                    break;
                case "truck_attribute":
                    verifyUserService.getTruckAttribute(myAlertDialog.getImage(), verifyDataBean);
                    break;
                case "truck_cert_license":
                    verifyUserService.getTruckCertLicenseUrl(myAlertDialog.getImage(), verifyDataBean.getName());
                    break;
                default:
                    break;
            }

        });
        myAlertDialog.show();
    }
}
