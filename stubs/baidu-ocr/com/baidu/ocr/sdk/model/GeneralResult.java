// Stand-in for the OCR SDK general text response (com.baidu.ocr.sdk.model.GeneralResult).
package com.baidu.ocr.sdk.model;

public class GeneralResult extends OcrResponseResult {
}
