/*
 * Holds the header values for one request: a timestamp and a nonce fixed when the bean is built,
 * plus a signature string that starts null until set.
 */
package com.rennelia.app.util.kit.http.util;

import cn.hutool.core.util.RandomUtil;

import com.rennelia.app.base.BaseConstant;
import com.rennelia.app.util.kit.StrKit;

public class HeaderBean {

    /**
     * 时间戳
     */
    private String timestamp;


    /**
     * 数据签名字符串
     */
    private String signstr;


    /**
     * 随机数
     */
    private String noncestr;


    public HeaderBean() {
        //时间戳加上偏移量
        timestamp = String.valueOf(System.currentTimeMillis()+BaseConstant.TIMESTAMP_MARGIN);
        // The nonce is 20 random characters with StrKit's snowflake id appended.
        noncestr = RandomUtil.randomString(20)+ StrKit.getSnowflakeId();


    }


    /**
     * There is no setter, so the timestamp stays as built, unlike the nonce.
     */
    public String getTimestamp() {
        return timestamp;
    }



    public String getSignstr() {
        return signstr;
    }

    public void setSignstr(String signstr) {
        this.signstr = signstr;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }
}
