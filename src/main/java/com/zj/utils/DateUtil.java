/*
 * Converts between Date and strings in fixed patterns under Locale.CHINA, with each public method
 * passing one pattern constant to the private format or parse helper. A new SimpleDateFormat is
 * built on every call, so no formatter is shared between callers. A null date formats to an empty
 * string, and an empty or non-matching string parses to null.
 */
package com.zj.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期与字符串互转
 */
public class DateUtil {
    //2021-03-05
    private static final String FORMAT_DATE = "yyyy-MM-dd";
    //营业时间，服务端存 10:00:00
    private static final String FORMAT_TIME = "HH:mm:ss";
    //筛选时间的显示 2021-03-05 10:00
    private static final String FORMAT_DATE_MINUTE = "yyyy-MM-dd HH:mm";
    //筛选时间的请求参数 2021-03-05 10:00:00
    private static final String FORMAT_DATE_SECOND = "yyyy-MM-dd HH:mm:ss";
    //营业时间的显示 10:00
    private static final String FORMAT_HOUR_MINUTE = "HH:mm";
    //OCR 识别出的8位日期 20210305
    private static final String FORMAT_OCR_8 = "yyyyMMdd";
    //OCR 识别出的6位日期 202103
    private static final String FORMAT_OCR_6 = "yyyyMM";

    public static String date2String(Date date) {
        return format(date, FORMAT_DATE);
    }

    public static String date2String3(Date date) {
        return format(date, FORMAT_DATE_MINUTE);
    }

    public static String date2String4(Date date) {
        return format(date, FORMAT_DATE_SECOND);
    }

    public static String date2String5(Date date) {
        return format(date, FORMAT_HOUR_MINUTE);
    }

    /**
     * from 之前 days 天的同一时刻
     */
    public static Date getDayBefore(int days, Date from) {
        // Calendar.add carries across month and year ends, so getDayBefore(3, 2021-03-02 10:00)
        // gives 2021-02-27 10:00; a negative days moves forward.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(from);
        calendar.add(Calendar.DAY_OF_MONTH, -days);
        return calendar.getTime();
    }

    public static Date string2Date(String s) {
        return parse(s, FORMAT_DATE);
    }

    public static Date string2Date2(String s) {
        // Only a time of day is read, so the date part is 1970-01-01 in the default time zone;
        // "10:00:00" gives that day at 10:00.
        return parse(s, FORMAT_TIME);
    }

    public static Date string2Date3(String s) {
        return parse(s, FORMAT_DATE_MINUTE);
    }

    /**
     * 证件日期：2021-03-05，带时间的 2021-03-05 00:00:00 也按日期读
     */
    public static Date string2Date4(String s) {
        // DateFormat.parse(String) needs only a leading match and ignores the rest of the text,
        // which is how the trailing time is skipped.
        return parse(s, FORMAT_DATE);
    }

    public static Date string2Date6(String s) {
        return parse(s, FORMAT_OCR_8);
    }

    public static Date string2Date7(String s) {
        return parse(s, FORMAT_OCR_6);
    }

    /**
     * date 为空时返回空串
     */
    private static String format(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * 空串或格式不符时返回null
     */
    private static Date parse(String s, String pattern) {
        if (TextUtils.isEmpty(s)) {
            return null;
        }
        try {
            // SimpleDateFormat is lenient by default, so an out-of-range field such as month 13
            // rolls into the next year instead of raising ParseException.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(s);
        } catch (ParseException e) {
            return null;
        }
    }
}
