/*
 * Holds the single-method hook that a cargo policy calls to run the actual submission.
 */
package com.rennelia.app.service.cargo;

public class CargoAddFunction {

    /**
     * 定义一个发布函数，在实现的类里面，通过此函数选择数据进行提交
     */
   public interface CargoAddSubmit {
        void submit();
    }

}
