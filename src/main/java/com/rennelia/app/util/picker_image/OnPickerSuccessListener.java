/*
 * Callback that receives a File together with its UploadBean on success.
 */
package com.rennelia.app.util.picker_image;

import com.rennelia.app.bean.UploadBean;

import java.io.File;

public interface OnPickerSuccessListener {
    void onSuccess(File file, UploadBean upfile);
}
