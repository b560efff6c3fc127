/*
 * Process-wide countdown singleton for the flower cooldown. It posts CountdownTask on its own
 * Handler and reports start, tick, stop and finish to at most one Callback.
 */
package com.elvavan.cnmeach.module.show.activity;

import android.os.Handler;

public class RoseCdHandler {
    private static RoseCdHandler instance;
    public Callback callback;
    public final int FLOWER_CD_TIME = 600;
    public boolean isCountDownStart;
    private final int tickInterval = 1000;
    Handler handler = new Handler();
    /**
     * Reset to 600 by every stop(), the same value as FLOWER_CD_TIME; CountdownTask decrements it
     * once per run.
     */
    int remainingTime = 600;
    private Runnable countDownRunnable = new CountdownTask(this);

    public interface Callback {
        void onFinish();

        void onStart();

        void onStop();

        void onTick(int i);
    }

    /**
     * Lazy and unsynchronized. The Handler field is built with new Handler(), so it binds to the
     * looper of the thread that first calls this method.
     */
    public static RoseCdHandler getDefault() {
        if (instance == null) {
            instance = new RoseCdHandler();
        }
        return instance;
    }

    public synchronized void start() {
        // A running countdown ignores start(), so repeated calls never stack extra runnables.
        if (!this.isCountDownStart) {
            // Clears any leftover callback and resets the time to 600 before posting, so each
            // start counts the full period. Note that onStop fires here, just before onStart.
            stop();
            this.handler.post(this.countDownRunnable);
            if (this.callback != null) {
                this.callback.onStart();
            }
            this.isCountDownStart = true;
        }
    }

    public synchronized void stop() {
        this.handler.removeCallbacks(this.countDownRunnable);
        this.remainingTime = 600;
        if (this.callback != null) {
            this.callback.onStop();
        }
        this.isCountDownStart = false;
    }

    public int getNowTime() {
        return this.remainingTime;
    }
}
