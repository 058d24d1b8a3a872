/*
 * Holds the result of an update check: whether there is an update and whether it may be skipped,
 * plus the new version's code, name, log, download address and size. fastjson fills and reads the
 * object through these getters and setters.
 */
package com.rennelia.app.service.upgrade;

import com.alibaba.fastjson.annotation.JSONField;

public class CustomResult {
    private boolean update;
    private boolean ignorable;
    /**
     * fastjson maps the snake_case keys onto these fields, so version_code goes to versionCode.
     * The update and ignorable fields use their own names as keys.
     */
    @JSONField(name = "version_code")
    private int versionCode;
    @JSONField(name = "version_name")
    private String versionName;
    @JSONField(name = "update_log")
    private String updateLog;
    @JSONField(name = "apk_url")
    private String apkUrl;
    @JSONField(name = "apk_size")
    private long apkSize;

    public boolean isUpdate() {
        return update;
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }

    public boolean isIgnorable() {
        return ignorable;
    }

    public void setIgnorable(boolean ignorable) {
        this.ignorable = ignorable;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getUpdateLog() {
        return updateLog;
    }

    public void setUpdateLog(String updateLog) {
        this.updateLog = updateLog;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public long getApkSize() {
        return apkSize;
    }

    public void setApkSize(long apkSize) {
        this.apkSize = apkSize;
    }
}
