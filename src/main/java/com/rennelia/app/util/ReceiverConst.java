/*
 * Two broadcast action names, each string equal to its constant's name.
 */
package com.rennelia.app.util;

public class ReceiverConst {


    public static final String ACTION_NO_CONNECTION = "ACTION_NO_CONNECTION";


    public static final String ACTION_CONNECTIONED = "ACTION_CONNECTIONED";
}
