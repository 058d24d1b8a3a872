/*
 * HashMap with string keys whose set returns the map itself, so pairs chain: Kv.by(a, x).set(b,
 * y).
 */
package com.rennelia.app.util.kit;

import java.util.HashMap;

public class Kv extends HashMap<String, Object> {

    public static Kv by(String key, Object value) {
        return new Kv().set(key, value);
    }

    public Kv set(String key, Object value) {
        put(key, value);
        return this;
    }
}
