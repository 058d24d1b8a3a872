/*
 * Holds a long id, a pwd string and a type for a payment request.
 */
package com.rennelia.app.bean;

public class OrderPayPO {
    private long id;
    private String pwd;
    /**
     * Defaults to CASH, so type stays CASH unless setType overrides it.
     */
    private String type = "CASH";

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
