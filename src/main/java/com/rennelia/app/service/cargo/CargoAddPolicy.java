/*
 * Strategy for publishing cargo: wire events, prefill a CargoPO, validate and submit it, register
 * the submit hook, then navigate.
 */
package com.rennelia.app.service.cargo;

import com.rennelia.app.bean.CargoPO;

/**
 * 发布货源策略接口
 *
 */
public interface CargoAddPolicy {


    void initEvent();
    // 数据预加载
    void loadData(CargoPO po);

    // 发布货源提交
    void submit(CargoPO po);

//    添加提交
    void setSubmit(CargoAddFunction.CargoAddSubmit cargoAdd);

    //    页面跳转
    void redirect(CargoPO po);



}
