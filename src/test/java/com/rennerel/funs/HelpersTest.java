/*
 * Pins the date, string and preference helpers to exact outputs for chosen inputs. Robolectric
 * supplies the application context that SpUtils writes preferences into. The preference test
 * therefore clears them at its start and leaves them cleared at its end.
 */
package com.rennerel.funs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

/**
 * The rules of TimeUtils, StringUtils and SpUtils.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void timeFormatsAndWeekdays() {
        // Strict format: month and day need two digits, so 2026-12-6 fails to parse, where
        // formatDateModern2 accepts both forms.
        assertEquals("2026年12月6日", TimeUtils.formatDateModern("2026-12-06"));
        assertThrows(DateTimeParseException.class, () -> TimeUtils.formatDateModern("2026-12-6"));
        assertEquals("2026年1月5日", TimeUtils.formatDateModern2("2026-1-5"));
        assertEquals("2026年1月5日", TimeUtils.formatDateModern2("2026-01-05"));
        // Pads one-digit fields, giving the two-digit form that formatDateModern needs.
        assertEquals("2026-01-05", TimeUtils.formatDateModern3("2026-1-5"));

        String[] week = {"星期天", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar day = Calendar.getInstance();
        // 13 December 2026 is a Sunday, so stepping one day at a time must yield the names in the
        // array's order, Sunday first.
        day.set(2026, Calendar.DECEMBER, 13);
        for (String name : week) {
            assertEquals(name, TimeUtils.getWeek(day));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    @Test
    public void stringRules() throws Exception {
        assertTrue(StringUtils.isEmpty(null));
        assertTrue(StringUtils.isEmpty(""));
        // A lone space does not count as empty.
        assertFalse(StringUtils.isEmpty(" "));
        assertEquals("", StringUtils.cleanEmpty(null));
        assertEquals("0", StringUtils.setString0(""));
        // Keeps the text after the colon, but leaves the input whole when nothing follows the
        // colon.
        assertEquals("p", StringUtils.removeSpaceCharacters("a:p"));
        assertEquals("a:", StringUtils.removeSpaceCharacters("a:"));
        assertEquals("20.0万", StringUtils.getWan("200000"));
        // 125600 is 12.56 ten-thousands and prints as 12.5, so extra digits are cut rather than
        // rounded; below 10000 the number comes back as given.
        assertEquals("12.5万", StringUtils.getWan("125600"));
        assertEquals("9999", StringUtils.getWan("9999"));
        assertEquals("138****0000", StringUtils.hidePhone("13800000000"));
        // Only the 11-digit number is masked; the 10-digit one comes back unchanged.
        assertEquals("1380000000", StringUtils.hidePhone("1380000000"));

        // Comments, whitespace between tags and repeated spaces in text are removed before gzip,
        // which the test undoes to compare bytes.
        byte[] gzip = StringUtils.compressHtml("<p>a</p> <!-- note -->\n  <p>b  c</p>");
        byte[] html = new GZIPInputStream(new ByteArrayInputStream(gzip)).readAllBytes();
        assertArrayEquals("<p>a</p><p>b c</p>".getBytes("UTF-8"), html);
        assertNull(StringUtils.compressHtml(null));
    }

    @Test
    public void preferencesRoundTripObjectsListsAndMaps() {
        Context context = RuntimeEnvironment.getApplication();
        SpUtils.clear(context);
        assertEquals("", SpUtils.getString(context, "TOKEN"));

        SpUtils.putObject(context, "date", new java.util.Date(0));
        assertEquals(new java.util.Date(0), SpUtils.getObject(context, "date"));
        // Storing null leaves the previous value in place.
        SpUtils.putObject(context, "date", null);
        assertEquals(new java.util.Date(0), SpUtils.getObject(context, "date"));

        SpUtils.putList(context, "list", new ArrayList<>(Arrays.asList("a", "b")));
        List<String> list = SpUtils.getList(context, "list");
        assertEquals(Arrays.asList("a", "b"), list);

        HashMap<String, Float> map = new HashMap<>();
        map.put("builtin_1", 3f);
        SpUtils.putMap(context, "map", map);
        Map<String, Float> stored = SpUtils.getMap(context, "map");
        assertEquals(map, stored);

        SpUtils.clearData(context, "list");
        // clearData removes a single key, after which getList reads null, the case RecipeStorage
        // turns into an empty list.
        assertNull(SpUtils.getList(context, "list"));
        SpUtils.clear(context);
        assertNull(SpUtils.getMap(context, "map"));
    }
}
