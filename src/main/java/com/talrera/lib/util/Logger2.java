/*
 * Writes error-level log lines only while the static enabled flag is true. Each line is tagged
 * with the calling file's name and prefixed with the caller's method and line. Both helpers walk
 * the current stack trace and take the first frame that is not native, not in Thread and not in
 * Logger2 itself. getCallerLocation creates the instance used in that class comparison. log calls
 * formatMessage before getCallerFileName, so the instance exists by the time the tag lookup needs
 * it.
 */
package com.talrera.lib.util;

import android.util.Log;

/**
 * 改进版Log，优化Log使用体验
 */
public class Logger2 {

    private static boolean enabled = false;
    private static Logger2 instance = null;

    private static String getCallerFileName() {
        StackTraceElement stack[] = Thread.currentThread().getStackTrace();
        if (stack == null)
            return null;
        for (StackTraceElement ste : stack) {
            // 过虑本函数以及方法调用层次中的其它方法
            if (ste.isNativeMethod() || ste.getClassName().equals(Thread.class.getName())
                    || ste.getClassName().equals(instance.getClass().getName())) {
                continue;
            }
            // Removing .java turns a file name such as MainActivity.java into the tag
            // MainActivity.
            return (ste.getFileName().replace(".java", ""));
        }
        return null;
    }

    private static String getCallerLocation() {
        if (instance == null)
            instance = new Logger2();
        StackTraceElement stack[] = Thread.currentThread().getStackTrace();
        if (stack == null)
            return null;
        for (StackTraceElement ste : stack) {
            // 过虑本函数以及方法调用层次中的其它方法
            if (ste.isNativeMethod() || ste.getClassName().equals(Thread.class.getName())
                    || ste.getClassName().equals(instance.getClass().getName())) {
                continue;
            }
            return (ste.getMethodName() + ": line " + ste.getLineNumber());
        }
        return null;
    }

    private static String formatMessage(String msg) {
        String location = getCallerLocation();
        String newMsg = (location != null) ? "[ " + location + " - " + msg + " ]" : msg;
        return newMsg;
    }

    public static void log(String msg) {
        // 当enabled为true才显示
        if (enabled) {
            String newMsg = Logger2.formatMessage(msg);
            String tag = Logger2.getCallerFileName();
            // If no stack frame qualifies, a fixed fallback tag is used instead.
            if (tag != null)
                Log.e(tag, newMsg);
            else
                Log.e("XXLog", newMsg);
        }
    }

}
