/*
 * Stand-in for the NoHttp library (com.yolanda.nohttp), which no registry here serves: a small
 * HTTP client on java.net.HttpURLConnection. init keeps the application (its cache folder holds
 * the response cache, cache/nohttp); the queues run requests on worker threads and answer on the
 * main thread; the create* methods make text, JSON, image and download requests.
 */
package com.yolanda.nohttp;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.yolanda.nohttp.download.DownloadQueue;
import com.yolanda.nohttp.download.DownloadRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class NoHttp {

	private static Application application;

	public static void init(Application app) {
		application = app;
	}

	public static u newRequestQueue() {
		return new u(newExecutor());
	}

	public static DownloadQueue newDownloadQueue() {
		return new DownloadQueue(newExecutor());
	}

	public static w<String> createStringRequest(String url, RequestMethod method) {
		return new w<String>(url, method) {
			@Override
			public String parseResponse(String url, Headers headers, byte[] body) {
				return y.b(url, headers, body);
			}
		};
	}

	public static w<JSONObject> createJsonObjectRequest(String url, RequestMethod method) {
		return new w<JSONObject>(url, method) {
			@Override
			public JSONObject parseResponse(String url, Headers headers, byte[] body) {
				try {
					return new JSONObject(y.b(url, headers, body));
				} catch (JSONException e) {
					throw new IllegalStateException(e);
				}
			}

			@Override
			public String getAccept() {
				return "application/json";
			}
		};
	}

	public static w<JSONArray> createJsonArrayRequest(String url, RequestMethod method) {
		return new w<JSONArray>(url, method) {
			@Override
			public JSONArray parseResponse(String url, Headers headers, byte[] body) {
				try {
					return new JSONArray(y.b(url, headers, body));
				} catch (JSONException e) {
					throw new IllegalStateException(e);
				}
			}

			@Override
			public String getAccept() {
				return "application/json";
			}
		};
	}

	public static w<Bitmap> createImageRequest(String url, RequestMethod method) {
		return new w<Bitmap>(url, method) {
			@Override
			public Bitmap parseResponse(String url, Headers headers, byte[] body) {
				return body == null ? null : BitmapFactory.decodeByteArray(body, 0, body.length);
			}

			@Override
			public String getAccept() {
				return "image/*";
			}
		};
	}

	public static DownloadRequest createDownloadRequest(String url, String fileFolder, String fileName,
			boolean deleteOld, boolean isRange) {
		return new DownloadRequest(url, fileFolder, fileName, deleteOld, isRange);
	}

	private static ExecutorService newExecutor() {
		return Executors.newFixedThreadPool(3, new ThreadFactory() {
			@Override
			public Thread newThread(Runnable r) {
				Thread thread = new Thread(r, "NoHttp");
				thread.setDaemon(true);
				return thread;
			}
		});
	}

	private static File cacheFile(String key) {
		if (application == null) {
			return null;
		}
		File dir = new File(application.getCacheDir(), "nohttp");
		dir.mkdirs();
		return new File(dir, Integer.toHexString(key.hashCode()) + "_" + key.length());
	}

	/** Keeps a response (headers and body) under key; without init nothing is kept. */
	static synchronized void putCache(String key, Headers headers, byte[] body) {
		File file = cacheFile(key);
		if (file == null) {
			return;
		}
		try {
			DataOutputStream out = new DataOutputStream(new FileOutputStream(file));
			try {
				out.writeUTF(key);
				out.writeInt(headers.b().size());
				for (String name : headers.b()) {
					List<String> values = headers.b(name);
					out.writeUTF(name);
					out.writeInt(values.size());
					for (String value : values) {
						out.writeUTF(value);
					}
				}
				out.writeInt(body.length);
				out.write(body);
			} finally {
				out.close();
			}
		} catch (IOException e) {
			o.a(e);
			file.delete();
		}
	}

	/** The response kept under key as {Headers, byte[]}, or null. */
	static synchronized Object[] getCache(String key) {
		File file = cacheFile(key);
		if (file == null || !file.isFile()) {
			return null;
		}
		try {
			DataInputStream in = new DataInputStream(new FileInputStream(file));
			try {
				if (!key.equals(in.readUTF())) {
					return null;
				}
				Headers headers = new Headers();
				for (int n = in.readInt(); n > 0; n--) {
					String name = in.readUTF();
					for (int m = in.readInt(); m > 0; m--) {
						headers.add(name, in.readUTF());
					}
				}
				byte[] body = new byte[in.readInt()];
				in.readFully(body);
				return new Object[] { headers, body };
			} finally {
				in.close();
			}
		} catch (IOException e) {
			o.a(e);
			return null;
		}
	}
}
