/*
 * Checks two helpers with plain JUnit and no Android runtime: a test for whether a string is a
 * positive number, and the month-day cut of a year-month-day string.
 */
package com.talvalix.mywaterelectricitybillingassistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talvalix.mywaterelectricitybillingassistant.utils.TimeUtil;
import com.talvalix.mywaterelectricitybillingassistant.utils.Utils;

import org.junit.Test;

public class UtilsTest {

    @Test
    public void positiveNumberIsOnlyANumberAboveZero() {
        assertTrue(Utils.isPositiveNumber("12"));
        assertTrue(Utils.isPositiveNumber("0.5"));
        // Zero, a negative number, text and null all count as not positive, so null must return
        // false rather than throw.
        assertFalse(Utils.isPositiveNumber("0"));
        assertFalse(Utils.isPositiveNumber("-3"));
        assertFalse(Utils.isPositiveNumber("abc"));
        assertFalse(Utils.isPositiveNumber(null));
    }

    @Test
    public void monthDayOfADate() {
        assertEquals("12-31", TimeUtil.getMDDay("2024-12-31"));
        // A string with month 13 comes back unchanged instead of being cut, so an input that fails
        // to parse is returned as given.
        assertEquals("2024-13-01", TimeUtil.getMDDay("2024-13-01"));
    }
}
