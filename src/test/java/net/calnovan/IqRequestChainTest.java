package net.calnovan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.common.base.BaseActivity;

import net.dalrira.PickThrowBallBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandIn;

/**
 * An IqRequestSender request goes through AliqUtil, the service's adapter and Jxa to the app-server
 * stand-in; its reply from the test's reply file reaches the parser of its namespace, and the
 * parser's event reaches the screen on top.
 */
@RunWith(RobolectricTestRunner.class)
public class IqRequestChainTest {

    @Rule
    public StandIn standIn = new StandIn();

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
        TalreraService service = standIn.service();
        screen = Robolectric.buildActivity(RecordingActivity.class).create().get();
        App.myActivities.add(screen);
        service.doLogin(false, "u1@mk", "secret", "test", false);
    }

    @After
    public void tearDown() {
        App.myActivities.remove(screen);
    }

    private ALXmppEvent awaitPicked() throws Exception {
        standIn.await(() -> screen.picked != null);
        return screen.picked;
    }

    @Test
    public void ballReceiveReplyReachesScreenWithFileValues() throws Exception {
        standIn.reply("jabber_moblove_ball_receive.get.xml", "<query xmlns='jabber:moblove:ball:receive'>"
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
        String sent = standIn.sent();
        assertTrue(sent, sent.contains("IQ get jabber:moblove:ball:receive")
                && sent.contains("<ball_id>ball9</ball_id>") && sent.contains("to='ball.mk'"));
    }

    @Test
    public void errorReplyGivesItsCodeAndCounts() throws Exception {
        standIn.reply("jabber_moblove_ball_receive.get.xml",
                "<query xmlns='jabber:moblove:ball:receive'/><error code='103' vip_num='5' open_num='2'/>");

        IqRequestSender.sendBallReceive("u1", "ball9");

        ALXmppEvent event = awaitPicked();
        assertEquals(103, event.getResponseCode());
        assertEquals("5", event.getData1());
        assertEquals("2", event.getData2());
    }
}
