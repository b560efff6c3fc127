/*
 * Runs an action over and over on a Handler, waiting intervalMillis after each run before the
 * next, until stop() is called.
 */
package com.elvavan.cnmeach.common.util;

import android.os.Handler;

public class RepeatingTask {
	private Handler handler;
	private RepeatRunnable task;
	private int intervalMillis;

	private boolean running;

	public RepeatingTask(Runnable task, int intervalMillis) {
		// new Handler() binds to the calling thread's Looper, so this constructor needs a thread
		// that has one.
		this(new Handler(), task, intervalMillis);
	}

	public RepeatingTask(Handler handler, Runnable task, int intervalMillis) {
		this.handler = handler;
		this.intervalMillis = intervalMillis;

		this.task = new RepeatRunnable(task);
	}

	public void start() {
		running = true;

		// Removing any pending post first keeps repeated start() calls from running two chains at
		// once.
		handler.removeCallbacks(task);
		handler.post(task);
	}

	public void stop() {
		running = false;

		handler.removeCallbacks(task);
	}

	private class RepeatRunnable implements Runnable {
		private Runnable action;

		public RepeatRunnable(Runnable action) {
			this.action = action;
		}

		@Override
		public void run() {
			// A null action is never run and never rescheduled.
			if (running && action != null) {
				action.run();
				handler.postDelayed(task, intervalMillis);
			}
		}
	}
}
