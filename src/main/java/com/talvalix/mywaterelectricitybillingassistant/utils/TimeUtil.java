package com.talvalix.mywaterelectricitybillingassistant.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeUtil {
    /**
     * The month and day of a yyyy-MM-dd date: "2024-08-05" gives "08-05". Text that is no such
     * date is returned as it is.
     */
    public static String getMDDay(String date) {
        try {
            SimpleDateFormat in = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            in.setLenient(false);
            return new SimpleDateFormat("MM-dd", Locale.CHINA).format(in.parse(date));
        } catch (ParseException e) {
            return date;
        }
    }
}
