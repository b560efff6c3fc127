/*
 * Checks that DateUtil.daysBetween(later, earlier) counts whole days across a year end, with both
 * times at noon.
 */
package com.elvavan.cnmeach.common.util;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;

public class DateUtilTest {

    @Test
    public void daysAcrossTheEndOfAYearCountThatYearsLength() {
        long newYearsEve = new GregorianCalendar(2023, Calendar.DECEMBER, 31, 12, 0).getTimeInMillis();
        long newYearsDay = new GregorianCalendar(2024, Calendar.JANUARY, 1, 12, 0).getTimeInMillis();
        assertEquals(1, DateUtil.daysBetween(newYearsDay, newYearsEve));
        // One day to the next year's first day, plus that leap year's 366 days, gives 367.
        assertEquals(367, DateUtil.daysBetween(new GregorianCalendar(2025, Calendar.JANUARY, 1, 12, 0).getTimeInMillis(), newYearsEve));
    }
}
