/*
 * Extends the StandIn JUnit rule for the throw-ball tests. Before each test it logs the IM service
 * in and gives the own vCard the jid u1@mk. After each test it clears App.myActivities ahead of
 * StandIn's own cleanup. reply stores an IQ reply file by namespace and type, http stores HTTP
 * bodies, and await and awaitSent poll the main looper until a result appears.
 */
package com.elvavan.cnmeach.module.throwball;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.elvavan.cnmeach.App;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import server.StandIn;

/**
 * The app-server stand-in rule with the IM service logged in as u1, for the throw-ball tests; after
 * the test the open activities are forgotten.
 */
class BallServer extends StandIn {

    @Override
    protected void before() throws Throwable {
        // StandIn's own setup runs first, so whatever it prepares exists before the login.
        super.before();
        loggedInService();
        App.myVcard.setJid("u1@mk");
    }

    @Override
    protected void after() {
        // Cleared before super.after so that activities held in App.myActivities do not carry over
        // into the next test.
        App.myActivities.clear();
        super.after();
    }

    /** The reply to the IQs of namespace and type ("get" or "set"). */
    void reply(String namespace, String type, String xml) throws Exception {
        // Colons and slashes become underscores. For example, "jabber:moblove:ball:record" with
        // "get" is stored as jabber_moblove_ball_record.get.xml.
        reply(namespace.replace(':', '_').replace('/', '_') + "." + type + ".xml", xml);
    }

    /** The body of an HTTP answer for url (host and path, e.g. "img.example/f1"). */
    void http(String hostAndPath, byte[] body) throws Exception {
        // The body is written under replies/http/ at the host and path, and missing parent
        // directories are created.
        File file = new File(replies, "http/" + hostAndPath);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), body);
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    static void await(String what, Callable<Boolean> condition) throws Exception {
        // Each round idles the main looper 50 ms, checks the condition, then sleeps 20 ms of real
        // time. After 10 s of real time it fails with a message naming what it waited for.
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
                // Each part is searched for in the whole sent() log, so the parts may come from
                // different requests.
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
