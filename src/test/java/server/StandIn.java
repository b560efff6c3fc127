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
 * IM address and the HTTP proxy at it for the test; afterwards the proxy points nowhere again.
 */
public class StandIn extends ExternalResource {
    private final TemporaryFolder folder = new TemporaryFolder();
    public File replies;
    public File log;
    public AppServerStandIn server;

    @Override
    protected void before() throws Throwable {
        folder.create();
        replies = folder.newFolder("replies");
        log = new File(folder.getRoot(), "server.log");
        server = AppServerStandIn.start(0, replies, log);
        System.setProperty("meach.im.host", "127.0.0.1");
        System.setProperty("meach.im.port", "" + server.getPort());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + server.getPort());
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty("meach.im.host");
        System.clearProperty("meach.im.port");
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "9");
        folder.delete();
    }

    /** The IM service, logged in at the stand-in as u1@mk. */
    public TalreraService loggedInService() {
        TalreraService service = Robolectric.setupService(TalreraService.class);
        service.doLogin(false, "u1@mk", "secret", "test", false);
        return service;
    }

    /** Writes a reply file (path inside the reply folder). */
    public void reply(String path, String body) throws Exception {
        File file = new File(replies, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), body.getBytes(StandardCharsets.UTF_8));
    }

    /** Runs the main looper until done holds, for at most 10 s. */
    public void await(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", done.call());
    }

    /** What the stand-in was sent so far. */
    public String sent() throws Exception {
        return log.exists() ? new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8) : "";
    }
}
