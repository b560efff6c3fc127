package com.elvavan.cnmeach.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.common.entity.Events;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.calnovan.TalreraService;
import net.dalrira.DateRecords;
import net.dalrira.Message;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.AppServerStandIn;

/** A poll of MyPushService fetches the push list from the stand-in and the service delivers it. */
@RunWith(RobolectricTestRunner.class)
public class MyPushServiceTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private AppServerStandIn server;
    private File log;
    private TalreraService service;
    private Message received;

    @Before
    public void setUp() throws Exception {
        File replies = folder.newFolder("replies");
        log = new File(folder.getRoot(), "server.log");
        server = AppServerStandIn.start(0, replies, log);
        System.setProperty("meach.im.host", "127.0.0.1");
        System.setProperty("meach.im.port", "" + server.getPort());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + server.getPort());
        File push = new File(replies, "http/203.0.113.77/push");
        push.getParentFile().mkdirs();
        Files.write(push.toPath(), ("<query xmlns='push:http_push:push_msg'><msg_item><subject>News</subject>"
                + "<body>Welcome back</body></msg_item></query>").getBytes(StandardCharsets.UTF_8));
        App.myAccount.setUsername("u1@mk");
        service = Robolectric.setupService(TalreraService.class);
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

    @Test
    public void polledPushListReachesTheSystemConversation() throws Exception {
        App.ctx.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received = (Message) intent.getSerializableExtra("msg");
            }
        }, new IntentFilter(Events.NOTIFY_UI_RECEIVE_SYSTEM_MESSAGE));

        Robolectric.buildService(MyPushService.class).create().startCommand(0, 1);

        long end = System.currentTimeMillis() + 10000;
        while (received == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull("no push message delivered", received);
        assertEquals("Welcome back", received.getBody());
        assertEquals("News", received.getTitle());
        assertEquals("Welcome back",
                App.dbUtil.loadDateRecordMessages(DateRecords.SYSTEM_CHAT_HISTORY_JID).get(0).getBody());
        String sent = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
        assertTrue(sent, sent.contains(" http://203.0.113.77:5237/push?type=andriodMsgPush&user_name=u1@mk"));
    }
}
