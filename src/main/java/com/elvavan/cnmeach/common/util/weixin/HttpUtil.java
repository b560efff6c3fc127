/*
 * Both calls go through request, where a null body means GET and any non-null body, even an empty
 * one, means a POST of that body as UTF-8 at a fixed length. Only HTTP 200 yields data; any other
 * status or an IOException returns null. The connection is disconnected in every case.
 */
package com.elvavan.cnmeach.common.util.weixin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain HTTP(S) GET and POST for the WeChat pay and login calls; the body of the answer, or null
 * on any failure.
 */
class HttpUtil {

    static final int TIMEOUT_MS = 15000;

    static byte[] httpGet(String url) {
        return request(url, null);
    }

    static byte[] httpPost(String url, String body) {
        // A null body becomes an empty string, so httpPost always sends a POST and never a GET.
        return request(url, body == null ? "" : body);
    }

    private static byte[] request(String url, String body) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            if (body != null) {
                byte[] data = body.getBytes("UTF-8");
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                // Fixed-length streaming declares the size up front; "a=1", for example, is sent
                // as 3 bytes.
                conn.setFixedLengthStreamingMode(data.length);
                OutputStream out = conn.getOutputStream();
                try {
                    out.write(data);
                } finally {
                    out.close();
                }
            }
            // Only exactly 200 counts, so 201 or 204 also give null.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = conn.getInputStream();
            try {
                // The whole body is gathered in memory before it is returned.
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    bytes.write(buffer, 0, n);
                }
                return bytes.toByteArray();
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
