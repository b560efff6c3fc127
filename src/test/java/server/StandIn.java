/*
 * before creates the temporary reply folder and log file, starts AppServerStandIn on port 0 and
 * sets the system properties. after undoes them and resets ShareManager's static instance by
 * reflection. Tests write reply files with reply or replyHttp, and start the IM service with
 * service or loggedInService, which records each service so after can destroy it. They read the
 * traffic log back with sent, and await pumps the main looper until a condition holds or 10 s
 * pass.
 */
package server;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import net.calnovan.TalreraService;

import org.robolectric.Robolectric;

/**
 * Test rule: runs the app-server stand-in on a free port with a fresh reply folder, and points the
 * IM address and the HTTP and HTTPS proxies at it (trusting its TLS key) for the test; afterwards the IM services it started are
 * destroyed, the stand-in stops, the proxy points nowhere again and the share platforms' handlers are dropped.
 */
public class StandIn extends ExternalResource {
    /**
     * The TemporaryFolder is created in before and deleted in after, not used as a separate rule.
     */
    private final TemporaryFolder folder = new TemporaryFolder();
    /**
     * Public so tests can place their own files here, as the push files are.
     */
    public File replies;
    public File log;
    public AppServerStandIn server;
    /**
     * Every service started through service(); after destroys each one.
     */
    private final java.util.ArrayList<TalreraService> services = new java.util.ArrayList<TalreraService>();

    @Override
    protected void before() throws Throwable {
        folder.create();
        replies = folder.newFolder("replies");
        log = new File(folder.getRoot(), "server.log");
        // Port 0 makes the server take a free port, read back with getPort for the properties
        // below.
        server = AppServerStandIn.start(0, replies, log);
        System.setProperty("meach.im.host", "127.0.0.1");
        System.setProperty("meach.im.port", "" + server.getPort());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + server.getPort());
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", "" + server.getPort());
        // The key store path is made absolute so the trust store is found whatever the working
        // directory.
        System.setProperty("javax.net.ssl.trustStore", new File(AppServerStandIn.KEY_STORE).getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", AppServerStandIn.KEY_STORE_PASSWORD);
    }

    @Override
    protected void after() {
        // The services are destroyed before the server stops.
        for (TalreraService service : services) {
            service.onDestroy();
        }
        server.stop();
        System.clearProperty("meach.im.host");
        System.clearProperty("meach.im.port");
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "9");
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", "9");
        folder.delete();
        // a WeChat answer makes ShareManager keep a WeChat handler on this test's application
        try {
            java.lang.reflect.Field shares = com.talrera.common.share.core.ShareManager.class.getDeclaredField("instance");
            shares.setAccessible(true);
            shares.set(null, null);
        } catch (ReflectiveOperationException e) {
            // A missing field or denied access becomes an IllegalStateException, which fails the
            // test.
            throw new IllegalStateException(e);
        }
    }

    /** The IM service, as the app starts it; destroyed after the test. */
    public TalreraService service() {
        // setupService creates the service and runs its onCreate before it is recorded.
        TalreraService service = Robolectric.setupService(TalreraService.class);
        services.add(service);
        return service;
    }

    /** The IM service, logged in at the stand-in as u1@mk. */
    public TalreraService loggedInService() {
        TalreraService service = service();
        // Logs in as u1@mk with password secret, and tests that check the stored password depend
        // on these values.
        service.doLogin(false, "u1@mk", "secret", "test", false);
        return service;
    }

    /** Writes a reply file (path inside the reply folder). */
    public void reply(String path, String body) throws Exception {
        File file = new File(replies, path);
        // Parent folders are created so that nested paths such as http/... or push/... work.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), body.getBytes(StandardCharsets.UTF_8));
    }

    /** Writes the body the stand-in answers an HTTP request for url with (its query dropped). */
    public void replyHttp(String url, String body) throws Exception {
        java.net.URI uri = java.net.URI.create(url);
        reply("http/" + uri.getHost() + uri.getPath(), body);
    }

    /** Runs the main looper until done holds, for at most 10 s. */
    public void await(Callable<Boolean> done) throws Exception {
        // The loop sleeps 20 ms between rounds and stops at 10 s.
        long end = System.currentTimeMillis() + 10000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // done is called once more after the loop, so the assertion reflects the final state even
        // if it turned true right at the deadline.
        assertTrue("timed out", done.call());
    }

    /** What the stand-in was sent so far. */
    public String sent() throws Exception {
        // Returns an empty string until the server has logged anything.
        return log.exists() ? new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8) : "";
    }
}
