/*
 * Stand-in for the NoHttp library (com.yolanda.nohttp): the download queue. add(what, request,
 * listener) downloads the file with java.net.HttpURLConnection on a worker thread into
 * "<name>.nohttp" and renames it when complete, and calls the listener on the main thread.
 */
package com.yolanda.nohttp.download;

import android.os.Handler;
import android.os.Looper;

import com.yolanda.nohttp.Headers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public class DownloadQueue {

	private final ExecutorService executor;
	private final Handler main = new Handler(Looper.getMainLooper());

	public DownloadQueue(ExecutorService executor) {
		this.executor = executor;
	}

	public void add(final int what, final DownloadRequest request, final c listener) {
		executor.execute(new Runnable() {
			@Override
			public void run() {
				try {
					final String path = download(what, request, listener);
					post(new Runnable() {
						@Override
						public void run() {
							listener.a(what, path);
						}
					});
				} catch (final Exception e) {
					post(new Runnable() {
						@Override
						public void run() {
							listener.a(what, e);
						}
					});
				}
				post(new Runnable() {
					@Override
					public void run() {
						listener.a(what);
					}
				});
			}
		});
	}

	private String download(final int what, DownloadRequest request, final c listener) throws IOException {
		File dir = new File(request.fileFolder);
		File file = new File(dir, request.fileName);
		if (file.exists()) {
			if (!request.deleteOld) {
				return file.getAbsolutePath();
			}
			file.delete();
		}
		if (!dir.isDirectory() && !dir.mkdirs()) {
			throw new IOException("Cannot create folder " + dir);
		}
		File temp = new File(dir, request.fileName + ".nohttp");
		long have = request.isRange && temp.isFile() ? temp.length() : 0;
		if (!request.isRange) {
			temp.delete();
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(request.url).openConnection();
		if (have > 0) {
			conn.setRequestProperty("Range", "bytes=" + have + "-");
		}
		int code = conn.getResponseCode();
		if (code >= 400) {
			conn.disconnect();
			throw new IOException("HTTP " + code + " from " + request.url);
		}
		final boolean resume = have > 0 && code == 206;
		final long rangeSize = resume ? have : 0;
		long length = conn.getContentLength();
		final long allCount = length < 0 ? -1 : length + rangeSize;
		final Headers headers = new Headers();
		for (Map.Entry<String, List<String>> e : conn.getHeaderFields().entrySet()) {
			if (e.getKey() != null) {
				for (String value : e.getValue()) {
					headers.add(e.getKey(), value);
				}
			}
		}
		post(new Runnable() {
			@Override
			public void run() {
				listener.a(what, resume, rangeSize, headers, allCount);
			}
		});
		InputStream in = conn.getInputStream();
		OutputStream out = new FileOutputStream(temp, resume);
		try {
			byte[] buf = new byte[8192];
			long done = rangeSize;
			int lastPercent = -1;
			int n;
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
				done += n;
				if (allCount > 0) {
					final int percent = (int) (done * 100 / allCount);
					if (percent != lastPercent) {
						lastPercent = percent;
						post(new Runnable() {
							@Override
							public void run() {
								listener.a(what, percent, allCount);
							}
						});
					}
				}
			}
		} finally {
			out.close();
			in.close();
			conn.disconnect();
		}
		if (!temp.renameTo(file)) {
			throw new IOException("Cannot rename " + temp + " to " + file);
		}
		return file.getAbsolutePath();
	}

	private void post(Runnable r) {
		main.post(r);
	}
}
