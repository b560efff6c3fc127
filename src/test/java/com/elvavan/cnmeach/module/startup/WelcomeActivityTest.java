/*
 * Tests the launcher entry. The manifest must resolve the MAIN/LAUNCHER intent to WelcomeActivity,
 * the application must be App, the logo must show, and after 3 s a user with no account goes to
 * GetAccountActivity. A local HttpServer, set as the HTTP proxy for the whole class, answers every
 * request. The ad fetch therefore gets an ad whose photo request fails.
 */
package com.elvavan.cnmeach.module.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.module.account.GetAccountActivity;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    /**
     * Shared by all tests in the class; it is started once before them and stopped once after
     * them.
     */
    private static HttpServer server;

    /** Every HTTP request goes to this local server: the ad request gets an ad whose photo is missing (404). */
    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the OS choose a free port, which is read back for the proxy port property.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body = ("{\"id\":\"1\",\"os\":\"android\",\"version\":\"5.6.0\",\"users\":\"\",\"link\":\"\","
                    + "\"start_time\":\"\",\"end_time\":\"\",\"left_time\":\"3\",\"shows\":\"1\","
                    + "\"photos\":\"http://ad.example/missing.png\"}").getBytes("UTF-8");
            // Only paths containing "welcome" get status 200. Every other path, including the ad
            // photo, gets 404 with the same JSON body.
            exchange.sendResponseHeaders(path.contains("welcome") ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // The JDK's HTTP connections honour http.proxyHost and http.proxyPort, so plain HTTP
        // requests are sent to this server whatever host their URLs name.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    /**
     * Resolves the launcher intent through the package manager first, so the test fails if the
     * manifest does not name WelcomeActivity as the launcher activity. It then builds that
     * activity with the same intent.
     */
    private WelcomeActivity launch() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        assertEquals(WelcomeActivity.class.getName(), info.activityInfo.name);
        return Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
    }

    @Test
    public void launcherShowsLogoWithAppFromManifestThenSendsNewUserToGetAccount() {
        WelcomeActivity activity = launch();
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        assertNotNull(App.ctx);
        // The logo is visible at once, before any looper time has passed.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_baise).getVisibility());

        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GetAccountActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void adPhotoThatFailsToLoadDoesNotStopTheRoute() throws Exception {
        WelcomeActivity activity = launch();
        // adData is polled in real time for up to 5 s (100 × 50 ms) without running the looper, so
        // it must be filled by work that does not need the main looper.
        for (int i = 0; i < 100 && activity.adData == null; i++) {
            Thread.sleep(50);
        }
        assertEquals("http://ad.example/missing.png", activity.adData.get("photos"));
        // The half-second sleep gives the failing photo request time to finish before the 3 s
        // route delay is run.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GetAccountActivity.class.getName(), next.getComponent().getClassName());
    }
}
