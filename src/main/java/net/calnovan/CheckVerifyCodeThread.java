/*
 * Sends an email and a verification code to the verification service on a background thread,
 * parses the XML reply and reports a status and message through the adapter's listener. The
 * request carries adapter.cookie, which FetchVerifyImageThread stores from the image reply, so the
 * image fetch has to run first. The status comes from the result element, or is set to 1 when an
 * errordesc element appears. Non-200 replies and exceptions also report 1.
 */
package net.calnovan;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.common.util.NumberParser;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;

import net.dalrira.ServerInfo;
import net.dalrira.VersionConfig;

// 检测验证码
class CheckVerifyCodeThread extends Thread {
	final XmppAdapter adapter;
	final String email, code;

	CheckVerifyCodeThread(XmppAdapter adapter, String email, String code) {
		this.adapter = adapter;
		this.email = email;
		this.code = code;
	}

	@Override
	public void run() {
		String url = "http://api.verify.example/code/main/checkcode?";
		// The configured URL replaces the built-in default only when App.mVersionConfig has been
		// set.
		if (App.mVersionConfig != null) {
			url = VersionConfig.CHECKVERIFICATION_URL;
		}
		String result = "";
		int status = 200;
		HttpURLConnection httpConn;
		try {
			// Both parameters are appended to the query string here, and they are also written
			// again as the request body below.
			url = url + "email=" + URLEncoder.encode(email, "UTF-8") + "&" + "code=" + URLEncoder.encode(code, "UTF-8");
			System.out.println("URL" + url);
			httpConn = (HttpURLConnection) new URL(url)
					.openConnection();
			httpConn.setDoOutput(true);
			httpConn.setDoInput(true);
			httpConn.setConnectTimeout(30000);
			httpConn.setReadTimeout(30000);
			httpConn.setRequestProperty("Cookie", adapter.cookie);
			httpConn.setRequestProperty("keepAlive", "false");
			httpConn.setRequestProperty("content-type",
					"application/octet-stream");
			httpConn.setRequestProperty("Connection", "close");

			DataOutputStream dataOutputStream = new DataOutputStream(
					httpConn.getOutputStream());

			dataOutputStream.writeBytes("email=" + URLEncoder.encode(email, "UTF-8") + "&" + "code=" + URLEncoder.encode(code, "UTF-8"));
						
			dataOutputStream.flush();
			dataOutputStream.close();

			if (HttpURLConnection.HTTP_OK == httpConn.getResponseCode()) {
				XmlReader xmlReader = new XmlReader(httpConn.getInputStream());

				ServerInfo serverInfo = new ServerInfo();

				// 读取到 </meach> 为止
				while (true) {
					xmlReader.next();
					// Types 2 and 3 are treated as start and end tags, so the loop stops on the
					// closing meach element named in the comment above.
					if (xmlReader.getType() == 2) {
						if (xmlReader.getName().equals("result")) {
							String resultTxt = adapter.readTagText(xmlReader);
							// Non-numeric result text falls back to 0 through parseIntOr, e.g.
							// "abc" gives status 0 while "1" gives 1.
							status = NumberParser.parseIntOr(resultTxt, 0);
						} else if (xmlReader.getName().equals("errordesc")) {
							String resultTxt = adapter.readTagText(xmlReader);
							// An errordesc element forces status 1 and makes its text the message.
							// A result element that comes later would overwrite the status again.
							status = 1;
							result = resultTxt;
						}

					}
					if (xmlReader.getType() == 3
							&& xmlReader.getName().equals("meach")) {
						break;
					}
				}

				// Clears the reader's text buffer once the closing element has been reached.
				xmlReader.buf.setLength(0);
				adapter.listener.onHttpCheckVerificationEvent(status, result);
			} else {
				// Any non-200 response reports status 1 with an empty message, because result has
				// not been assigned yet at this point.
				adapter.listener.onHttpCheckVerificationEvent(1, result);
			}

		} catch (MalformedURLException e1) {
			e1.printStackTrace();

			adapter.listener.onHttpCheckVerificationEvent(1, result);
		} catch (IOException e) {
			e.printStackTrace();

			adapter.listener.onHttpCheckVerificationEvent(1, result);
		}

	}
}
