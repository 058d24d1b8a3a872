/*
 * Sends an upload request as soon as it is constructed: the type and the bean's url are posted as
 * a form to the upload path, and the response is converted to an AntUploadBean and passed to the
 * callback.
 */
package com.rennelia.app.util;

import android.app.Activity;

import com.rennelia.app.bean.AntUploadBean;
import com.rennelia.app.bean.UploadBean;
import com.rennelia.app.util.kit.Kv;

public class AntUploadUtils {

    public interface CallBack {
        void setData(AntUploadBean antUploadBean);
    }

    public AntUploadUtils(UploadBean uploadBean, String type, Activity context, CallBack callBack) {
        new PostUtils().sendForm(null, "/pay/ant-api/upload", Kv.by("type", type).set("url", uploadBean.getUrl()), (data) -> {
            callBack.setData(data.toJavaObject(AntUploadBean.class));
        }, context, false);
    }
}
