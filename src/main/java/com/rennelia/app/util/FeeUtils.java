/*
 * Computes a platform fee of 0.3% of an amount, rounded up to two decimals with a floor of 0.1,
 * and the amount left after that fee.
 */
package com.rennelia.app.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额计算方式
 */
public class FeeUtils {
    /**
     * 最低手续费
     */
    private static BigDecimal minFee = new BigDecimal("0.1");

    /**
     * 费率
     */
    private static BigDecimal minRate = new BigDecimal("0.003");

    /**
     * 通过金额计算平台手续费用
     *
     * @param amount 运单费用
     */
    public static BigDecimal getFee(BigDecimal amount) {
        // UP rounds away from zero: 50.01 × 0.003 = 0.15003 becomes 0.16, while 10 × 0.003 = 0.03
        // is below the floor and becomes 0.1.
        BigDecimal fee = amount.multiply(minRate).setScale(2, RoundingMode.UP);
        if (fee.compareTo(minFee) < 0) {
            fee = minFee;
        }
        return fee;
    }

    /**
     * 通过金额计算平台手续费用
     *
     * @param money 运单费用
     */
    public static BigDecimal getFee(String money) {
        // A non-numeric string makes the BigDecimal constructor throw NumberFormatException.
        return getFee(new BigDecimal(money));
    }

    /**
     * 运单实收费用，通过金额减去平台手续费用得到
     *
     * @param amount 运单费用
     */
    public static BigDecimal getRealMoney(BigDecimal amount) {
        BigDecimal fee = getFee(amount);
        // For 100 the fee is 0.30, leaving 99.70.
        return amount.subtract(fee);
    }

    /**
     * 运单实收费用，通过金额减去平台手续费用得到
     *
     * @param money 运单费用
     */
    public static BigDecimal getRealMoney(String money) {
        BigDecimal amount = new BigDecimal(money);
        return amount.subtract(getFee(money));
    }
}
