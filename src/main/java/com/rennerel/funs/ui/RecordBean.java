package com.rennerel.funs.ui;

/**
 * 日历记录，CalendarView 的列表元素
 */
public class RecordBean {
}
