/*
 * Opens SendPraiseActivity for user u7@mk, types praise text, taps send, and pumps the main looper
 * until the page finishes or a praise-fail broadcast is recorded. The first test checks the
 * outgoing praise IQ and that the page closes with RESULT_OK. The second sets an error reply first
 * and checks that the fail broadcast is sent while the page stays open. The StandIn rule and the
 * logged-in service from setUp are in place before either test sends anything.
 */
package com.elvavan.cnmeach.module.evaluate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.entity.Events;
import com.elvavan.cnmeach.module.personalinfo.User;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandIn;

/** Praising a user goes to the app-server stand-in; its answer closes the page or keeps it open. */
@RunWith(RobolectricTestRunner.class)
public class SendPraiseActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Before
    public void setUp() throws Exception {
        standIn.loggedInService();
    }

    /**
     * Returns the page however the wait ended, including a timeout, so the caller's assertions
     * decide pass or fail; the user extra carries only the jid, which the first test expects back
     * inside the jid element.
     */
    private SendPraiseActivity praise(String text) throws Exception {
        User user = new User();
        user.setJid("u7@mk");
        Intent intent = new Intent(App.ctx, SendPraiseActivity.class).putExtra("user", user);
        SendPraiseActivity page = Robolectric.buildActivity(SendPraiseActivity.class, intent).setup().get();
        ((EditText) page.findViewById(R.id.praise_input)).setText(text);
        page.findViewById(R.id.praise_send).performClick();
        // The deadline is five seconds from the click, so a page that neither finishes nor reports
        // failure ends the loop without throwing.
        long end = System.currentTimeMillis() + 5000;
        while (!page.isFinishing() && !answered(Events.NOTIFY_UI_PRAISE_USER_FAIL) && System.currentTimeMillis() < end) {
            // Idling runs main-thread work posted by the send path, and the short sleep gives work
            // running off the main thread time to post its answer.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return page;
    }

    /**
     * Scans every broadcast recorded by the shadow application since the test began and returns
     * true on the first whose action matches; with none recorded it returns false.
     */
    private static boolean answered(String action) {
        for (Intent sent : shadowOf((android.app.Application) App.ctx).getBroadcastIntents()) {
            if (action.equals(sent.getAction())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void praiseReachesServerAndSuccessClosesWithOk() throws Exception {
        SendPraiseActivity page = praise("very kind");

        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        String sent = standIn.sent();
        assertTrue(sent, sent.contains("IQ set jabber:moblove:praise:user") && sent.contains("<jid>u7@mk</jid>")
                && sent.contains("<content>very kind</content>"));
    }

    @Test
    public void refusedPraiseKeepsThePageOpen() throws Exception {
        // An error element with code 301 in the praise reply is the refusal case; without this
        // line the reply is whatever the StandIn gives by default.
        standIn.reply("jabber_moblove_praise_user.set.xml", "<query xmlns='jabber:moblove:praise:user'/><error code='301'/>");

        SendPraiseActivity page = praise("very kind");

        assertTrue(answered(Events.NOTIFY_UI_PRAISE_USER_FAIL));
        assertFalse(page.isFinishing());
    }
}
