/*
 * Reformats date strings with java.time and maps a Calendar's day of week to a Chinese weekday
 * name. The three format methods each parse with one pattern and print with another, and a string
 * that doesn't match the input pattern throws DateTimeParseException. No state is shared between
 * the methods.
 */
package com.rennerel.funs;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;

public class TimeUtils {
    public static String formatDateModern(String date) {
        // 定义输入和输出的日期格式
        DateTimeFormatter inputFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        // The input pattern yyyy-MM-dd needs two-digit months and days, and the output drops their
        // leading zeros, giving forms like 2024年3月5日.
        DateTimeFormatter outputFormatter = DateTimeFormatter.ofPattern("yyyy年M月d日");

        // 解析输入日期字符串
        LocalDate d = LocalDate.parse(date, inputFormatter);

        // 格式化为中文风格日期
        return d.format(outputFormatter);
    }

    public static String formatDateModern2(String date) {
        // 定义输入和输出的日期格式
        DateTimeFormatter inputFormatter = DateTimeFormatter.ofPattern("yyyy-M-d");
        DateTimeFormatter outputFormatter = DateTimeFormatter.ofPattern("yyyy年M月d日");

        // 解析输入日期字符串
        LocalDate d = LocalDate.parse(date, inputFormatter);

        // 格式化为中文风格日期
        return d.format(outputFormatter);
    }
    public static String formatDateModern3(String date) {
        // 定义输入和输出的日期格式
        DateTimeFormatter inputFormatter = DateTimeFormatter.ofPattern("yyyy-M-d");
        // Parses flexible widths but prints MM and dd, so a one-digit month or day comes back
        // padded to two digits.
        DateTimeFormatter outputFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");

        // 解析输入日期字符串
        LocalDate d = LocalDate.parse(date, inputFormatter);

        // 格式化为补零的yyyy-MM-dd日期
        return d.format(outputFormatter);
    }
    public static String getWeek(Calendar calendar) {
        String week = "";

        // Calendar numbers Sunday as 1, so the chain starts there. The day follows whatever time
        // and time zone the caller set on the Calendar.
        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            week = "星期天";
        } else if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
            week = "星期一";
        } else if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.TUESDAY) {
            week = "星期二";
        } else if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY) {
            week = "星期三";
        } else if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY) {
            week = "星期四";
        } else if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY) {
            week = "星期五";
        } else if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
            week = "星期六";
        }

        return week;
    }

}
