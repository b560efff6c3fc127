/*
 * Stand-in for the NoHttp library (com.yolanda.nohttp): the request queue. a(what, request,
 * listener) performs the request on a worker thread and calls the listener on the main thread:
 * start, then success or failure, then finish. A request cancelled before its answer gets no
 * further calls.
 */
package com.yolanda.nohttp;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;

public class u {

	private final ExecutorService executor;
	private final Handler main = new Handler(Looper.getMainLooper());

	u(ExecutorService executor) {
		this.executor = executor;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void a(final int what, final t request, final p listener) {
		executor.execute(new Runnable() {
			@Override
			public void run() {
				if (request.canceled) {
					return;
				}
				post(new Runnable() {
					@Override
					public void run() {
						listener.a(what);
					}
				});
				final v response = request.perform();
				if (request.canceled) {
					return;
				}
				post(new Runnable() {
					@Override
					public void run() {
						if (response.h() == null) {
							listener.a(what, response);
						} else {
							o.a(response.h());
							listener.a(what, response.a(), response.i(), response.h(), response.responseCode, response.j());
						}
						listener.b(what);
					}
				});
			}
		});
	}

	private void post(Runnable r) {
		main.post(r);
	}
}
