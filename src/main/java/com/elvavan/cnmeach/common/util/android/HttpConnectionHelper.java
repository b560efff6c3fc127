/*
 * Builds an HttpURLConnection with 15 s timeouts. No parameters means a plain GET; otherwise the
 * parameters are form-encoded as UTF-8 and written as a POST body. When a POST returns, its body
 * has already been sent and closed, so the caller only reads the response and disconnects.
 */
package com.elvavan.cnmeach.common.util.android;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Opens HTTP connections for the small JSON requests: a GET when there are no parameters,
 * else a form POST of the parameters.
 */
public class HttpConnectionHelper {

    /**
     * Used for both the connect and the read timeout, so a stalled server fails after 15 s at each
     * stage.
     */
    static final int TIMEOUT_MS = 15000;

    public static HttpURLConnection openConnection(String url, Map<String, String> params) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(TIMEOUT_MS);
        conn.setReadTimeout(TIMEOUT_MS);
        // Both null and an empty map give a GET, and nothing is sent until the caller reads.
        if (params == null || params.isEmpty()) {
            conn.setRequestMethod("GET");
            return conn;
        }
        // The body is encoded before any header is set, because its byte length is needed for
        // setFixedLengthStreamingMode.
        byte[] body = encodeForm(params).getBytes("UTF-8");
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        // The byte count, not the character count, is used: "é" is 1 char but 6 bytes once encoded
        // as "%C3%A9".
        conn.setFixedLengthStreamingMode(body.length);
        OutputStream out = conn.getOutputStream();
        try {
            out.write(body);
        } finally {
            // Closing the stream in finally ends the body even if the write fails; the IOException
            // still reaches the caller.
            out.close();
        }
        return conn;
    }

    /** "a=1&b=x+y" from the map, values URL-encoded. */
    static String encodeForm(Map<String, String> params) throws IOException {
        StringBuilder sb = new StringBuilder();
        // Pairs are written in the map's iteration order, so a LinkedHashMap keeps the insertion
        // order.
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            // URLEncoder turns a space into "+": {a=1, b="x y"} gives "a=1&b=x+y", and a null
            // value gives "k=".
            sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
        }
        return sb.toString();
    }
}
