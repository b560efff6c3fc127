/*
 * Installs itself once as the process-wide default uncaught-exception handler and remembers
 * whichever handler was set before. On a crash it logs the throwable and starts CrashToastThread,
 * handing it this handler. It then blocks the crashing thread for TOAST_MS so the message has time
 * to appear, and only then forwards to the remembered handler. init must have run before anything
 * is caught.
 */
package com.elvavan.cnmeach.common.util;

import android.content.Context;

/**
 * Last stop of an uncaught exception: logs it, tells the user (CrashToastThread) and hands it on
 * to the handler that was there before, which ends the process.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Milliseconds the crashing thread waits before forwarding, 2.5 s, which is the time
     * CrashToastThread gets to show its message.
     */
    static final long TOAST_MS = 2500;

    private static final CrashHandler instance = new CrashHandler();

    Context context;
    private Thread.UncaughtExceptionHandler previous;

    public static CrashHandler getInstance() {
        return instance;
    }

    /** Becomes the default handler for all threads. */
    public void init(Context context) {
        // Prefers the application context, so the handler, which lives as long as the process,
        // never keeps an activity reachable.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // Guards against a second init: without it, this handler would be stored as previous and
        // forwarding would call back into itself.
        if (current != this) {
            previous = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        android.util.Log.e("CrashHandler", "crash in " + thread.getName(), ex);
        new CrashToastThread(this).start();
        try {
            // An interrupt only cuts the wait short; the crash is still forwarded.
            Thread.sleep(TOAST_MS);
        } catch (InterruptedException ignored) {
        }
        // With no earlier handler, the method just returns after the wait.
        if (previous != null) {
            previous.uncaughtException(thread, ex);
        }
    }
}
