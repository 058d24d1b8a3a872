/*
 * Lists order states, each with a numeric code and a display message, and steps from one state to
 * the state declared after it.
 */
package com.rennelia.app.bean;

public enum OrderEnum {
    BOOKED(1000, "支付定金"), CANCEL_START(1010, "取消开始"), CANCEL_END(1020, "取消结束"), CANCELED(1030, "订单已取消"), LOAD_FINISH(1040, "装货完成"), UNLOAD_FINISH(1050, "卸货完成"), BILL_FINISH(1060, "回单寄送完成"), PAY_MONEY(1070, "支付运费完成"), PAY_BILL(1080, "支付押回单完成"), FINISHED(2000, "订单完成");

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    OrderEnum(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /**
     * 获取下一个订单状态，找不到时返回 FINISHED
     */
    public static OrderEnum getNext(int key) {
        // The sequence comes from declaration order in values(), not from the size of the codes,
        // so reordering the constants changes the result; getNext(1000) gives CANCEL_START and
        // getNext(1070) gives PAY_BILL.
        OrderEnum[] oes = OrderEnum.values();
        boolean isNext = false;
        for (OrderEnum oe : oes) {
            if (oe.getCode() == key) {
                isNext = true;
            } else {
                if (isNext) {
                    return oe;
                }
            }
        }
        // Reached when key matches no code, or when it matches FINISHED (2000), which has nothing
        // declared after it.
        return FINISHED;
    }
}
