/*
 * Lazily created singleton around one worker thread; tasks run one at a time, in the order execute
 * was called.
 */
package com.elvavan.cnmeach.common.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One background thread for work that must leave the main thread and keep its order
 * (e.g. writes to the XMPP stream).
 */
public class ThreadExecutor {

    private static ThreadExecutor instance;

    /**
     * A single-thread executor runs each task only after the one before has finished.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Synchronized so two threads asking at once still share one instance.
     */
    public static synchronized ThreadExecutor getInstance() {
        if (instance == null) {
            instance = new ThreadExecutor();
        }
        return instance;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
