/*
 * Draws a month grid with a weekday header row, the day numbers and a lunar label under each, and
 * lets the user pick a day by tapping. onMeasure sizes the height to the number of week rows the
 * month needs. onDraw places days by weekday, hit-tests the last touch-down point to update the
 * selected date, draws the selection and today highlights, then reports the selection to the
 * listener. The calendar field is scratch state reused by onMeasure, onDraw and isToday, while
 * selectCalendar holds the chosen date.
 */
package com.rennerel.funs.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.rennerel.funs.R;
import com.rennerel.funs.TimeUtils;

import com.xhinliang.lunarcalendar.LunarCalendar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarView extends View {
    private int year;// 年
    private int month;// 月
    private int mDay;// 日
    private Paint dayPaint, weekPaint, textPaint1, selectPaint, textPaint2;
    /**
     * Width of one square cell, recomputed from the view width in both onMeasure and onDraw.
     */
    private int cellSize;//日历每一个格子的宽度
    private List<RecordBean> dates = new ArrayList<>();
    private int padding = 10;//左右间距
    private Calendar calendar;
    /**
     * Last ACTION_DOWN point; it persists across redraws, so every onDraw re-applies it until
     * clearXY resets it.
     */
    private float downX;
    private float downY;
    private Calendar selectCalendar;
    private SelectListener selectListener;

    public CalendarView(Context context) {
        super(context);
        init();
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        dayPaint = new Paint();
        dayPaint.setColor(Color.WHITE);
        dayPaint.setStyle(Paint.Style.FILL);

        weekPaint = new Paint();
        weekPaint.setColor(getResources().getColor(R.color.main));
        weekPaint.setStyle(Paint.Style.FILL);

        textPaint1 = new Paint();
        textPaint1.setColor(Color.BLACK);
        textPaint1.setTextSize(60);
        textPaint1.setTextAlign(Paint.Align.CENTER);
        textPaint1.setTypeface(Typeface.DEFAULT_BOLD);

        textPaint2 = new Paint();
        textPaint2.setColor(Color.BLACK);
        textPaint2.setTextSize(30);
        textPaint2.setTextAlign(Paint.Align.CENTER);

        selectPaint = new Paint();
        selectPaint.setColor(getResources().getColor(R.color.main));
        selectPaint.setStyle(Paint.Style.STROKE);
        selectPaint.setStrokeWidth(8);

        calendar = Calendar.getInstance();
        selectCalendar = Calendar.getInstance();
    }

    /**
     * m is the 0-based Calendar month. A stored touch point that falls on a cell replaces this
     * selection on the next draw, so call clearXY first when changing the month.
     */
    public void setDate(int y, int m, int d) {
        year = y;
        month = m;
        mDay = d;
        selectCalendar.set(y, m, d);
        invalidate();
    }


    public void clearXY() {
        // Zero lies left of the first column, which starts at padding 10, so no cell matches and
        // the selection stays as set.
        downX = 0;
        downY = 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        cellSize = (getWidth() - padding * 2) / 7;

        // Reset because the previous draw can leave the paint red or white.
        textPaint1.setColor(Color.BLACK);
        String[] weekStr = {"日", "一", "二", "三", "四", "五", "六"};//日历上面的星期栏内容
        //绘制日历上面的星期栏背景
        canvas.drawRect(0, 0, cellSize * 7 + padding * 2, cellSize, weekPaint);
        //绘制日历上面的星期栏文字
        for (int i = 0; i < 7; i++) {
            if (i == 0 || i == 6) {
                textPaint1.setColor(Color.RED);
            } else {
                textPaint1.setColor(Color.BLACK);
            }
            canvas.drawText(weekStr[i], padding + cellSize * i + cellSize / 2, padding + cellSize / 2 + 10, textPaint1);
        }


        // 获取星期
        calendar.set(year, month, 1);
        // DAY_OF_WEEK counts Sunday as 1, matching column 0 of the header, so the first day's
        // column is startWeek - 1.
        int startWeek = calendar.get(Calendar.DAY_OF_WEEK);
        int maxDaysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        //整个日历背景

        canvas.drawRect(0, cellSize, cellSize * 7 + padding * 2, padding + (((maxDaysInMonth + startWeek - 2) / 7) + 2) * cellSize, dayPaint);

        //绘制日历日期前初始化日期状态
        for (int i = 1; i <= maxDaysInMonth; i++) {
            // d is the cell index from the top-left day cell. For a month starting on Wednesday
            // (startWeek 4), day 1 gives d = 3, row 0, column 3, and day 5 gives d = 7, row 1,
            // column 0 (Sunday).
            int d = i + startWeek - 2;
            int x = d / 7;
            int y = d % 7;
            float cx = padding + y * cellSize + cellSize / 2;
            float cy = padding + (x + 1) * cellSize + cellSize / 2;
            // Strict comparisons mean a touch exactly on a cell border selects nothing.
            if (downX > (cx - cellSize / 2) && downX < (cx + cellSize / 2) && downY > (cy - cellSize / 2) && downY < (cy + cellSize / 2)) {
                selectCalendar.set(year, month, i);
                Log.e("日期1234", selectCalendar.getTime().toString());
            }
        }

        //绘制日历日期
        for (int i = 1; i <= maxDaysInMonth; i++) {
            int d = i + startWeek - 2;
            int x = d / 7;
            int y = d % 7;

            float cx = padding + y * cellSize + cellSize / 2;
            float cy = padding + (x + 1) * cellSize + cellSize / 2;
            String ri = i + "";
            // Calendar months are 0-based, so month + 1 is passed to the lunar library.
            LunarCalendar lunarCalendar = LunarCalendar.obtainCalendar(year, month + 1, i);
            String nong = getNong(lunarCalendar.getFullLunarStr());
            // Moves the scratch calendar to this day, which both isDate and isToday read, so it
            // must come before them.
            calendar.set(year, month, i);
            if (isDate(calendar, selectCalendar)) {
                RectF rectF = new RectF(cx - cellSize / 2, cy - cellSize / 2, cx + cellSize / 2, cy + cellSize / 2);
                // A selected day that is today gets a filled rounded box with white text, or red
                // on weekends; any other selected day gets only an outline. Today is not marked
                // when it is not selected.
                if (isToday(i)) {
                    selectPaint.setStyle(Paint.Style.FILL);
                    canvas.drawRoundRect(rectF, 10, 10, selectPaint);
                    if (y == 0 || y == 6) {
                        textPaint1.setColor(Color.RED);
                        textPaint2.setColor(Color.RED);
                    } else {
                        textPaint1.setColor(Color.WHITE);
                        textPaint2.setColor(Color.WHITE);
                    }
                    canvas.drawText(ri, cx, cy, textPaint1);
                    // The lunar label sits 45 pixels below the day number's baseline.
                    canvas.drawText(nong, cx, cy + 45, textPaint2);
                } else {
                    selectPaint.setStyle(Paint.Style.STROKE);
                    canvas.drawRoundRect(rectF, 10, 10, selectPaint);
                    if (y == 0 || y == 6) {
                        textPaint1.setColor(Color.RED);
                        textPaint2.setColor(Color.RED);
                    } else {
                        textPaint1.setColor(Color.BLACK);
                        textPaint2.setColor(Color.BLACK);
                    }
                    canvas.drawText(ri, cx, cy, textPaint1);
                    canvas.drawText(nong, cx, cy + 45, textPaint2);
                }
            } else {
                if (y == 0 || y == 6) {
                    textPaint1.setColor(Color.RED);
                    textPaint2.setColor(Color.RED);
                } else {
                    textPaint1.setColor(Color.BLACK);
                    textPaint2.setColor(Color.BLACK);
                }
                canvas.drawText(ri, cx, cy, textPaint1);
                canvas.drawText(nong, cx, cy + 45, textPaint2);
            }
        }

        // Runs on every draw, not only when the selection changes, so the listener can receive the
        // same date repeatedly.
        if (selectListener != null) {
            selectListener.selectDay(selectCalendar, TimeUtils.getWeek(selectCalendar));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the press is recorded; the selection itself is made in the redraw this triggers.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            invalidate();
        }
        return super.onTouchEvent(event);
    }

    /**
     * 日历高度随日期长度动态变化
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        cellSize = (width - padding * 2) / 7;
        calendar.set(year, month, 1);
        int startWeek = calendar.get(Calendar.DAY_OF_WEEK);
        int maxDaysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Day rows are (maxDaysInMonth + startWeek - 2) / 7 + 1, plus one header row. A 31-day
        // month starting on Saturday (startWeek 7) gives 36 / 7 + 2 = 7 cells tall: the header and
        // six week rows.
        setMeasuredDimension(width, ((maxDaysInMonth + startWeek - 2) / 7 + 2) * cellSize);
    }

    /**
     * 判断是否为今天
     */
    public boolean isToday(int day) {
        // Compares calendar's year and month, not the displayed fields, so calendar must already
        // be set to the drawn month.
        Calendar calendar2 = Calendar.getInstance();
        return calendar.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) && calendar.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH) && day == calendar2.get(Calendar.DAY_OF_MONTH);
    }

    private boolean isDate(Calendar mCalendar1, Calendar mCalendar2) {
        return mCalendar1.get(Calendar.YEAR) == mCalendar2.get(Calendar.YEAR) && mCalendar1.get(Calendar.MONTH) == mCalendar2.get(Calendar.MONTH) && mCalendar1.get(Calendar.DAY_OF_MONTH) == mCalendar2.get(Calendar.DAY_OF_MONTH);
    }

    public interface SelectListener {
        //返回选中日期和周几
        void selectDay(Calendar calendar, String dayOfWeek);
    }

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * 获取农历
     */
    private String getNong(String nong) {
        if (nong == null || nong.isEmpty()) {
            return "";
        }
        // Keeps the part after 月, the lunar day; when that part is 初一 it returns the month name
        // instead. For example, an input ending in 年正月初一 gives 正月 and one ending in 正月十五 gives 十五.
        // Without 月, or with 月 as the last character, the input is returned unchanged.
        int i = nong.indexOf("月");
        if (i != -1 && i < nong.length() - 1) {
            String substring = nong.substring(i + 1);
            if (substring.equals("初一")) {
                int k = nong.indexOf("年");
                if (k != -1 && k < i) {
                    substring = nong.substring(k + 1, i + 1);
                }
            }
            return substring;
        } else {
            return nong;
        }
    }
}
