/*
 * Checks CalendarView on February 2026 at 1080 px wide: its measured height, the lunar label drawn
 * under each of the 28 days, and the date and weekday its select listener reports, first after
 * setDate and then after a tap.
 */
package com.rennerel.funs.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCanvas;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * February 2026 starts on a Sunday, so its grid is a weekday header and four weeks.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarViewTest {

    /**
     * 1060 / 7 truncates to 151 px, and five rows of that give the 755 px height asserted below.
     */
    private static final int CELL = (1080 - 20) / 7;

    @Test
    public void monthGridShowsLunarDaysAndReportsTheTappedDay() {
        CalendarView view = new CalendarView(RuntimeEnvironment.getApplication());
        List<String> selected = new ArrayList<>();
        // Calendar.MONTH counts from 0, hence the + 1.
        view.setSelectListener((day, week) -> selected.add(day.get(Calendar.MONTH) + 1 + "-" + day.get(Calendar.DAY_OF_MONTH) + " " + week));
        view.setDate(2026, Calendar.FEBRUARY, 1);
        view.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        assertEquals(5 * CELL, view.getMeasuredHeight());
        view.layout(0, 0, 1080, 5 * CELL);

        Map<String, String> lunar = draw(view);
        assertEquals(28, lunar.size());
        assertEquals("廿九", lunar.get("16"));
        assertEquals("正月", lunar.get("17"));
        assertEquals("初二", lunar.get("18"));
        assertEquals("2-1 星期天", selected.get(0));

        // 18 February: third week, Wednesday column
        float center = 10 + 3 * CELL + CELL / 2f;
        // With CELL = 151 the point is 538.5 px on both axes. That is column 3, which is Wednesday
        // when Sunday is the first column, and row 3 under the header row, which is the week of 15
        // to 21 February.
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, center, center, 0));
        draw(view);
        assertEquals("2-18 星期三", selected.get(selected.size() - 1));
    }

    /**
     * Draws the view and maps each day number to the lunar label drawn under it.
     */
    private static Map<String, String> draw(CalendarView view) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(1080, 5 * CELL, Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        ShadowCanvas shadow = shadowOf(canvas);
        Map<String, String> lunar = new HashMap<>();
        // The first 7 texts are the weekday header. The rest come in pairs of day number then
        // lunar label, and an unpaired last text is dropped.
        for (int i = 7; i + 1 < shadow.getTextHistoryCount(); i += 2) {
            lunar.put(shadow.getDrawnTextEvent(i).text, shadow.getDrawnTextEvent(i + 1).text);
        }
        return lunar;
    }
}
