/*
 * Lazily creates one Handler bound to the main looper and returns it, so runnables posted through
 * it run on the main thread.
 */
package com.talrera.lib.appupdate.handler;

import android.os.Handler;
import android.os.Looper;

public class MainHandler {

    private static Handler handler;

    public static Handler getHandler() {
        if(handler == null){
            handler = new Handler(Looper.getMainLooper());
        }

        return handler;
}
}
