/*
 * Shared base for request payloads that fastjson writes with the snake_case keys version_code,
 * os_type, os_verion and device_id, each set through a plain setter.
 */
package com.rennelia.app.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.rennelia.app.base.BaseApplication;
import com.xuexiang.xupdate.utils.UpdateUtils;

public class BasePO<BP extends BasePO> {

    @JSONField(name = "version_code")
    private Integer versionCode;

    @JSONField(name = "os_type")
    private String osType;

    @JSONField(name = "os_verion")
    private String osVerion;

    @JSONField(name = "device_id")
    private String deviceId;

    public BasePO() {}

    public Integer getVersionCode() {
        // Reads the running app's version code through UpdateUtils and the application context on
        // every call, so a value passed to setVersionCode is stored but never returned here.
        return UpdateUtils.getVersionCode(BaseApplication.getContext());
    }

    public void setVersionCode(Integer versionCode) {
        this.versionCode = versionCode;
    }

    public String getOsType() {
        return osType;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public String getOsVerion() {
        return osVerion;
    }

    public void setOsVerion(String osVerion) {
        this.osVerion = osVerion;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
