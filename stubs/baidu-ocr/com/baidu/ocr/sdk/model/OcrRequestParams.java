// Stand-in for the OCR SDK request (com.baidu.ocr.sdk.model.OcrRequestParams).
package com.baidu.ocr.sdk.model;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class OcrRequestParams {
    private File imageFile;
    /**
     * Parameters are kept but never sent here.
     */
    private final Map<String, String> params = new HashMap<>();

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }

    public void putParam(String key, String value) {
        params.put(key, value);
    }
}
