package com.rennelia.app.view;

/**
 * 所有以InfoItem...View命名的组件都要实现这个接口，用来对于某些事情进行通知等操作
 */
public interface InfoItemInterface {

    /**
     * 信息未完成填写时弹出的提示
     */
    String message();

    /**
     * 对于未填写完毕的信息进行填写和获得焦点
     */
    void focus();

    /**
     * 该view所对应的选项是否未填写
     */
    boolean isEmpty();

}
