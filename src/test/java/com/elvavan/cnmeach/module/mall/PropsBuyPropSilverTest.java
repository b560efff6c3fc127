package com.elvavan.cnmeach.module.mall;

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
import net.dalrira.Prop;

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

/** Buying a prop with silver sends the purchase to the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PropsBuyPropSilverTest {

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
    public void buyingWithSilverSendsThePurchase() throws Exception {
        reply("http/" + new URL(VersionConfig.GOODS_API).getHost() + "/privilege/main/buy", "{\"resultCode\":200}");
        Prop prop = new Prop();
        prop.setId("p7");
        prop.setPropName("Golden key");
        Intent open = new Intent(App.ctx, PropsBuyPropActivity.class);
        open.putExtra("prop", prop);
        PropsBuyPropActivity page = Robolectric.buildActivity(PropsBuyPropActivity.class, open).setup().get();
        page.findViewById(R.id.buy_prop_silver).performClick();
        await(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return sent().contains("/privilege/main/buy");
            }
        });
        assertTrue(sent(), sent().contains("moneyType=jindou") && sent().contains("id=p7") && sent().contains("type=props"));
    }
}
