/*
 * Small date helpers that use the default time zone and Locale.CHINA, creating a new Calendar or
 * formatter on each call.
 */
package com.zj.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具
 */
public class TimeUtil {

    /**
     * 毫秒时间转成 2021年3月
     */
    public static String dateString4(long millis) {
        // Pattern "M" has no leading zero, so March prints as 3 rather than 03.
        return new SimpleDateFormat("yyyy年M月", Locale.CHINA).format(new Date(millis));
    }

    /**
     * 当前时间的一部分：1 年，2 月(1-12)，3 日；其他返回0
     */
    public static int getTimeStr(int which) {
        Calendar calendar = Calendar.getInstance();
        switch (which) {
            case 1:
                return calendar.get(Calendar.YEAR);
            case 2:
                // Calendar.MONTH counts from 0, so March is 2 and the +1 makes it 3.
                return calendar.get(Calendar.MONTH) + 1;
            case 3:
                return calendar.get(Calendar.DAY_OF_MONTH);
            default:
                return 0;
        }
    }

    /**
     * 两个 yyyy-MM-dd 开头的时间，第一个晚于第二个时返回true；读不出时返回false
     */
    public static boolean isDateOneBigger(String str1, String str2) {
        // Only the leading yyyy-MM-dd is read, so "2021-03-05 23:00" and "2021-03-05 01:00" are
        // equal and give false.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            Date date1 = format.parse(str1);
            Date date2 = format.parse(str2);
            return date1.getTime() > date2.getTime();
        } catch (ParseException e) {
            return false;
        } catch (NullPointerException e) {
            return false;
        }
    }
}
