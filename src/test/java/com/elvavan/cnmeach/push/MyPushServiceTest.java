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

import net.dalrira.DateRecords;
import net.dalrira.Message;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandIn;

/** A poll of MyPushService fetches the push list from the stand-in and the service delivers it. */
@RunWith(RobolectricTestRunner.class)
public class MyPushServiceTest {

    @Rule
    public StandIn standIn = new StandIn();
    private Message received;

    @Before
    public void setUp() throws Exception {
        // replyHttp drops any query, so this reply serves the push URL whatever query the service
        // appends.
        standIn.replyHttp("http://203.0.113.77:5237/push", "<query xmlns='push:http_push:push_msg'><msg_item>"
                + "<subject>News</subject><body>Welcome back</body></msg_item></query>");
        // This username must match the user_name parameter that the last assertion looks for in
        // the logged request.
        App.myAccount.setUsername("u1@mk");
        standIn.service();
    }

    @Test
    public void polledPushListReachesTheSystemConversation() throws Exception {
        // The receiver is registered before the service starts, so a broadcast sent during the
        // first poll is caught.
        App.ctx.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received = (Message) intent.getSerializableExtra("msg");
            }
        }, new IntentFilter(Events.NOTIFY_UI_RECEIVE_SYSTEM_MESSAGE));

        Robolectric.buildService(MyPushService.class).create().startCommand(0, 1);

        // Sleeps 20 ms and idles the main looper each round, for up to 10 s, so broadcasts queued
        // on the main looper get dispatched and received can be set.
        long end = System.currentTimeMillis() + 10000;
        while (received == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull("no push message delivered", received);
        assertEquals("Welcome back", received.getBody());
        assertEquals("News", received.getTitle());
        // The pushed message must also be stored under the system chat history JID, not only
        // broadcast.
        assertEquals("Welcome back",
                App.dbUtil.loadDateRecordMessages(DateRecords.SYSTEM_CHAT_HISTORY_JID).get(0).getBody());
        String sent = standIn.sent();
        // The leading space makes the URL match as a separate token in the log.
        assertTrue(sent, sent.contains(" http://203.0.113.77:5237/push?type=andriodMsgPush&user_name=u1@mk"));
    }
}
