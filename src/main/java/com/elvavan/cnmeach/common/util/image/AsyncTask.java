/*
 * Runs background work on a cached thread pool shared by all tasks, and posts results to the main
 * looper through a lazily created Handler. Three atomic flags keep each task to one start and one
 * delivery: started guards execute, finished lets only the first of the normal end or a successful
 * cancel post its callback, and cancelled decides whether onCancelled or onPostExecute runs. Calls
 * come in the order onPreExecute, then doInBackground, then exactly one main-thread callback.
 */
package com.elvavan.cnmeach.common.util.image;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The app's own AsyncTask: doInBackground runs on a shared background pool, onPreExecute,
 * onProgressUpdate, onPostExecute and onCancelled run on the main thread.
 */
public abstract class AsyncTask<Params, Progress, Result> {

    /**
     * A cached pool reuses idle threads and creates new ones as needed, so queued tasks never wait
     * behind each other.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private static Handler mainHandler;

    private final AtomicBoolean cancelled = new AtomicBoolean();
    private final AtomicBoolean started = new AtomicBoolean();
    private final AtomicBoolean finished = new AtomicBoolean();
    private volatile Future<?> future;

    /**
     * synchronized so that two threads racing to make the first post build only one Handler.
     */
    private static synchronized Handler mainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    protected abstract Result doInBackground(Params... params);

    protected void onPreExecute() {
    }

    protected void onPostExecute(Result result) {
    }

    protected void onProgressUpdate(Progress... values) {
    }

    protected void onCancelled() {
    }

    /** Runs onPreExecute on the calling thread, then doInBackground in the pool. A task runs once. */
    @SafeVarargs
    public final AsyncTask<Params, Progress, Result> execute(final Params... params) {
        // compareAndSet lets exactly one caller through even if execute races on two threads.
        // Every later call throws.
        if (!started.compareAndSet(false, true)) {
            throw new IllegalStateException("Cannot execute task: the task has already been executed");
        }
        onPreExecute();
        future = EXECUTOR.submit(new Runnable() {
            @Override
            public void run() {
                Result result = null;
                // A cancel that lands before the pool starts this runnable skips doInBackground
                // entirely. finish still runs, so onCancelled is delivered.
                if (!cancelled.get()) {
                    result = doInBackground(params);
                }
                finish(result);
            }
        });
        return this;
    }

    private void finish(final Result result) {
        // Both the worker and cancel can reach this point. The flag lets the first one win, so the
        // main thread gets exactly one callback.
        if (!finished.compareAndSet(false, true)) {
            return;
        }
        mainHandler().post(new Runnable() {
            @Override
            public void run() {
                // The flag is read on the main thread at delivery time. A cancel that comes after
                // doInBackground returned, but before this runs, still yields onCancelled, and the
                // result is dropped.
                if (cancelled.get()) {
                    onCancelled();
                } else {
                    onPostExecute(result);
                }
            }
        });
    }

    /** Marks the task cancelled: onCancelled is then called instead of onPostExecute. */
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // Returns true only for the first cancel. If the Future is cancelled before its runnable
        // completes, the worker may never call finish, so finish(null) is called here. If the
        // worker has already completed, f.cancel returns false and the worker's own finish stands.
        boolean first = cancelled.compareAndSet(false, true);
        Future<?> f = future;
        if (f != null && f.cancel(mayInterruptIfRunning)) {
            finish(null);
        }
        return first;
    }

    public final boolean isCancelled() {
        return cancelled.get();
    }

    /** Called from doInBackground; delivers the values to onProgressUpdate on the main thread. */
    @SafeVarargs
    protected final void publishProgress(final Progress... values) {
        // Progress is dropped once the task is cancelled, but values posted earlier still reach
        // onProgressUpdate.
        if (cancelled.get()) {
            return;
        }
        mainHandler().post(new Runnable() {
            @Override
            public void run() {
                onProgressUpdate(values);
            }
        });
    }
}
