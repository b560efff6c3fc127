/*
 * Holds small static helpers: searching a string array, splitting a jid, matching chat text
 * against a resource word list, and drawing a random rule number.
 */
package com.elvavan.cnmeach.common.util;

import android.content.Context;

import com.elvavan.cnmeach.R;

import java.util.Random;

/**
 * Array lookups and small message rules.
 */
public class ArrayIndexUtil {

    private static final Random RANDOM = new Random();

    /** Index of the first element equal to value, or -1. */
    public static int indexOf(String[] array, String value) {
        if (array == null || value == null) {
            return -1;
        }
        for (int i = 0; i < array.length; i++) {
            // Calling equals on value means null elements in the array are skipped and never
            // matched.
            if (value.equals(array[i])) {
                return i;
            }
        }
        return -1;
    }

    /** The user name of a jid ("12345@server/res" gives "12345"); null or "" gives "". */
    public static String parseJid(String jid) {
        return StringUtil.jidToId(jid);
    }

    /**
     * True when the chat text asks for money: it contains one of the words of
     * R.array.money_limit_keywords (case ignored).
     */
    public static boolean isMoneyLimitMessage(Context ctx, String body) {
        if (ctx == null || StringUtil.isEmpty(body)) {
            return false;
        }
        // Both the text and each keyword are lowercased, so "PAY" matches "pay".
        String text = body.toLowerCase();
        for (String word : ctx.getResources().getStringArray(R.array.money_limit_keywords)) {
            // Empty keywords are skipped, because contains("") is true for every text and would
            // flag every message.
            if (word.length() > 0 && text.contains(word.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    /** A fresh random rule for a signed request; the same value goes into the key and the query. */
    public static int getRule() {
        // The result is drawn uniformly from 0 to 999999 inclusive, and a new value comes with
        // each call.
        return RANDOM.nextInt(1000000);
    }
}
