package com.rennelia.app.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Extends UserVo with intro, truck_no and tag. truck_no is mapped explicitly, and tag matches by
 * its own name.
 */
public class CargoDriverBean extends UserVo {
    private String intro;
    @JSONField(name = "truck_no")
    private String truckNo;
    private String tag;

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getTruckNo() {
        return truckNo;
    }

    public void setTruckNo(String truckNo) {
        this.truckNo = truckNo;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
