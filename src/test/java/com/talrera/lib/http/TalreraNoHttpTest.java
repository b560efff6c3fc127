/*
 * Sends a GET through TalreraHttp to a local com.sun HttpServer. It checks that the query
 * parameter and the header reach the server, and that the callback sees start, success and finish
 * in that order. The /echo handler answers with the raw query and the os header joined by a space,
 * so the expected body "uid=42 android" proves both went out. The test polls the main looper until
 * the event log ends with finish.
 */
package com.talrera.lib.http;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TalreraNoHttpTest {

	private HttpServer server;

	@Before
	public void startServer() throws IOException {
		// Port 0 lets the OS pick a free port, which is read back through getAddress when the URL
		// is built.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/echo", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				// If the os header is missing, getFirst returns null and the body reads "uid=42
				// null", so the body check also catches a dropped header.
				byte[] body = (exchange.getRequestURI().getRawQuery() + " " + exchange.getRequestHeaders().getFirst("os"))
						.getBytes("UTF-8");
				exchange.getResponseHeaders().add("Content-Type", "text/plain; charset=UTF-8");
				// The content length is the count of encoded bytes, not the string length.
				exchange.sendResponseHeaders(200, body.length);
				OutputStream out = exchange.getResponseBody();
				out.write(body);
				out.close();
			}
		});
		server.start();
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	@Test
	public void getReturnsTheServerBody() throws Exception {
		// TalreraHttp is initialised with the Robolectric application before createHttp is called.
		TalreraHttp.init(RuntimeEnvironment.getApplication(), false);
		TalreraRequestParams params = new TalreraRequestParams(
				"http://127.0.0.1:" + server.getAddress().getPort() + "/echo");
		params.add("uid", 42);
		params.addHeader("os", "android");
		final StringBuilder events = new StringBuilder();
		// A one-element array lets the anonymous callback store its result through an effectively
		// final local.
		final String[] body = new String[1];

		TalreraHttp.createHttp().get(params, String.class, new HttpCallback<String>() {
			@Override
			public void onStart() {
				events.append("start ");
			}

			@Override
			public void onSuccess(HttpResponse<String> response) {
				body[0] = response.getResult();
				events.append("success ");
			}

			@Override
			public void onFailure(Exception e, int responseCode) {
				events.append("failure ").append(responseCode).append(' ');
			}

			@Override
			public void onFinish() {
				events.append("finish");
			}
		});

		// Waits up to about 5 s. Each round sleeps for the network work, then idles the main
		// looper so anything queued there can run.
		for (int i = 0; i < 500 && !events.toString().endsWith("finish"); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// This is an exact comparison, so a failure, an extra callback or a wrong order all make
		// it fail.
		assertEquals("start success finish", events.toString());
		assertEquals("uid=42 android", body[0]);
	}
}
