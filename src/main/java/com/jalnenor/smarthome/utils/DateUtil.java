package com.jalnenor.smarthome.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

    /**
     * Re-formats text read with inFormat into outFormat; unparsable text gives "".
     */
    public static String getCustomDateFormat(String text, SimpleDateFormat inFormat, SimpleDateFormat outFormat) {
        try {
            return outFormat.format(inFormat.parse(text));
        } catch (ParseException e) {
            return "";
        }
    }

    /**
     * Epoch milliseconds of text read with format; unparsable text gives 0.
     */
    public static long getMileSecFromDate(String text, SimpleDateFormat format) {
        try {
            return format.parse(text).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static String getCustomDateAndTimeFormat(long millis, SimpleDateFormat format) {
        return format.format(new Date(millis));
    }
}
