/*
 * Splits a card number into groups of four: 1234567890 becomes 1234 5678 90.
 */
package com.rennelia.app.util;

public class ClearerFormatUtils {

    public static String getBankCard(String cardNo) {
        return cardNo.replaceAll("(.{4})(?=.)", "$1 ");
    }
}
