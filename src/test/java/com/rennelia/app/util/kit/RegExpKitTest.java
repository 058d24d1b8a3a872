/*
 * Each test gives RegExpKit or StrKit values on both sides of a rule's boundary, so a change to
 * any pattern shows up as a failing edge case.
 */
package com.rennelia.app.util.kit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;

import java.math.BigDecimal;

/** The input rules that login, payment passwords, bank cards and freight amounts rest on, and the reply check. */
public class RegExpKitTest {

    @Test
    public void phoneIsElevenDigitsOfAMobileRange() {
        assertTrue(RegExpKit.isPhone("13912345678"));
        // Same length as the accepted number, but rejected because of its 12 prefix.
        assertFalse(RegExpKit.isPhone("12912345678"));
        assertFalse(RegExpKit.isPhone("1391234567"));
        // Input is not trimmed, so surrounding whitespace makes a number fail.
        assertFalse(RegExpKit.isPhone(" 13912345678"));
        assertFalse(RegExpKit.isPhone(null));
    }

    @Test
    public void passwordIsSixDigitsAndCardNumberFifteenToNineteen() {
        assertTrue(RegExpKit.isPwd("012345"));
        assertFalse(RegExpKit.isPwd("12345a"));
        // isPwd also takes a number; 1234567 has seven digits and fails.
        assertFalse(RegExpKit.isPwd(1234567));
        // 15 digits is the shortest accepted card number and the 19-digit long the longest; the
        // 14-digit and 20-digit strings below fail.
        assertTrue(RegExpKit.isId("622202123456789"));
        assertTrue(RegExpKit.isId(6222021234567890123L));
        assertFalse(RegExpKit.isId("62220212345678"));
        assertFalse(RegExpKit.isId("62220212345678901234"));
    }

    @Test
    public void moneyHasNoLeadingZeroAndAtMostTwoDecimals() {
        assertTrue(RegExpKit.isMoney("0"));
        assertTrue(RegExpKit.isMoney("0.5"));
        // A BigDecimal with two decimals, including a trailing zero, is accepted like the
        // equivalent string.
        assertTrue(RegExpKit.isMoney(new BigDecimal("1200.50")));
        assertFalse(RegExpKit.isMoney("012"));
        assertFalse(RegExpKit.isMoney("1.234"));
        assertFalse(RegExpKit.isMoney("-1"));
        assertFalse(RegExpKit.isMoney("1."));
        assertFalse(RegExpKit.isMoney(null));
        // regCotainZreo drops trailing zeros after the point, and the point itself when nothing is
        // left: 12.500 gives 12.5 and 12.00 gives 12, while 1200 has no point and keeps its zeros.
        assertEquals("12.5", RegExpKit.regCotainZreo("12.500"));
        assertEquals("12", RegExpKit.regCotainZreo("12.00"));
        assertEquals("1200", RegExpKit.regCotainZreo("1200"));
    }

    @Test
    public void onlyCode200IsOk() {
        // A reply with no code field and a null reply both count as not OK rather than throwing.
        assertTrue(StrKit.isOk(JSONObject.parseObject("{\"code\":200}")));
        assertFalse(StrKit.isOk(JSONObject.parseObject("{\"code\":401}")));
        assertFalse(StrKit.isOk(JSONObject.parseObject("{\"msg\":\"x\"}")));
        assertFalse(StrKit.isOk(null));
    }
}
