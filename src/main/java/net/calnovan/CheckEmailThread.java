/*
 * Runs on its own thread to POST an email address to the adapter's host and port, then reports the
 * answer through the adapter's listener. It reports 1 when the server answers "notexist", 0 for
 * "exist", and -1 when the connection or I/O throws. The listener is called from this background
 * thread, so it must be started with start().
 */
package net.calnovan;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;

// 检测邮箱
class CheckEmailThread extends Thread {
	final XmppAdapter adapter;
	final String email;

	CheckEmailThread(XmppAdapter adapter, String email) {
		this.adapter = adapter;
		this.email = email;
	}

	@Override
	public void run() {
		String url = "http://" + adapter.host + ":" + adapter.port
				+ "/checkemail?";
		System.out.println("电子邮件：" + url);
		HttpURLConnection httpConn;
		try {
			httpConn = (HttpURLConnection) new URL(url)
					.openConnection();
			httpConn.setDoOutput(true);
			httpConn.setDoInput(true);
			httpConn.setConnectTimeout(30000);
			httpConn.setReadTimeout(30000);

			DataOutputStream dataOutputStream = new DataOutputStream(
					httpConn.getOutputStream());
			dataOutputStream.writeBytes("email=" + URLEncoder.encode(email, "UTF-8"));

			dataOutputStream.flush();
			dataOutputStream.close();

			BufferedReader reader = new BufferedReader(new InputStreamReader(
					httpConn.getInputStream()));

			String result = "";
			String line;
			// readLine drops line breaks, so a multi-line body is joined into one string before it
			// is compared with the expected words.
			while ((line = reader.readLine()) != null)
				result += line;

			if(result.equals("notexist")) {
				adapter.listener.onHttpGetCheckEmailValidEvent(1);
			} else if(result.equals("exist")) {
				adapter.listener.onHttpGetCheckEmailValidEvent(0);
			}
		} catch (MalformedURLException e1) {
			e1.printStackTrace();
			adapter.listener.onHttpGetCheckEmailValidEvent(-1);
		} catch (IOException e) {
			e.printStackTrace();
			adapter.listener.onHttpGetCheckEmailValidEvent(-1);
		}

	}
}
