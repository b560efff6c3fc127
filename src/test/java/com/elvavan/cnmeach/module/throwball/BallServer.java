package com.elvavan.cnmeach.module.throwball;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.elvavan.cnmeach.App;

import net.calnovan.TalreraService;

import org.robolectric.Robolectric;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import server.AppServerStandIn;

/** The app-server stand-in with the IM service logged in as u1, for the throw-ball tests. */
class BallServer {
    final File folder;
    final File replies;
    final File log;
    final AppServerStandIn server;
    final TalreraService service;

    BallServer(File folder) throws Exception {
        this.folder = folder;
        replies = new File(folder, "replies");
        replies.mkdirs();
        log = new File(folder, "server.log");
        server = AppServerStandIn.start(0, replies, log);
        System.setProperty("meach.im.host", "127.0.0.1");
        System.setProperty("meach.im.port", "" + server.getPort());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + server.getPort());
        service = Robolectric.setupService(TalreraService.class);
        service.doLogin(false, "u1@mk", "secret", "test", false);
        App.myVcard.setJid("u1@mk");
    }

    void stop() {
        App.myActivities.clear();
        service.onDestroy();
        server.stop();
        System.clearProperty("meach.im.host");
        System.clearProperty("meach.im.port");
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "9");
    }

    /** The reply to the IQs of namespace and type ("get" or "set"). */
    void reply(String namespace, String type, String xml) throws Exception {
        String name = namespace.replace(':', '_').replace('/', '_') + "." + type + ".xml";
        Files.write(new File(replies, name).toPath(), xml.getBytes(StandardCharsets.UTF_8));
    }

    /** The body of an HTTP answer for url (host and path, e.g. "img.example/f1"). */
    void http(String hostAndPath, byte[] body) throws Exception {
        File file = new File(replies, "http/" + hostAndPath);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), body);
    }

    String sent() throws Exception {
        return log.exists() ? new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8) : "";
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    static void await(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out waiting for " + what);
    }

    /** Waits until the stand-in has logged a request containing all the parts. */
    void awaitSent(final String... parts) throws Exception {
        await("request " + String.join(" ", parts), new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                String s = sent();
                for (String p : parts) {
                    if (!s.contains(p)) {
                        return false;
                    }
                }
                return true;
            }
        });
    }
}
