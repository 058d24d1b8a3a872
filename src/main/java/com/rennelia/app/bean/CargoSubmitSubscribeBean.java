package com.rennelia.app.bean;

/**
 * Holds one int, back, fixed at construction; there is no setter.
 */
public class CargoSubmitSubscribeBean {
    private int back;

    public CargoSubmitSubscribeBean(int back) {
        this.back = back;
    }

    public int getBack() {
        return back;
    }
}
