/*
 * Uploads one local file to a URL as a multipart/form-data POST, either on the caller's thread
 * through uploadFile or on a pool thread through uploadInBackground and UploadTask. The request
 * carries device headers taken from the headers map, Build and App fields, then a single form part
 * named attach holding the raw file bytes. The outcome is not returned: a missing or empty file, a
 * non-200 response, a timeout or any other exception all end with the connection closed and
 * nothing reported to the caller.
 */
package com.elvavan.cnmeach.common.util;

import android.os.Build;

import com.elvavan.cnmeach.App;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpUploadUtil {

	private static ExecutorService executor = null;

	/**
	 * 用于执行http的上传数据,后台启动一个新的线程来执行上传动作
	 * 
	 * @param urlStr
	 *            用于与服务器建立连接
	 * 
	 */
	public static void uploadInBackground(final String urlStr,
			final String filePath, final String userName, Map<String, String> headers) {

		// Each call replaces the static executor with a new cached pool and submits one
		// UploadTask, which calls uploadFile with the same arguments.
		executor = Executors.newCachedThreadPool();
		executor.execute(new UploadTask(urlStr, filePath, userName, headers));
	}

	/**
	 * @param urlStr
	 *            用于与服务器建立连接
	 * 
	 * @param filePath
	 *            要上传的文件路径
	 * 
	 */
	public static void uploadFile(String urlStr, String filePath,
			String userName, Map<String, String> headers) {

		HttpURLConnection con = null;
		InputStream reader = null;

		try {
			URL url = new URL(urlStr);

			con = (HttpURLConnection) url.openConnection();
			con.setDoOutput(true);
			con.setDoInput(true);
			con.setConnectTimeout(30000);
			con.setReadTimeout(30000);

			// This sets a JVM-wide system property, so keep-alive is turned off for other
			// HttpURLConnection users in the process as well, not just this request.
			System.setProperty("http.keepAlive", "false");
			con.setRequestProperty("Connection", "close");

			// The delimiter lines written in the body must be two dashes plus this boundary, and
			// the tail adds two more dashes to end the body, so all three strings have to change
			// together.
			con.setRequestProperty("Content-type",
					"multipart/form-data; boundary=-----------------------------748270674536");

			con.setRequestProperty("username", userName);
			// headers must be non-null; a null map throws here, the generic catch below swallows
			// it, and nothing is sent.
			String MANUFACTURER = headers.get("MANUFACTURER");
			String MODEL = headers.get("MODEL");
			String dpi = App.screen_width + "x" + App.screen_height;
			con.setRequestProperty("brand", MANUFACTURER);
			con.setRequestProperty("dpi", dpi);
			con.setRequestProperty("version", Build.VERSION.RELEASE);
			con.setRequestProperty("model", MODEL);
			con.setRequestProperty("downfrom", App.downLoadUrl);

			File file = new File(filePath);

			// A missing or zero-length file ends the call before the output stream is opened, so
			// no request body is sent.
			if (file == null || !file.exists() || file.length() <= 0) {// 没有文件
				con.disconnect();
				return; // 退出
			}

			OutputStream con_out = con.getOutputStream();

			FileInputStream file_in = new FileInputStream(file);

			String tail = "\r\n-------------------------------748270674536--";

			String data = "-------------------------------748270674536\r\n"
					+ "Content-Disposition: form-data; "
					+ "name=\"attach\"; filename=\"AndroidRec\"\r\n"
					+ "Content-Type: unknown/unknown\r\n\r\n";

			// 头部字节数组同时用作读文件的缓冲区
			byte[] buffer = data.getBytes();

			con_out.write(buffer);

			long totalLength = 0; // 总字节数

			int read;
			// The first read overwrites the header bytes already written, so each chunk of the
			// file is at most the header's byte length.
			while ((read = file_in.read(buffer)) != -1) {

				con_out.write(buffer, 0, read);
				con_out.flush();
				totalLength += read;
			}
			con_out.write(tail.getBytes());
			file_in.close();
			con_out.close();

			// getResponseCode waits for the server reply. Only a 200 body is read, into
			// contentbuffer, and that text is dropped when the method returns.
			if (HttpURLConnection.HTTP_OK == con.getResponseCode()) {
				reader = con.getInputStream();
				StringBuffer contentbuffer = new StringBuffer();
				String line;
				BufferedReader bReader = new BufferedReader(
						new InputStreamReader(reader, "UTF-8"));
				while ((line = bReader.readLine()) != null) {
					contentbuffer.append(line);
				}
			} else {
				con.disconnect();
				return;
			}

			con.disconnect();

		} catch (SocketTimeoutException e) {
			// Connect or read timeouts (30 s each) end here without printing anything; other
			// failures print a stack trace.
			if (con != null) {
				con.disconnect();
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (con != null) {
				con.disconnect();
			}
		}

	}
}
