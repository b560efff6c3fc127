package com.elvavan.cnmeach.module.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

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

/** A chat with u7: text goes to the app-server stand-in and the history, its messages come back in. */
@RunWith(RobolectricTestRunner.class)
public class ChatMainTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private AppServerStandIn server;
    private File replies;
    private File log;
    private TalreraService service;
    private ChatMain chat;

    @Before
    public void setUp() throws Exception {
        replies = folder.newFolder("replies");
        log = new File(folder.getRoot(), "server.log");
        server = AppServerStandIn.start(0, replies, log);
        System.setProperty("meach.im.host", "127.0.0.1");
        System.setProperty("meach.im.port", "" + server.getPort());
        service = Robolectric.setupService(TalreraService.class);
        service.doLogin(false, "u1@mk", "secret", "test", false);
        App.myVcard.setJid("u1@mk");
        DateRecords record = new DateRecords();
        record.setJid("u7@mk");
        record.setNick("Seven");
        chat = Robolectric.buildActivity(ChatMain.class, new Intent(App.ctx, ChatMain.class).putExtra("info", record))
                .setup().get();
    }

    @After
    public void tearDown() {
        service.onDestroy();
        server.stop();
        System.clearProperty("meach.im.host");
        System.clearProperty("meach.im.port");
    }

    private static boolean await(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return condition.call();
    }

    private String serverLog() throws Exception {
        return log.exists() ? new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8) : "";
    }

    @Test
    public void helloGoesToServerAndHistory() throws Exception {
        ((EditText) chat.findViewById(R.id.chat_input)).setText("hello");
        chat.findViewById(R.id.chat_send).performClick();

        assertTrue(serverLog(), await(() -> serverLog().contains("<body>hello</body>") && serverLog().contains("u7@mk")));
        ArrayList<Message> history = App.dbUtil.loadDateRecordMessages("u7@mk");
        assertEquals("hello", history.get(history.size() - 1).getBody());
        assertEquals("hello", App.dbUtil.getDateRecordByJid("u7@mk").getLastMsg());
        assertEquals("", ((EditText) chat.findViewById(R.id.chat_input)).getText().toString());
    }

    @Test
    public void messageFromServerShowsInOpenChat() throws Exception {
        File push = new File(replies, "push");
        push.mkdirs();
        Files.write(new File(push, "m1.xml").toPath(), ("<message from='u7@mk/android' to='u1@mk' id='m1' type='chat'>"
                + "<body>hi from seven</body></message>").getBytes(StandardCharsets.UTF_8));
        ListView list = (ListView) chat.findViewById(R.id.chat_msg_list);

        assertTrue(await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1));
        assertEquals("hi from seven", ((Message) list.getAdapter().getItem(0)).getBody());
        assertEquals("hi from seven", App.dbUtil.getDateRecordByJid("u7@mk").getLastMsg());
    }

    @Test
    public void pickedPhraseLandsInInput() {
        chat.findViewById(R.id.chat_phrases).performClick();
        Intent opened = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(AlwaysUseWord.class.getName(), opened.getComponent().getClassName());

        shadowOf(chat).receiveResult(opened, Activity.RESULT_OK, new Intent().putExtra("WORD", "Nice day"));

        assertEquals("Nice day", ((EditText) chat.findViewById(R.id.chat_input)).getText().toString());
    }
}
