/*
 * Fetches a verification image over HTTP on a background thread and stores the session cookie from
 * the reply in adapter.cookie for the later code check. It reports through the listener: 0 with
 * the decoded Bitmap on success, or 1 with null for a non-200 status, an undecodable body or an
 * exception.
 */
package net.calnovan;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.elvavan.cnmeach.App;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import net.dalrira.VersionConfig;

// 获取验证码请求图片
class FetchVerifyImageThread extends Thread {
	final XmppAdapter adapter;

	FetchVerifyImageThread(XmppAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void run() {
		String url = "http://api.verify.example/code/main/getcode/";
		if (App.mVersionConfig != null) {
			url = VersionConfig.VERIFICATION_URL;
		}
		System.out.println("获取验证码图片：" + url);
		HttpURLConnection httpConn;
		try {
			httpConn = (HttpURLConnection) new URL(url)
					.openConnection();
			httpConn.setDoOutput(true);
			httpConn.setDoInput(true);
			httpConn.setConnectTimeout(30000);
			httpConn.setReadTimeout(30000);
			httpConn.setRequestProperty("keepAlive", "false");
			httpConn.setRequestProperty("content-type",
					"application/octet-stream");
			httpConn.setRequestProperty("Connection", "close");

			DataOutputStream out = new DataOutputStream(
					httpConn.getOutputStream());

			// No body is written, so opening and closing the output stream sends an empty POST
			// before the headers are read.
			out.flush();
			out.close();
			// 保存会话 cookie，供校验验证码时使用
			String resCookie = httpConn.getHeaderField("Set-Cookie");
			if(resCookie != null) {
				// Only the part before the first ';' is kept, e.g. "SID=ab12; Path=/" becomes
				// "SID=ab12". A value without ';' is stored whole.
				int end = resCookie.indexOf(";");
				adapter.cookie = end >= 0 ? resCookie.substring(0, end) : resCookie;
			}

			if(HttpURLConnection.HTTP_OK == httpConn.getResponseCode()) {
				InputStream inputStream = httpConn.getInputStream();
				// decodeStream returns null when the bytes cannot be decoded as an image, and that
				// case is reported the same way as an HTTP failure.
				Bitmap verifyImage = BitmapFactory.decodeStream(inputStream);
				if (verifyImage != null) {
					adapter.listener.onHttpGetVerificationImageEvent(0, verifyImage);
				} else {
					adapter.listener.onHttpGetVerificationImageEvent(1, null);
				}
			} else {
				adapter.listener.onHttpGetVerificationImageEvent(1, null);
			}
		} catch (MalformedURLException e1) {
			e1.printStackTrace();

			adapter.listener.onHttpGetVerificationImageEvent(1, null);
		} catch (IOException e) {
			e.printStackTrace();

			adapter.listener.onHttpGetVerificationImageEvent(1, null);
		}

	}
}
