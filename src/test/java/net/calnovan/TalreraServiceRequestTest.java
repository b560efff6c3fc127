/*
 * Each test arms the shared receiver with listen for the answer action, then triggers the request
 * with a broadcast or a pushed stanza. It waits with await, which also unregisters the receiver.
 * StandIn answers each IQ from a file named after its namespace and IQ type, so the file written
 * before a request decides the reply. setUp logs the service in as u1@mk with password secret, and
 * the password test relies on that stored password.
 */
package net.calnovan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.common.entity.Events;
import com.elvavan.cnmeach.module.personalinfo.User;

import net.dalrira.Message;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import server.StandIn;

/**
 * A screen's Events.ACTION_REQUEST_* broadcast becomes its IQ at the app-server stand-in, and the
 * reply from the test's file comes back as the NOTIFY_UI_* broadcast; a message the stand-in
 * pushes reaches the chat history and the screens.
 */
@RunWith(RobolectricTestRunner.class)
public class TalreraServiceRequestTest {

    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Holds the last intent the receiver caught.
     */
    private Intent answer;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            answer = intent;
        }
    };

    @Before
    public void setUp() throws Exception {
        standIn.loggedInService();
    }

    /** Drops a stanza for the stand-in to push (renamed into push/ so it is read whole). */
    private void push(String xml) throws Exception {
        // mkdirs runs before the move because the move does not create the push folder.
        standIn.reply("1.tmp", xml);
        new File(standIn.replies, "push").mkdirs();
        Files.move(new File(standIn.replies, "1.tmp").toPath(), new File(standIn.replies, "push/1.xml").toPath());
    }

    /** Waits for the answer; the receiver is registered before the request goes out. */
    private Intent await(String action) throws Exception {
        // The unregister runs even when the wait times out, so a failed test leaves no receiver
        // registered.
        try {
            standIn.await(() -> answer != null);
        } finally {
            App.ctx.unregisterReceiver(receiver);
        }
        return answer;
    }

    private void listen(String action) {
        // Reset first, so only an intent from this step can end the next wait.
        answer = null;
        App.ctx.registerReceiver(receiver, new IntentFilter(action));
    }

    private void request(String action, String jid) {
        Intent request = new Intent(action);
        // The requested user goes in the jid extra.
        request.putExtra("jid", jid);
        App.ctx.sendBroadcast(request);
    }

    @Test
    public void userInfoRequestIsAVcardIqAndItsReplyTheUser() throws Exception {
        // The reply names the user as u7, yet the user must come back as u7@mk.
        standIn.reply("jabber_iq_moblove_uservcard2.get.xml", "<query xmlns='jabber:iq:moblove:uservcard2'>"
                + "<username>u7</username><nick>Seven</nick><signature>hello there</signature></query>");

        listen(Events.NOTIFY_UI_GET_USER_INFOMATION);
        request(Events.ACTION_REQUEST_GET_USER_INFOMATION, "u7@mk");

        Intent reply = await(Events.NOTIFY_UI_GET_USER_INFOMATION);
        // Code 0 is the success answer, and the default of -1 makes a missing extra fail.
        assertEquals(0, reply.getIntExtra("code", -1));
        User user = (User) reply.getSerializableExtra("user");
        assertEquals("u7@mk", user.getJid());
        assertEquals("Seven", user.getNick());
        assertEquals("hello there", user.getSignature());
        String sent = standIn.sent();
        // The request carries the full JID u7@mk as username.
        assertTrue(sent, sent.contains("IQ get jabber:iq:moblove:uservcard2") && sent.contains("<username>u7@mk</username>"));
    }

    @Test
    public void errorReplyAnswersWithItsCode() throws Exception {
        standIn.reply("jabber_iq_moblove_uservcard2.get.xml", "<query xmlns='jabber:iq:moblove:uservcard2'/><error code='404'/>");

        listen(Events.NOTIFY_UI_GET_USER_INFOMATION);
        request(Events.ACTION_REQUEST_GET_USER_INFOMATION, "u9@mk");

        // The reply's error code, 404, comes back in the code extra; the default of 0 keeps a
        // missing extra from passing.
        assertEquals(404, await(Events.NOTIFY_UI_GET_USER_INFOMATION).getIntExtra("code", 0));
    }

    @Test
    public void pushedChatMessageIsKeptAndAnnounced() throws Exception {
        listen(Events.NOTIFY_UI_RECEIVE_NEW_MESSAGE);
        // A chat from u7@mk/android: the resource is dropped, so both the message JID and the
        // history key are u7@mk.
        push("<message from='u7@mk/android' to='u1@mk' id='m1' type='chat'><body>hello</body></message>");

        Message message = (Message) await(Events.NOTIFY_UI_RECEIVE_NEW_MESSAGE).getSerializableExtra("msg");
        assertEquals("hello", message.getBody());
        assertEquals("u7@mk", message.getJid());
        assertEquals("hello", App.dbUtil.loadDateRecordMessages("u7@mk").get(0).getBody());
        // The history record's last message is updated as well as the message list.
        assertEquals("hello", App.dbUtil.getDateRecordByJid("u7@mk").getLastMsg());
    }

    @Test
    public void passwordChangeIsKeptOnlyWhenTheServerAcceptsIt() throws Exception {
        // With a 401 error reply the change must fail and the stored password must stay secret.
        standIn.reply("jabber_iq_moblove_password.set.xml", "<query xmlns='jabber:iq:moblove:password'/><error code='401'/>");
        Intent change = new Intent(Events.ACTION_REQUEST_CHANGE_PASSWORD);
        change.putExtra("pwd", "newer");
        change.putExtra("orgPwd", "wrong");
        listen(Events.NOTIFY_UI_CHANGE_PASSWORD_FAIL);
        App.ctx.sendBroadcast(change);
        await(Events.NOTIFY_UI_CHANGE_PASSWORD_FAIL);
        // secret is the password loggedInService logged in with.
        assertEquals("secret", App.dbUtil.loadMyAccount().getPassword());

        // An empty query with no error element counts as acceptance.
        standIn.reply("jabber_iq_moblove_password.set.xml", "<query xmlns='jabber:iq:moblove:password'/>");
        // The same intent is reused with the correct old password, and the pwd extra stays newer.
        change.putExtra("orgPwd", "secret");
        listen(Events.NOTIFY_UI_CHANGE_PASSWORD_SUCCESS);
        App.ctx.sendBroadcast(change);
        await(Events.NOTIFY_UI_CHANGE_PASSWORD_SUCCESS);
        assertEquals("newer", App.dbUtil.loadMyAccount().getPassword());
        String sent = standIn.sent();
        // The log holds both attempts; this checks that one of them carried secret as the old
        // password and newer as the new one.
        assertTrue(sent, sent.contains("<oldpassword>secret</oldpassword>") && sent.contains("<password>newer</password>"));
    }
}
