/*
 * Wraps one public message string, which is null after the no-argument constructor.
 */
package com.rennelia.app.bean;

/**
 * message :返回信息
 */
public class Msg {
    public String message;

    public Msg() {
    }

    public Msg(String message) {
        this.message = message;
    }
}
