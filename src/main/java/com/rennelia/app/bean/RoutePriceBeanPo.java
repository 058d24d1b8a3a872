/*
 * Holds a named, priced entry with an id, name, address, day count and price text. The field names
 * match the JSON keys, so no annotations are needed.
 */
package com.rennelia.app.bean;

public class RoutePriceBeanPo {
    private Long id;
    private String name;
    private String address;
    /**
     * days is a primitive int and reads as 0 when absent, while id is a Long that stays null.
     */
    private int days;
    private String price;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
