/*
 * Stateless static helpers: emptiness checks, and jid trimming, where jidToId builds on
 * parseBareJid.
 */
package com.elvavan.cnmeach.common.util;

/**
 * String checks and jid helpers shared by the screens and beans.
 */
public class StringUtil {

    /** True for null or "". */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** Same rule as {@link #isEmpty(String)}. */
    public static boolean isNullOrEmpty(String s) {
        return isEmpty(s);
    }

    /** Same rule as {@link #isEmpty(String)}. */
    public static boolean isEmptyOrNull(String s) {
        return isEmpty(s);
    }

    /** True for null, "" or only whitespace. */
    public static boolean isBlank(String s) {
        // Unlike isEmpty, " " counts here because trim() removes it first.
        return s == null || s.trim().length() == 0;
    }

    /** "user@server/resource" gives "user@server"; null gives "". */
    public static String parseBareJid(String jid) {
        if (jid == null) {
            return "";
        }
        // Only the first '/' counts: "a@b/c/d" gives "a@b".
        int slash = jid.indexOf('/');
        return slash < 0 ? jid : jid.substring(0, slash);
    }

    /** "12345@server/resource" gives "12345"; null gives "". */
    public static String jidToId(String jid) {
        String bare = parseBareJid(jid);
        // Taken from the bare jid, so an '@' inside the resource part is never used.
        int at = bare.indexOf('@');
        // With no '@' the whole bare jid is returned: "abc/x" gives "abc".
        return at < 0 ? bare : bare.substring(0, at);
    }
}
