/*
 * Runs the JDK's built-in HttpServer with an echo handler that replies with the request method and
 * body. It checks that HttpConnectionHelper.openConnection sends a GET when the parameter map is
 * empty and a form-encoded POST otherwise. Each test gets its own server, started before it and
 * stopped after it.
 */
package com.elvavan.cnmeach.common.util.android;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class HttpConnectionHelperTest {

    private HttpServer server;
    private String url;

    @Before
    public void startServer() throws IOException {
        // Port 0 asks the system for any free port; the real one is read back into url after
        // start.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/echo", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                byte[] reply = (exchange.getRequestMethod() + " " + read(exchange.getRequestBody())).getBytes("UTF-8");
                exchange.sendResponseHeaders(200, reply.length);
                OutputStream out = exchange.getResponseBody();
                out.write(reply);
                out.close();
            }
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/echo";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void noParametersMakeAGetAndParametersAFormPost() throws Exception {
        assertEquals("GET ", answer(HttpConnectionHelper.openConnection(url, new HashMap<String, String>())));

        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("username", "王 1");
        params.put("page", "2");
        // LinkedHashMap keeps insertion order, so the body is predictable. The non-ASCII character
        // goes out as percent-encoded UTF-8 and the space as a plus, as form encoding requires.
        assertEquals("POST username=%E7%8E%8B+1&page=2", answer(HttpConnectionHelper.openConnection(url, params)));
    }

    private static String answer(HttpURLConnection conn) throws IOException {
        try {
            return read(conn.getInputStream());
        } finally {
            // disconnect runs even when reading fails, so no connection outlives the test.
            conn.disconnect();
        }
    }

    static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        int n;
        while ((n = in.read(buf)) != -1) {
            bytes.write(buf, 0, n);
        }
        return bytes.toString("UTF-8");
    }
}
