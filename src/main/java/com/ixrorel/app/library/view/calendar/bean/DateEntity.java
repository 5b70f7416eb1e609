/*
 * Plain data for one calendar cell; DateMonthAdapter treats an empty date as a blank cell and
 * shows day and luna in its two text views.
 */
package com.ixrorel.app.library.view.calendar.bean;

public class DateEntity {

    public long million;    // 毫秒值
    public String weekName; // 星期名称     星期一 ，星期二
    public int weekNum;     // 星期的int值      1，2
    public String date;     // 日期      yyyy-MM-dd
    public boolean isToday; // 是否是今天
    public String day;      // 号数      10
    public String luna;

    /**
     * Lists every field, with the string ones in quotes.
     */
    @Override
    public String toString() {
        return "DateEntity{" +
                "million=" + million +
                ", weekName='" + weekName + '\'' +
                ", weekNum=" + weekNum +
                ", date='" + date + '\'' +
                ", isToday=" + isToday +
                ", day='" + day + '\'' +
                ", luna='" + luna + '\'' +
                '}';
    }
}
