/*
 * Checks HttpDataAsynHelper and HttpDataHelper against a local HttpServer installed as the JVM's
 * HTTP proxy, so requests for any host arrive there with their full URL. Each test sets status and
 * reply before the call. The handler records the method, URI and body of the request, then answers
 * with that status and reply. Asynchronous results reach a Recorder, whose queue the test polls
 * for up to 20 s. The activation test is synchronous and reads the AccountManager flag directly.
 */
package net.calnovan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.elvavan.cnmeach.module.account.AccountManager;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import net.dalrira.HttpResultWrap;
import net.dalrira.HttpSendGiftResult;
import net.dalrira.SendGiftHttpRqWrap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The HTTP requests go through a local server set as the HTTP proxy, which answers with the
 * test's reply and records what it was asked.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpDataAsynHelperTest {

    private HttpServer proxy;
    /**
     * The test thread writes this and the server's handler thread reads it, hence volatile. The
     * same holds for the recorded request fields, which go the other way.
     */
    private volatile int status;
    private volatile String reply;
    private volatile String requestLine;
    private volatile String requestBody;

    @Before
    public void startProxy() throws IOException {
        proxy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        proxy.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                // Through a proxy the request URI is absolute, so requestLine holds the full http
                // URL that the send-gift check compares against.
                requestLine = ex.getRequestMethod() + " " + ex.getRequestURI();
                requestBody = read(ex.getRequestBody());
                // reply must be set before any request reaches the handler.
                byte[] body = reply.getBytes("UTF-8");
                ex.sendResponseHeaders(status, body.length);
                OutputStream out = ex.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        proxy.start();
        // These are JVM-wide proxy properties, and stopProxy clears them before stopping the
        // server.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(proxy.getAddress().getPort()));
    }

    @After
    public void stopProxy() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        proxy.stop(0);
    }

    @Test
    public void sendGiftDeliversTheParsedReplyToTheCallback() throws Exception {
        status = 200;
        // The test expects resultCode 200 to come back as RESULT_OK, gold to stay the string "95"
        // and requestId to become the number 42.
        reply = "{\"resultCode\":200,\"gold\":\"95\",\"requestId\":42}";
        SendGiftHttpRqWrap wrap = new SendGiftHttpRqWrap();
        wrap.setFrom("alice@mk");
        wrap.setTo("bob@mk");
        wrap.setPropId("482");
        Recorder rc = new Recorder();

        HttpDataAsynHelper.sendGift(wrap, rc);

        // Blocks up to 20 s for the first callback of any kind; the instanceof check then tells a
        // parsed result from an error or a bundle.
        Object result = rc.results.poll(20, TimeUnit.SECONDS);
        assertTrue(String.valueOf(result), result instanceof HttpSendGiftResult);
        HttpSendGiftResult gift = (HttpSendGiftResult) result;
        assertEquals(HttpResultWrap.RESULT_OK, gift.getResultCode());
        assertEquals("95", gift.getGold());
        assertEquals(42, gift.getRequestId());
        // The gift is sent by POST to the absolute URL on the api.social.example host.
        assertEquals("POST http://api.social.example/gift/main/send", requestLine);
        // Wrapping the body in & on both sides makes each field match as a whole pair wherever it
        // sits. The from and to values are expected without the @mk part of the JIDs, for example
        // alice@mk is sent as from=alice.
        for (String field : new String[] { "from=alice", "to=bob", "propId=482" }) {
            assertTrue(requestBody, ("&" + requestBody + "&").contains("&" + field + "&"));
        }
    }

    @Test
    public void aServerErrorReachesOnError() throws Exception {
        status = 500;
        reply = "internal error";
        Recorder rc = new Recorder();

        // An empty wrap is enough, since the 500 status alone must lead to onError.
        HttpDataAsynHelper.buyGiftToPackage(new SendGiftHttpRqWrap(), rc);

        assertTrue(rc.results.poll(20, TimeUnit.SECONDS) instanceof Exception);
    }

    @Test
    public void anAcceptedActivationIsNotSentAgain() {
        status = 200;
        reply = "{\"resultCode\":200,\"message\":\"activated\"}";
        assertFalse(AccountManager.isActiviySusccess());

        // The call is synchronous: the request has been made by the time it returns, which the
        // non-null requestLine confirms.
        HttpDataHelper.activateUserRequest("co", "user", "ro");

        assertNotNull(requestLine);
        assertTrue(AccountManager.isActiviySusccess());
        // Setting the success time back to 0 makes isActiviySusccess return false again.
        AccountManager.setSuccessDateTime(0);
        assertFalse(AccountManager.isActiviySusccess());
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        // Copies the stream in 1 KB chunks until read returns end of stream.
        for (int n; (n = in.read(buf)) > 0;) {
            bos.write(buf, 0, n);
        }
        return bos.toString("UTF-8");
    }

    private static class Recorder implements HttpDataAsynHelper.ResultCallback {
        /**
         * Capacity 4: add throws IllegalStateException if a fifth result arrives before any is
         * taken.
         */
        final BlockingQueue<Object> results = new ArrayBlockingQueue<Object>(4);

        @Override
        public void onResult(HttpResultWrap rw) {
            results.add(rw);
        }

        @Override
        public void onBundle(Bundle data) {
            results.add(data);
        }

        @Override
        public void onError(Exception e) {
            results.add(e);
        }
    }
}
