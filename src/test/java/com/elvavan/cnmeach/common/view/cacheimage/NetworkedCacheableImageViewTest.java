/*
 * Serves a blank 24 by 16 PNG from a local HttpServer, counts the requests, and has
 * NetworkedCacheableImageView load it by URL. The load runs off the test thread, so the test polls
 * until the view holds a BitmapDrawable, idling the main looper between sleeps. It then checks the
 * bitmap's size and that exactly one request was made.
 */
package com.elvavan.cnmeach.common.view.cacheimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class NetworkedCacheableImageViewTest {

    private HttpServer server;
    private int requests;

    @Before
    public void serveAnImage() throws Exception {
        // Only the image's size matters; the uneven 24 by 16 shape makes a swapped width and
        // height fail.
        BufferedImage image = new BufferedImage(24, 16, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        final byte[] body = png.toByteArray();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/photo.png", exchange -> {
            // requests is bumped on the server's thread and read after the bitmap appears, to show
            // that the view fetched the image only once.
            requests++;
            exchange.getResponseHeaders().add("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void anImageUrlEndsAsTheViewsBitmap() throws Exception {
        NetworkedCacheableImageView view = new NetworkedCacheableImageView(RuntimeEnvironment.getApplication());
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/photo.png";

        view.loadNetworkImage(url, false, 0, "");

        Drawable drawable = null;
        // Up to 200 tries of 25 ms each give the load about five seconds.
        for (int i = 0; i < 200 && !(drawable instanceof BitmapDrawable); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
            drawable = view.getDrawable();
        }
        assertTrue(drawable instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        assertEquals(24, bitmap.getWidth());
        assertEquals(16, bitmap.getHeight());
        assertEquals(1, requests);
    }
}
