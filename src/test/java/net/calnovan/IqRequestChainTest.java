package net.calnovan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.common.base.BaseActivity;

import net.dalrira.PickThrowBallBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import server.AppServerStandIn;

/**
 * An IqRequestSender request goes through AliqUtil, the service's adapter and Jxa to the app-server
 * stand-in; its reply from the test's reply file reaches the parser of its namespace, and the
 * parser's event reaches the screen on top.
 */
@RunWith(RobolectricTestRunner.class)
public class IqRequestChainTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private AppServerStandIn server;
    private File replies;
    private File log;
    private TalreraService service;
    private RecordingActivity screen;

    /** A screen that keeps the throw-ball events it is handed. */
    public static class RecordingActivity extends BaseActivity {
        ALXmppEvent picked;

        @Override
        public void handlePickThrowBall(ALXmppEvent event) {
            picked = event;
        }
    }

    @Before
    public void setUp() throws Exception {
        replies = folder.newFolder("replies");
        log = new File(folder.getRoot(), "server.log");
        server = AppServerStandIn.start(0, replies, log);
        System.setProperty("meach.im.host", "127.0.0.1");
        System.setProperty("meach.im.port", "" + server.getPort());
        service = Robolectric.setupService(TalreraService.class);
        screen = Robolectric.buildActivity(RecordingActivity.class).create().get();
        App.myActivities.add(screen);
        service.doLogin(false, "u1@mk", "secret", "test", false);
    }

    @After
    public void tearDown() {
        App.myActivities.remove(screen);
        service.onDestroy();
        server.stop();
        System.clearProperty("meach.im.host");
        System.clearProperty("meach.im.port");
    }

    private void reply(String name, String xml) throws Exception {
        Files.write(new File(replies, name).toPath(), xml.getBytes(StandardCharsets.UTF_8));
    }

    private ALXmppEvent awaitPicked() throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (screen.picked == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull("no PICK_THROWBALL event reached the screen", screen.picked);
        return screen.picked;
    }

    @Test
    public void ballReceiveReplyReachesScreenWithFileValues() throws Exception {
        reply("jabber_moblove_ball_receive.get.xml", "<query xmlns='jabber:moblove:ball:receive'>"
                + "<balltype>2</balltype><user_ball><username>u7</username><nick>Nick Seven</nick>"
                + "<age>23</age></user_ball></query>");
        assertEquals(Jxa.STATE_LOGGED_IN, TalreraService.adapter.xmppCheckLoginState());

        IqRequestSender.sendBallReceive("u1", "ball9");

        ALXmppEvent event = awaitPicked();
        assertEquals(ALXmppEventType.PICK_THROWBALL, event.getType());
        assertEquals(0, event.getResponseCode());
        PickThrowBallBean bean = (PickThrowBallBean) event.getData();
        assertEquals(2, bean.getBalltype());
        assertEquals("u7@mk", bean.getUserThrowBallBean().getUsername());
        assertEquals("Nick Seven", bean.getUserThrowBallBean().getNick());
        assertEquals(23, bean.getUserThrowBallBean().getAge());
        String sent = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
        assertTrue(sent, sent.contains("IQ get jabber:moblove:ball:receive")
                && sent.contains("<ball_id>ball9</ball_id>") && sent.contains("to='ball.mk'"));
    }

    @Test
    public void errorReplyGivesItsCodeAndCounts() throws Exception {
        reply("jabber_moblove_ball_receive.get.xml",
                "<query xmlns='jabber:moblove:ball:receive'/><error code='103' vip_num='5' open_num='2'/>");

        IqRequestSender.sendBallReceive("u1", "ball9");

        ALXmppEvent event = awaitPicked();
        assertEquals(103, event.getResponseCode());
        assertEquals("5", event.getData1());
        assertEquals("2", event.getData2());
    }
}
