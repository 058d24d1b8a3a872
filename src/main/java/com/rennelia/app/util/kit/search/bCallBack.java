/*
 * Callback run when the search view is closed.
 */
package com.rennelia.app.util.kit.search;

public interface bCallBack {
    /**
     * 搜索关闭时执行的动作
     */
    void BackAciton();
}
