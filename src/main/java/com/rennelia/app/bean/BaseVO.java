package com.rennelia.app.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Common response header fields: numeric code, state and message, where message is mapped into
 * msg.
 */
public class BaseVO<T> {
    private Integer code;
    private String state;
    @JSONField(name = "message")
    private String msg;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Checks for null first so unboxing cannot throw; null or 500 gives false, and only 200 gives
     * true.
     */
    public boolean isOk() {
        return code != null && code == 200;
    }
}
