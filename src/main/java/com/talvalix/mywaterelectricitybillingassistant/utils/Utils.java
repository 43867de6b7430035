package com.talvalix.mywaterelectricitybillingassistant.utils;

import java.math.BigDecimal;

public class Utils {
    /**
     * True only for a number above zero, e.g. "12" or "0.5"; false for "0", "-3", "abc" or null.
     */
    public static boolean isPositiveNumber(String text) {
        if (text == null) {
            return false;
        }
        try {
            return new BigDecimal(text.trim()).signum() > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
