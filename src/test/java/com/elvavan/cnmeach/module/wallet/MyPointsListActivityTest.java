package com.elvavan.cnmeach.module.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;

import net.calnovan.TalreraService;
import net.dalrira.Gifts;
import net.dalrira.VersionConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import server.AppServerStandIn;

/** The wallet's points history shows the stand-in's records, a page at a time, and clears them. */
@RunWith(RobolectricTestRunner.class)
public class MyPointsListActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private AppServerStandIn server;
    private File replies, log;
    private TalreraService service;

    @Before
    public void setUp() throws Exception {
        replies = folder.newFolder("replies");
        log = new File(folder.getRoot(), "server.log");
        server = AppServerStandIn.start(0, replies, log);
        System.setProperty("meach.im.host", "127.0.0.1");
        System.setProperty("meach.im.port", "" + server.getPort());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + server.getPort());
        service = Robolectric.setupService(TalreraService.class);
        service.doLogin(false, "u1@mk", "secret", "test", false);
    }

    @After
    public void tearDown() {
        service.onDestroy();
        server.stop();
        System.clearProperty("meach.im.host");
        System.clearProperty("meach.im.port");
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "9");
    }

    private void reply(String path, String body) throws Exception {
        File file = new File(replies, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), body.getBytes(StandardCharsets.UTF_8));
    }

    private void await(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", done.call());
    }

    private String sent() throws Exception {
        return log.exists() ? new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8) : "";
    }

    @Test
    public void walletOpensThePointsHistoryFromTheStandInAndClearsIt() throws Exception {
        reply("jabber_moblove_points_history.get.xml", "<query xmlns='jabber:moblove:points:history'>"
                + "<item gold='5' reason='login'/><item gold='8' reason='gift'/></query>");
        MyWallet wallet = Robolectric.buildActivity(MyWallet.class).setup().get();
        wallet.findViewById(R.id.wallet_points).performClick();
        Intent next = shadowOf(wallet).getNextStartedActivity();
        final MyPointsListActivity page = Robolectric.buildActivity(MyPointsListActivity.class, next).setup().get();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return page.pointsList.size() == 2;
            }
        });
        assertEquals(View.GONE, page.findViewById(R.id.no_points_list).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.points_layout).getVisibility());
        assertEquals(View.GONE, page.moreView.getVisibility());
        assertEquals("gift", page.pointsList.get(1).getConsumeReason());
        assertTrue(sent(), sent().contains("<start>0</start>") && sent().contains("<count>20</count>"));

        page.findViewById(R.id.btn_clear).performClick();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return page.pointsList.isEmpty();
            }
        });
        assertEquals(View.VISIBLE, page.findViewById(R.id.no_points_list).getVisibility());
        assertTrue(sent(), sent().contains("IQ set jabber:moblove:points:clear"));
    }

    @Test
    public void fullPageOffersMoreAndAsksForTheNextOne() throws Exception {
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            items.append("<item gold='1' reason='r").append(i).append("'/>");
        }
        reply("jabber_moblove_points_history.get.xml", "<query xmlns='jabber:moblove:points:history'>" + items + "</query>");
        final MyPointsListActivity page = Robolectric.buildActivity(MyPointsListActivity.class).setup().get();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return page.pointsList.size() == 20;
            }
        });
        assertEquals(View.VISIBLE, page.moreView.getVisibility());
        page.moreView.performClick();
        await(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return page.pointsList.size() == 40 && sent().contains("<start>20</start>");
            }
        });
    }
}
