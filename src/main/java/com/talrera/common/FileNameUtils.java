/*
 * A pure string helper that needs nothing from Android.
 */
package com.talrera.common;

/**
 * File-name helpers.
 */
public class FileNameUtils {

    /**
     * The last path segment of a url or path, without its query or fragment; "" for null.
     */
    public static String getFileName(String url) {
        if (url == null) {
            return "";
        }
        String name = url;
        int cut = name.indexOf('?');
        if (cut >= 0) {
            name = name.substring(0, cut);
        }
        cut = name.indexOf('#');
        if (cut >= 0) {
            name = name.substring(0, cut);
        }
        // For example, "a/b.png?x=1#y" loses "?x=1#y", and the text after the last slash is
        // "b.png". With no slash, -1 + 1 gives 0 and the whole string returns; a trailing slash
        // gives "".
        return name.substring(name.lastIndexOf('/') + 1);
    }
}
