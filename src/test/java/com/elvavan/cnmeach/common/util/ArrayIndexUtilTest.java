/*
 * Exercises two ArrayIndexUtil helpers: a position lookup in a string array, and a check that
 * flags chat text asking for money, which needs an application Context from Robolectric.
 */
package com.elvavan.cnmeach.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ArrayIndexUtilTest {

    @Test
    public void indexOfGivesMinusOneForANameNotInTheList() {
        String[] names = { "{a}", "{b}" };
        assertEquals(1, ArrayIndexUtil.indexOf(names, "{b}"));
        assertEquals(-1, ArrayIndexUtil.indexOf(names, "{c}"));
    }

    @Test
    public void aMessageAskingForMoneyIsFlagged() {
        Context ctx = RuntimeEnvironment.getApplication();
        assertTrue(ArrayIndexUtil.isMoneyLimitMessage(ctx, "先给我转账500"));
        // Upper-case English wording is still flagged, and a null message gives false rather than
        // an exception.
        assertTrue(ArrayIndexUtil.isMoneyLimitMessage(ctx, "Send it to my BANK ACCOUNT"));
        assertFalse(ArrayIndexUtil.isMoneyLimitMessage(ctx, "晚上一起吃饭吗"));
        assertFalse(ArrayIndexUtil.isMoneyLimitMessage(ctx, null));
    }
}
