package com.ixrorel.app.library.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {

    private static final String[] WEEKS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * Whether both times fall on the same calendar day in the time zone.
     */
    public static boolean isSameDay(long time1, long time2, TimeZone timeZone) {
        Calendar c1 = Calendar.getInstance(timeZone);
        c1.setTimeInMillis(time1);
        Calendar c2 = Calendar.getInstance(timeZone);
        c2.setTimeInMillis(time2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Month 1-12 of a yyyy-MM-dd date, 0 when it does not parse.
     */
    public static int getMonthOfYear(String date) {
        try {
            Date d = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(d);
            return calendar.get(Calendar.MONTH) + 1;
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * 周几, e.g. 周一
     */
    public static String getWeekOfDate2(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return WEEKS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * 今天, 明天, or MM月dd日 周几 for other days.
     */
    public static String descriptiveData(long time) {
        long now = System.currentTimeMillis();
        if (isSameDay(time, now, TimeZone.getDefault())) {
            return "今天";
        }
        if (isSameDay(time, now + 24 * 60 * 60 * 1000L, TimeZone.getDefault())) {
            return "明天";
        }
        return new SimpleDateFormat("MM月dd日", Locale.CHINA).format(new Date(time)) + " " + getWeekOfDate2(new Date(time));
    }
}
