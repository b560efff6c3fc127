/*
 * setUp logs the service in through StandIn and opens ThrowBallMapActivity as the top screen. Each
 * step of the test writes an error reply file, sends a ball-receive request, and waits until a
 * showing dialog has a text view with the expected string. That string is the map's own resource,
 * filled in with the reply value that goes with the error code. tearDown empties App.myActivities
 * after each test.
 */
package net.calnovan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.module.throwball.ThrowBallMapActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import server.StandIn;

/**
 * An IqRequestSender request goes through AliqUtil, the service's adapter and Jxa to the app-server
 * stand-in; its error reply from the test's reply file reaches the parser of its namespace, and the
 * parser's event, with the reply's code and counts, reaches the screen on top: the throw-ball map,
 * which tells the user. (A picked ball's success reply is ThrowBallMapActivityTest's.)
 */
@RunWith(RobolectricTestRunner.class)
public class IqRequestChainTest {

    @Rule
    public StandIn standIn = new StandIn();

    private ThrowBallMapActivity map;

    @Before
    public void setUp() throws Exception {
        standIn.loggedInService();
        map = Robolectric.buildActivity(ThrowBallMapActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        App.myActivities.clear();
    }

    /**
     * Polls through StandIn.await, which runs the main looper between checks, until a shown dialog
     * that is still showing holds a text equal to message. It fails once the await limit passes.
     */
    private void awaitDialogSaying(final String message) throws Exception {
        standIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                    if (dialog.isShowing() && contains(dialog.getWindow().getDecorView(), message)) {
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Searches the view tree depth-first for a TextView whose whole text equals text; a partial
     * match does not count.
     */
    private static boolean contains(View view, String text) {
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().toString().equals(text)) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (contains(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void errorRepliesGiveTheirCodeAndCountsToTheMap() throws Exception {
        // The reply file name is the namespace with colons turned into underscores, then the IQ
        // type: jabber:moblove:ball:receive with get gives jabber_moblove_ball_receive.get.xml.
        standIn.reply("jabber_moblove_ball_receive.get.xml",
                "<query xmlns='jabber:moblove:ball:receive'/><error code='107' vip_num='5' open_num='2'/>");
        // Confirms the login is complete before the request is sent.
        assertEquals(Jxa.STATE_LOGGED_IN, TalreraService.adapter.xmppCheckLoginState());

        IqRequestSender.sendBallReceive("u1", "ball9");

        // For code 107 the dialog text is filled with vip_num, which is 5.
        awaitDialogSaying(map.getString(R.string.dialog_pick_throwball_error_107, "5"));
        String sent = standIn.sent();
        // The logged IQ must carry the ball id and be addressed to ball.mk.
        assertTrue(sent, sent.contains("IQ get jabber:moblove:ball:receive")
                && sent.contains("<ball_id>ball9</ball_id>") && sent.contains("to='ball.mk'"));

        // Rewriting the same file changes the next answer. For code 102 the dialog takes open_num,
        // here Tianhe, in place of vip_num.
        standIn.reply("jabber_moblove_ball_receive.get.xml",
                "<query xmlns='jabber:moblove:ball:receive'/><error code='102' vip_num='5' open_num='Tianhe'/>");
        IqRequestSender.sendBallReceive("u1", "ball9");
        awaitDialogSaying(map.getString(R.string.dialog_pick_throwball_error_102, "Tianhe"));
    }
}
