/*
 * Writes a byte array to a path with Hutool and reports an IO failure as false instead of
 * throwing.
 */
package com.rennelia.app.util.rxtools;

import cn.hutool.core.io.FileUtil;
import cn.hutool.core.io.IORuntimeException;

public class RxFileTool {

    public static boolean writeFileFromBytesByStream(String filePath, byte[] data) {
        try {
            FileUtil.writeBytes(data, filePath);
            return true;
        } catch (IORuntimeException e) {
            return false;
        }
    }
}
