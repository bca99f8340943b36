package io.github.xhinliang.lunarcalendar;

/**
 * Stand-in for the lunar calendar library under the package name the code imports: hands on to
 * the served com.xhinliang:LunarCalendar 4.0.7, which does the work.
 */
public class LunarCalendar {

    private final com.xhinliang.lunarcalendar.LunarCalendar calendar;

    private LunarCalendar(com.xhinliang.lunarcalendar.LunarCalendar calendar) {
        this.calendar = calendar;
    }

    /**
     * month is 1-based.
     */
    public static LunarCalendar getInstance(int year, int month, int day) {
        return new LunarCalendar(com.xhinliang.lunarcalendar.LunarCalendar.obtainCalendar(year, month, day));
    }

    /**
     * For example 二零二六年正月初一.
     */
    public String getFullLunarStr() {
        return calendar.getFullLunarStr();
    }
}
