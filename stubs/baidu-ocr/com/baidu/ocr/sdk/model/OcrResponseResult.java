// Stand-in for the OCR SDK response (com.baidu.ocr.sdk.model.OcrResponseResult).
package com.baidu.ocr.sdk.model;

public class OcrResponseResult {
    private String jsonRes;

    public String getJsonRes() {
        return jsonRes;
    }
}
