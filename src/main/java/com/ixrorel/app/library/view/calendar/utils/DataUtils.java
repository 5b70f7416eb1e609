package com.ixrorel.app.library.view.calendar.utils;

import android.icu.util.ChineseCalendar;

import com.ixrorel.app.library.view.calendar.bean.DateEntity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Month grids for the calendar; dates are yyyy-MM-dd text.
 */
public class DataUtils {

    private static final String PATTERN = "yyyy-MM-dd";
    private static final String NUM = "一二三四五六七八九十";
    private static final String[] WEEKS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    // Cell of the date given to the last getMonth call.
    private static int selectPosition = -1;

    public static String getCurrDate(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    /**
     * A yyyy-MM-dd date in another pattern; unchanged when it does not parse.
     */
    public static String formatDate(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).format(parse(date));
        } catch (ParseException e) {
            return date;
        }
    }

    /**
     * The date moved by the given number of months (the day is kept where the month allows).
     */
    public static String getSomeMonthDay(String date, int month) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        calendar.add(Calendar.MONTH, month);
        return new SimpleDateFormat(PATTERN, Locale.CHINA).format(calendar.getTime());
    }

    /**
     * The month of the date, Sunday first: blank cells (empty date) before day 1, then one cell a
     * day. Also sets getSelectPosition to the cell of the date.
     */
    public static ArrayList<DateEntity> getMonth(String date) {
        ArrayList<DateEntity> list = new ArrayList<>();
        selectPosition = -1;
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 1; i < calendar.get(Calendar.DAY_OF_WEEK); i++) {
            list.add(new DateEntity());
        }
        SimpleDateFormat format = new SimpleDateFormat(PATTERN, Locale.CHINA);
        String today = getCurrDate(PATTERN);
        ChineseCalendar lunar = new ChineseCalendar();
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int day = 1; day <= days; day++) {
            calendar.set(Calendar.DAY_OF_MONTH, day);
            DateEntity entity = new DateEntity();
            entity.million = calendar.getTimeInMillis();
            entity.weekNum = calendar.get(Calendar.DAY_OF_WEEK) - 1;
            entity.weekName = WEEKS[entity.weekNum];
            entity.date = format.format(calendar.getTime());
            entity.isToday = entity.date.equals(today);
            entity.day = String.valueOf(day);
            lunar.setTimeInMillis(entity.million);
            entity.luna = lunarText(lunar);
            if (entity.date.equals(date)) {
                selectPosition = list.size();
            }
            list.add(entity);
        }
        return list;
    }

    public static int getSelectPosition() {
        return selectPosition;
    }

    private static Date parse(String date) throws ParseException {
        return new SimpleDateFormat(PATTERN, Locale.CHINA).parse(date);
    }

    /**
     * 农历: the month name (正月, 闰四月...) on day 1, else the day (初二, 十五, 廿三...).
     */
    private static String lunarText(ChineseCalendar lunar) {
        int d = lunar.get(ChineseCalendar.DAY_OF_MONTH);
        if (d == 1) {
            int m = lunar.get(ChineseCalendar.MONTH);
            return (lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1 ? "闰" : "") + "正二三四五六七八九十冬腊".charAt(m) + "月";
        }
        if (d % 10 == 0) {
            return d == 10 ? "初十" : NUM.charAt(d / 10 - 1) + "十";
        }
        return "初十廿".charAt(d / 10) + "" + NUM.charAt(d % 10 - 1);
    }
}
