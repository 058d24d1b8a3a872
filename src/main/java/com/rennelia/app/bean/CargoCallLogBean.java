package com.rennelia.app.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Date;

/**
 * Call log entry read from JSON: driver phone and name, a remark, and gmt_update parsed into a
 * Date.
 */
public class CargoCallLogBean {
    /**
     * Maps driver_phone; keys without an annotation, such as remark, match by field name.
     */
    @JSONField(name = "driver_phone")
    private String driverPhone;
    @JSONField(name = "driver_name")
    private String driverName;
    private String remark;
    @JSONField(name = "gmt_update")
    private Date gmtUpdate;

    public String getDriverPhone() {
        return driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Date getGmtUpdate() {
        return gmtUpdate;
    }

    public void setGmtUpdate(Date gmtUpdate) {
        this.gmtUpdate = gmtUpdate;
    }
}
