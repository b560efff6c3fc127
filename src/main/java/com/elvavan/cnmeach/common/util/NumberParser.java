/*
 * Parses strings into numbers and falls back to a given default on any failure. Each method wraps
 * one standard parse call.
 */
package com.elvavan.cnmeach.common.util;

public final class NumberParser {
    public static int parseIntOr(String s, int defaultValue) {
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * Parses a long, falling back to the given int default.
     */
    public static long parseLongOrInt(String s, int defaultValue) {
        try {
            return Long.parseLong(s);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static long parseLongOr(String s, long defaultValue) {
        try {
            return Long.parseLong(s);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static double parseDoubleOr(String s, double defaultValue) {
        // Double.parseDouble trims surrounding whitespace, so " 1.5 " parses to 1.5 where the
        // integer parsers would fall back.
        try {
            return Double.parseDouble(s);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static float parseFloatOr(String s, float defaultValue) {
        try {
            return Float.parseFloat(s);
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
