/*
 * Lists invoice states in declaration order, each with a numeric code and a display text, and
 * steps from one state to the next.
 */
package com.rennelia.app.bean;

public enum  InvoiceEnum {

    INVOICING(1000, "开票中"),
    INVOICE_FINISH(1010, "开票完成"),
    POST_FINISH(2000, "已邮寄");

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    InvoiceEnum(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /**
     * Returns the constant declared right after the one whose code matches, so 1000 gives
     * INVOICE_FINISH. The last state or an unknown code gives POST_FINISH.
     */
    public static InvoiceEnum getNext(int code) {
        InvoiceEnum[] values = InvoiceEnum.values();
        boolean next=false;
        for (InvoiceEnum value : values) {

            if (value.getCode() == code) {
                next = true;
            } else {
                if (next) {
                    return value;
                }

            }
        }
        return InvoiceEnum.POST_FINISH;
    }
}
