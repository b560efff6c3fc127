/*
 * Sends a request body to a URL over HttpURLConnection and returns the response text, and
 * separately hands out a preconfigured connection carrying caller headers. sendRequest makes up to
 * two attempts and returns early on a 2xx answer longer than 20 characters. Otherwise it returns
 * whatever the last attempt left in response.
 */
package net.jalvovia.get.parser.base;

import android.os.Build;

import com.elvavan.cnmeach.common.util.DebugLog;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

public class HttpRequestUtil {
	public static String sendRequest(String url, String sdata) {
		String response = "";
		HttpURLConnection con = null;
		DebugLog.error("url="+url);
		URL actionUrl = null;
		try {
			actionUrl = new URL(url);
		} catch (MalformedURLException e) {
			// Thrown before any attempt, so a malformed url never reaches the retry loop.
			throw new IllegalArgumentException("invalid url: " + url);
		}
		// Encodes with the platform default charset; a null sdata throws NullPointerException
		// here, outside the try.
		byte[] data = sdata.getBytes();
		
		// up to two attempts; a successful but short response is retried
		for (int i=0;i<2;i++) {
			try {

				con = (HttpURLConnection) actionUrl.openConnection();

				con.setDoOutput(true);// allowed send data

				con.setUseCaches(false);
				con.setConnectTimeout(10000);
				con.setReadTimeout(40000);
				// Must equal the number of bytes written below, or the write fails.
				con.setFixedLengthStreamingMode(data.length);

				con.setRequestMethod("GET");
				con.setRequestProperty("Content-Type",
						"application/x-www-form-urlencoded;charset=UTF-8");

				// Sets a process-wide system property, affecting every later connection in the
				// process, not just this one.
				System.setProperty("http.keepAlive", "false");
				if (Build.VERSION.SDK != null
						&& Build.VERSION.SDK_INT > 13) {
					con.setRequestProperty("Connection", "close");
				}
				OutputStream os = con.getOutputStream();
				os.write(data);// write data to remote server
				os.close();
				int serverResponseCode = con.getResponseCode();
				// if get response ok

				if (serverResponseCode > 199 && serverResponseCode < 300) {
					InputStream in = con.getInputStream();
					InputStreamReader read = new InputStreamReader(in);
					BufferedReader bufferedReader = new BufferedReader(read);
					String jsonString = null;
					response = "";
					while ((jsonString = bufferedReader.readLine()) != null)
						response += jsonString;
					read.close();
					bufferedReader.close();
					// A body of 20 characters or fewer is kept but retried. For example, a
					// 2-character body on both attempts returns those 2 characters after the loop.
					if (response.length() > 20) {
						return response;
					}
				} else {
					response = "Server error code :"+serverResponseCode;
				}
			} catch (Exception e) {
				// An exception leaves response as an earlier attempt set it; two failures leave
				// the initial empty string.
				e.printStackTrace();
			}finally {
				if(con!=null){
					con.disconnect();
					con = null;
				}
			}
		}

		return response;
	}

	/**
	 * Opens a GET connection to url with the given request headers; the caller reads and
	 * disconnects it.
	 */
	public static HttpURLConnection openConnection(String url, Map<String, String> headers)
			throws java.io.IOException {
		// Only creates the connection; nothing goes over the network until the caller connects or
		// reads. A malformed url surfaces as MalformedURLException, an IOException, rather than as
		// IllegalArgumentException.
		HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
		con.setConnectTimeout(10000);
		con.setReadTimeout(40000);
		if (headers != null) {
			for (Map.Entry<String, String> e : headers.entrySet()) {
				con.setRequestProperty(e.getKey(), e.getValue());
			}
		}
		return con;
	}
}
