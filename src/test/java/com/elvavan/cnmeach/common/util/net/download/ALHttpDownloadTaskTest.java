/*
 * Downloads from a local HttpServer into a JUnit temporary folder by calling
 * ALHttpDownloadTask.run directly, then idles the main looper so callbacks posted there reach the
 * Recorder. One test fetches a 20000-byte file and checks the saved name, progress, content and
 * that no .tmp file is left. The other asks for a path with no handler and expects a failure and
 * an empty folder.
 */
package com.elvavan.cnmeach.common.util.net.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ALHttpDownloadTaskTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private HttpServer server;
    private String base;
    /**
     * Filled with i cast to byte, so the values run 0 to 127, then -128 to -1, repeating every 256
     * bytes; any shift or truncation in the copy fails the array comparison.
     */
    private final byte[] body = new byte[20000];

    /** Records what the task reported. */
    static class Recorder implements DownloadCallback {
        String pre;
        ALHttpDownloadTask finished;
        ALHttpDownloadTask.ALHttpDownloadErrorCode failure;
        int progressCalls;

        public void onPreDownload(String url) {
            pre = url;
        }

        public void onUpdateProcess(ALHttpDownloadTask task) {
            progressCalls++;
        }

        public void onDownloadFinish(ALHttpDownloadTask task) {
            finished = task;
        }

        public void onDownloadFail(ALHttpDownloadTask.ALHttpDownloadErrorCode code, String url, ALHttpDownloadTask task) {
            failure = code;
        }
    }

    @Before
    public void startServer() throws IOException {
        for (int i = 0; i < body.length; i++) {
            body[i] = (byte) i;
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Only this path has a handler, so any other path under base gets the server's 404.
        server.createContext("/files/pic.jpg", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                exchange.sendResponseHeaders(200, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void theFileIsSavedUnderTheUrlsNameAndTheCallbackHearsTheEnd() throws Exception {
        Recorder rec = new Recorder();
        // The saved name pic.jpg is taken from the URL path with the ?v=2 query dropped.
        ALHttpDownloadTask task = new ALHttpDownloadTask(base + "/files/pic.jpg?v=2", tmp.getRoot().getPath(), null, "pic", rec);
        // run() is called directly, so the download happens synchronously on the test thread.
        task.run();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(task, rec.finished);
        assertNull(rec.failure);
        assertEquals(base + "/files/pic.jpg?v=2", rec.pre);
        assertEquals("pic.jpg", task.getFileName());
        assertEquals(100, task.getProgress());
        assertArrayEquals(body, Files.readAllBytes(new File(task.getFilePath()).toPath()));
        assertFalse(new File(tmp.getRoot(), "pic.jpg.tmp").exists());
    }

    @Test
    public void aMissingFileFailsAndLeavesNothingBehind() throws Exception {
        Recorder rec = new Recorder();
        ALHttpDownloadTask task = new ALHttpDownloadTask(base + "/files/none.jpg", tmp.getRoot().getPath(), "none.jpg", null, rec);
        task.run();
        shadowOf(Looper.getMainLooper()).idle();

        // A 404 is reported with the no-connection code.
        assertEquals(ALHttpDownloadTask.ALHttpDownloadErrorCode.AL_HTTP_DOWNLOAD_TYPE_ERROR_NO_INTENET_CONNECTION, rec.failure);
        assertNull(rec.finished);
        // A length of 0 means neither the target nor any partial file was left in the folder.
        assertEquals(0, tmp.getRoot().list().length);
    }
}
