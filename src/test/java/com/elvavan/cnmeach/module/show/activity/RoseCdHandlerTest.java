package com.elvavan.cnmeach.module.show.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import net.calnovan.TalreraService;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.AppServerStandIn;

/** The free-rose countdown runs 600 s, then asks the IM server for the free rose. */
@RunWith(RobolectricTestRunner.class)
public class RoseCdHandlerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private AppServerStandIn server;
    private File log;
    private TalreraService service;

    @Before
    public void setUp() throws Exception {
        log = new File(folder.getRoot(), "server.log");
        server = AppServerStandIn.start(0, folder.newFolder("replies"), log);
        System.setProperty("meach.im.host", "127.0.0.1");
        System.setProperty("meach.im.port", "" + server.getPort());
        service = Robolectric.setupService(TalreraService.class);
        service.doLogin(false, "u1@mk", "secret", "test", false);
    }

    @After
    public void tearDown() {
        RoseCdHandler.getDefault().stop();
        service.onDestroy();
        server.stop();
        System.clearProperty("meach.im.host");
        System.clearProperty("meach.im.port");
    }

    private String sent() throws Exception {
        return log.exists() ? new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8) : "";
    }

    @Test
    public void countdownEndsWithTheFreeRoseRequest() throws Exception {
        RoseCdHandler rose = RoseCdHandler.getDefault();
        rose.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(300));
        assertTrue(rose.getNowTime() >= 299 && rose.getNowTime() <= 300);
        assertTrue(rose.isCountDownStart);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(302));
        assertFalse(rose.isCountDownStart);
        long end = System.currentTimeMillis() + 10000;
        while (!sent().contains("IQ set jabber:moblove:showinfo:freeflower:add") && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertTrue(sent(), sent().contains("IQ set jabber:moblove:showinfo:freeflower:add"));
    }
}
