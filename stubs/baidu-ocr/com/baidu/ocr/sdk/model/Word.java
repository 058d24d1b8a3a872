// Stand-in for the OCR SDK recognised text (com.baidu.ocr.sdk.model.Word).
package com.baidu.ocr.sdk.model;

public class Word {
    private String words;

    public String getWords() {
        return words;
    }

    @Override
    public String toString() {
        return words;
    }
}
