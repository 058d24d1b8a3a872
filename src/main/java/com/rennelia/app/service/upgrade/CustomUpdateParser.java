/*
 * Turns the update server's JSON into an XUpdate UpdateEntity. isAsyncParser returns false, so the
 * synchronous one-argument parseJson is the one used. The callback overload has an empty body.
 */
package com.rennelia.app.service.upgrade;

import com.alibaba.fastjson.JSONObject;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.listener.IUpdateParseCallback;
import com.xuexiang.xupdate.proxy.IUpdateParser;

public class CustomUpdateParser implements IUpdateParser {

    /**
     * 使用同步解析{@link #parseJson(String)}
     *
     * @return 是否为异步的
     */
    @Override
    public boolean isAsyncParser() {
        return false;
    }

    /**
     * 将服务端返回的json解析为更新信息，始终为强制更新
     *
     * @param json 后台返回的json
     * @return 更新信息，解析结果为空时返回null
     * @throws Exception
     */
    @Override
    public UpdateEntity parseJson(String json) throws Exception {
        UpdateEntity updateEntity = null;
        // fastjson maps the text onto CustomResult. If that gives null, the method returns null.
        CustomResult customResult = JSONObject.parseObject(json, CustomResult.class);
        if (customResult != null) {
            // Field mapping: updateLog becomes the update content, apkUrl the download URL, and
            // apkSize the size. hasUpdate and ignorable are copied as they are.
            updateEntity = new UpdateEntity()
                    .setHasUpdate(customResult.isUpdate())
                    .setForce(true)
                    .setIsIgnorable(customResult.isIgnorable())
                    .setVersionCode(customResult.getVersionCode())
                    .setVersionName(customResult.getVersionName())
                    .setUpdateContent(customResult.getUpdateLog())
                    .setDownloadUrl(customResult.getApkUrl())
                    .setSize(customResult.getApkSize());
        }
        return updateEntity;
    }

    /**
     * 异步解析
     *
     * @param json     后台返回的json
     * @param callback 解析结果回调
     * @throws Exception
     */
    @Override
    public void parseJson(String json, IUpdateParseCallback callback) throws Exception {
    }
}
