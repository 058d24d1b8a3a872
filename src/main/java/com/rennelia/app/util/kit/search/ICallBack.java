package com.rennelia.app.util.kit.search;

/**
 * Called with the entered text when a search is run.
 */
public interface ICallBack {
    /**
     * 搜索执行的动作
     * @param text 搜索文本
     */
    void SearchAciton(String text);
}
