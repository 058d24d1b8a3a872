package com.rennelia.app.bean;

import android.content.Intent;

/**
 * Carries an activity result's request code, result code and Intent together with a tag string.
 * Each field keeps its default, 0 or null, until its setter is called.
 */
public class ActivityResultBean {
    private int requestCode;
    private int resultCode;
    private Intent data;
    private String tag;

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public Intent getData() {
        return data;
    }

    public void setData(Intent data) {
        this.data = data;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
