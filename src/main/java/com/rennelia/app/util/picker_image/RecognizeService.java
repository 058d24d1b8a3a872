/*
 * Wraps the OCR SDK's recognisers so that each call reports one string to a ServiceListener: the
 * result as JSON on success, or null on error. Bank cards are serialised with fastjson from the
 * typed result, while the general and licence calls pass on the SDK's raw JSON through getJsonRes.
 * The licence methods share params() and responseListener(). The vehicle licence back side differs
 * from the front only by one extra request parameter.
 */
package com.rennelia.app.util.picker_image;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;

import java.io.File;

public class RecognizeService {

    public interface ServiceListener {
        /**
         * A null result means the SDK reported an error; the OCRError itself is not passed on.
         */
        void onResult(String result);
    }

    public static void recBankCard(Context ctx, File file, ServiceListener listener) {
        BankCardParams param = new BankCardParams();
        param.setImageFile(file);
        OCR.getInstance(ctx).recognizeBankCard(param, new OnResultListener<BankCardResult>() {
            @Override
            public void onResult(BankCardResult result) {
                // The whole BankCardResult object is serialised here, not the SDK's raw response.
                listener.onResult(JSON.toJSONString(result));
            }

            @Override
            public void onError(OCRError error) {
                listener.onResult(null);
            }
        });
    }

    public static void recBusinessLicense(Context ctx, File file, ServiceListener listener) {
        OCR.getInstance(ctx).recognizeBusinessLicense(params(file), responseListener(listener));
    }

    public static void recDrivingLicense(Context ctx, File file, ServiceListener listener) {
        OCR.getInstance(ctx).recognizeDrivingLicense(params(file), responseListener(listener));
    }

    public static void recVehicleLicenseFront(Context ctx, File file, ServiceListener listener) {
        OCR.getInstance(ctx).recognizeVehicleLicense(params(file), responseListener(listener));
    }

    public static void recVehicleLicenseBack(Context ctx, File file, ServiceListener listener) {
        OcrRequestParams param = params(file);
        // This parameter is the only difference from recVehicleLicenseFront.
        param.putParam("vehicle_license_side", "back");
        OCR.getInstance(ctx).recognizeVehicleLicense(param, responseListener(listener));
    }

    /**
     * Takes a path rather than a File and wraps it in a File without checking that it exists.
     */
    public static void recGeneralBasic(Context ctx, String filePath, ServiceListener listener) {
        GeneralBasicParams param = new GeneralBasicParams();
        param.setImageFile(new File(filePath));
        OCR.getInstance(ctx).recognizeGeneralBasic(param, new OnResultListener<GeneralResult>() {
            @Override
            public void onResult(GeneralResult result) {
                listener.onResult(result.getJsonRes());
            }

            @Override
            public void onError(OCRError error) {
                listener.onResult(null);
            }
        });
    }

    /**
     * Carries only the image file, so callers may add more parameters before sending.
     */
    private static OcrRequestParams params(File file) {
        OcrRequestParams param = new OcrRequestParams();
        param.setImageFile(file);
        return param;
    }

    /**
     * Shared by the licence calls, which all produce an OcrResponseResult.
     */
    private static OnResultListener<OcrResponseResult> responseListener(ServiceListener listener) {
        return new OnResultListener<OcrResponseResult>() {
            @Override
            public void onResult(OcrResponseResult result) {
                listener.onResult(result.getJsonRes());
            }

            @Override
            public void onError(OCRError error) {
                listener.onResult(null);
            }
        };
    }
}
