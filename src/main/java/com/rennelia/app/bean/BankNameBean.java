package com.rennelia.app.bean;

/**
 * Bank entry with id, name and code; the id is an int, so it reads 0 when missing.
 */
public class BankNameBean {
    private int id;
    private String name;
    private String code;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
