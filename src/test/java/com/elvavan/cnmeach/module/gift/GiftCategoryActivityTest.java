package com.elvavan.cnmeach.module.gift;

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
import com.elvavan.cnmeach.module.personalinfo.User;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import server.AppServerStandIn;

/** A gift chosen on the gift list opened for a profile's user reaches the stand-in: the HTTP send, then the IM notice. */
@RunWith(RobolectricTestRunner.class)
public class GiftCategoryActivityTest {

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
        App.myVcard.setJid("u1@mk");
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
    public void giftChosenForAProfilesUserReachesTheStandIn() throws Exception {
        Gifts rose = new Gifts();
        rose.setId("251");
        rose.setName("Rose");
        ArrayList<Gifts> gifts = new ArrayList<Gifts>();
        gifts.add(rose);
        App.dbUtil.saveCurGiftsList(gifts);
        reply("http/" + new URL(VersionConfig.GOODS_API).getHost() + "/gift/main/send", "{\"resultCode\":200}");
        User user = new User();
        user.setJid("u7@mk");
        user.setNick("Seven");
        Intent open = new Intent(App.ctx, GiftCategoryActivity.class);
        open.putExtra("user", user);
        GiftCategoryActivity page = Robolectric.buildActivity(GiftCategoryActivity.class, open).setup().get();
        ListView list = (ListView) page.findViewById(R.id.gift_category_list);
        assertEquals(1, list.getAdapter().getCount());

        list.performItemClick(null, 0, 0);
        await(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return sent().contains("IQ set jabber:moblove:gift:give");
            }
        });
        assertTrue(sent(), sent().contains("/gift/main/send") && sent().contains("<giftid>251</giftid>"));
    }

    @Test
    public void refusedSendGivesNoNotice() throws Exception {
        reply("http/" + new URL(VersionConfig.GOODS_API).getHost() + "/gift/main/send", "{\"resultCode\":401}");
        Intent give = new Intent(com.elvavan.cnmeach.common.entity.Events.ACTION_REQUEST_GIVE_GIFT_TO_USER);
        give.putExtra("id", "251");
        give.putExtra("jid", "u7@mk");
        final org.robolectric.shadows.ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        App.ctx.sendBroadcast(give);
        await(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                for (Intent i : app.getBroadcastIntents()) {
                    if (com.elvavan.cnmeach.common.entity.Events.NOTIFY_UI_GIVE_GIFTS_FAIL.equals(i.getAction())) {
                        return true;
                    }
                }
                return false;
            }
        });
        assertTrue(sent(), sent().contains("/gift/main/send") && !sent().contains("jabber:moblove:gift:give"));
    }
}
