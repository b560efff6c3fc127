/*
 * Drives the phrase-picking screens under Robolectric, with a StandIn rule that logs the service
 * in and returns canned XML replies keyed by request file name. Each server-backed test registers
 * its reply, builds the activity, waits for the rows to appear and clicks one. It then checks that
 * the activity ends with RESULT_OK and carries that row's text in the "WORD" extra. The
 * store-backed test instead saves phrases through App.dbUtil before the activity is built, so they
 * are present as soon as setup returns.
 */
package com.elvavan.cnmeach.module.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.view.AlwaysUseWordItem;

import net.dalrira.MyApproachedTerms;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StandIn;

/**
 * Common phrases (recommended ones from the app-server stand-in, the user's own from the store) and
 * the greeting assistant's greetings from the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PhrasePagesTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Before
    public void setUp() throws Exception {
        // Logging in before any activity is built lets the request sent during setup reach the
        // service.
        standIn.loggedInService();
    }

    /**
     * Builds the tips reply as two tip elements, one per row expected in the list.
     */
    private static void awaitChildren(LinearLayout list, int count) throws Exception {
        // Polls for up to ten seconds, draining the main looper each round so posted UI updates
        // run, then asserts the exact count. With count 2, a list that jumps to 3 also ends the
        // loop and then fails the assertion.
        long end = System.currentTimeMillis() + 10000;
        while (list.getChildCount() < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(count, list.getChildCount());
    }

    @Test
    public void recommendedPhraseFromServerIsReturnedOnTap() throws Exception {
        // The reply must be registered before the activity is built, because the request goes out
        // during setup.
        standIn.reply("jabber_moblove_tips_common.get.xml",
                "<query xmlns='jabber:moblove:tips:common'><tip>Hello there</tip><tip>Nice day</tip></query>");
        AlwaysUseWord page = Robolectric.buildActivity(AlwaysUseWord.class).setup().get();
        LinearLayout frequent = (LinearLayout) page.findViewById(R.id.list_frequent);
        awaitChildren(frequent, 2);

        // Index 1 is the second tip, "Nice day", so the check covers order as well as text.
        frequent.getChildAt(1).performClick();

        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals("Nice day", shadowOf(page).getResultIntent().getStringExtra("WORD"));
    }

    @Test
    public void ownPhrasesShowFromStoreAndLongPressDeletesOne() throws Exception {
        for (String body : new String[] { "first", "second" }) {
            MyApproachedTerms terms = new MyApproachedTerms();
            // The id comes from the body length, giving 5 for "first" and 6 for "second"; two
            // bodies of equal length would share an id.
            terms.setId(body.length());
            terms.setBody(body);
            App.dbUtil.saveApproachedTerms(terms);
        }
        AlwaysUseWord page = Robolectric.buildActivity(AlwaysUseWord.class).setup().get();
        LinearLayout custom = (LinearLayout) page.findViewById(R.id.list_custom);
        // No wait is needed: the rows come from the store, and setup has already filled them.
        assertEquals(2, custom.getChildCount());

        custom.getChildAt(1).performLongClick();
        ListView items = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
        // Item 0 of the long-press dialog acts as delete; the asserts check that both the view and
        // the store lose "second".
        items.performItemClick(null, 0, 0);

        assertEquals(1, custom.getChildCount());
        assertEquals("first", ((AlwaysUseWordItem) custom.getChildAt(0)).tvAlwaysUseWord.getText().toString());
        assertEquals(1, App.dbUtil.getMyApproachedTermsList().size());
    }

    @Test
    public void greetingFromServerIsReturnedOnTap() throws Exception {
        standIn.reply("jabber_moblove_tips_strike.get.xml",
                "<query xmlns='jabber:moblove:tips:strike'><tip>Hi, new here?</tip></query>");
        // Same flow on the greeting page with the strike tips reply; only the result, not
        // isFinishing, is checked here.
        AccostedAssistantActivity page = Robolectric.buildActivity(AccostedAssistantActivity.class).setup().get();
        LinearLayout greetings = (LinearLayout) page.findViewById(R.id.list_accosted);
        awaitChildren(greetings, 1);

        greetings.getChildAt(0).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals("Hi, new here?", shadowOf(page).getResultIntent().getStringExtra("WORD"));
    }
}
