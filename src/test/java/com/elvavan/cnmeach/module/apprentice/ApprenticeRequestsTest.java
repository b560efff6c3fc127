/*
 * Runs the apprentice screens against the StandIn, so each request travels through the logged-in
 * IM service and its canned reply comes back to the screen. Each test registers the replies it
 * needs before building an activity. It then waits with standIn.await on a visible outcome, such
 * as a name, a status line, a notice dialog or a row count. Only after that does it check the sent
 * log for the request's namespace and payload. The hub test also starts from MainActivity and
 * builds the next screen from the intent that was recorded, because Robolectric records started
 * activities instead of launching them.
 */
package com.elvavan.cnmeach.module.apprentice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.module.home.MainActivity;

import net.dalrira.MasterAndApprenticeInformation;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.StandIn;

/** The apprentice screens' requests go through the IM service to the app-server stand-in and back. */
@RunWith(RobolectricTestRunner.class)
public class ApprenticeRequestsTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Before
    public void setUp() throws Exception {
        // Logged in before each test, so the screens' requests reach the StandIn.
        standIn.loggedInService();
    }

    /**
     * Returns an empty string when no dialog exists yet or it has no message view, so an await on
     * it keeps polling instead of throwing.
     */
    private static String noticeText() {
        Dialog notice = ShadowDialog.getLatestDialog();
        TextView message = notice == null ? null : (TextView) notice.findViewById(R.id.dialog_message);
        return message == null ? "" : message.getText().toString();
    }

    @Test
    public void graduatingAnApprenticeAsksTheServerAndShowsItsAnswer() throws Exception {
        standIn.reply("jabber_moblove_master_apprentice_info.get.xml",
                "<query xmlns='jabber:moblove:master:apprentice:info'><jid>ann</jid><nick>Annie</nick></query>");
        MasterAndApprenticeInformation ann = new MasterAndApprenticeInformation();
        ann.setJid("ann@mk");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MasterAndApprenticeDetailsActivity.class);
        // view_type 2 together with an apprentice extra opens the details of that apprentice; the
        // hub test below expects 1 for the master's details.
        open.putExtra("view_type", 2).putExtra("apprentice", ann);
        final MasterAndApprenticeDetailsActivity page = Robolectric.buildActivity(MasterAndApprenticeDetailsActivity.class, open)
                .setup().get();
        final TextView name = (TextView) page.findViewById(R.id.tv_details_name);
        // The name label shows Annie only once the info reply has been applied, which proves the
        // get request went out and came back.
        standIn.await(() -> "Annie".equals(name.getText().toString()));

        page.findViewById(R.id.button_apprentice_to_graduate).performClick();
        final String graduated = page.getString(R.string.string_apprentice_graduated);
        // The notice dialog's message must become the graduated string; noticeText keeps this
        // polling until the dialog exists.
        standIn.await(() -> graduated.equals(noticeText()));
        // The graduate request names the apprentice by the jid from the intent, ann@mk, not the
        // one in the info reply.
        assertTrue(standIn.sent().contains("IQ set jabber:moblove:master:graduate")
                && standIn.sent().contains("<jid>ann@mk</jid>"));
    }

    @Test
    public void hubFromTheMainMenuKnowsMyMasterAndOpensHim() throws Exception {
        standIn.reply("jabber_moblove_master_status.get.xml", "<query xmlns='jabber:moblove:master:status'>"
                + "<status>2</status><master_jid>mo@mk</master_jid></query>");
        // The main screen is built with the is_first_main_guide flag set to false in the app
        // settings.
        App.settings.edit().putBoolean("is_first_main_guide", false).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Menu entries are found by their tag, which is the class of the activity they open.
        main.findViewById(R.id.ll_main_menu).findViewWithTag(MasterAndApprenticeActivity.class).performClick();
        // Robolectric only records the intent, so the hub is built from it by hand.
        final MasterAndApprenticeActivity hub = Robolectric.buildActivity(MasterAndApprenticeActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        final TextView status = (TextView) hub.findViewById(R.id.tv_master_status);
        // With status 2 and a master jid in the reply, the status line must begin with the
        // has-master text.
        standIn.await(() -> status.getText().toString().startsWith(hub.getString(R.string.string_apprentice_has_master)));

        hub.findViewById(R.id.ll_my_master).performClick();
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(MasterAndApprenticeDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("view_type", 0));
    }

    @Test
    public void leavingAMasterThatTheServerRefusesShowsTheFailure() throws Exception {
        // Status 1 marks this user as an apprentice, which is what the details page needs before
        // it offers to leave the master.
        standIn.reply("jabber_moblove_master_status.get.xml", "<query xmlns='jabber:moblove:master:status'>"
                + "<status>1</status><master_jid>mo@mk</master_jid></query>");
        // An empty leave query followed by error code 102 is a refusal that the page must report
        // as a failure.
        standIn.reply("jabber_moblove_master_leave.set.xml",
                "<query xmlns='jabber:moblove:master:leave'/><error code='102'/>");
        // The hub is built only so that its status request fills App.myMasterAndApprenticeStatus,
        // which the await below checks before the details page opens.
        Robolectric.buildActivity(MasterAndApprenticeActivity.class).setup();
        standIn.await(() -> App.myMasterAndApprenticeStatus != null
                && App.myMasterAndApprenticeStatus.getMyApprenticeStatus().isApprentice());

        // No extras: the page relies on the status stored in App.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MasterAndApprenticeDetailsActivity.class);
        MasterAndApprenticeDetailsActivity page = Robolectric.buildActivity(MasterAndApprenticeDetailsActivity.class, open)
                .setup().get();
        page.findViewById(R.id.button_fire_master).performClick();
        // The fire button first asks for confirmation; the right button of that dialog confirms.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_right_button).performClick();
        final String failed = page.getString(R.string.string_apprentice_failed);
        standIn.await(() -> failed.equals(noticeText()));
        assertTrue(standIn.sent().contains("IQ set jabber:moblove:master:leave"));
    }

    @Test
    public void acceptedRequestLeavesTheListOfRequests() throws Exception {
        standIn.reply("jabber_moblove_master_beglist.get.xml", "<query xmlns='jabber:moblove:master:beglist'>"
                + "<item jid='bob' nick='Bob'/><item jid='cy' nick='Cy'/></query>");
        TheApprenticeBegActivity page = Robolectric.buildActivity(TheApprenticeBegActivity.class).setup().get();
        final ListView rows = (ListView) page.findViewById(R.id.list_beg);
        // Two items in the beglist reply must give exactly two rows.
        standIn.await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);

        // Clicks row 0, Bob, with no row view and id 0.
        rows.performItemClick(null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_right_button).performClick();
        standIn.await(() -> rows.getAdapter().getCount() == 1);
        assertTrue(standIn.sent().contains("IQ set jabber:moblove:master:beg:handle")
                && standIn.sent().contains("<jid>bob@mk</jid>") && standIn.sent().contains("<accept>true</accept>"));
        // After the accept the count label follows the remaining row: 2 minus 1 gives 1.
        assertEquals("1", ((TextView) page.findViewById(R.id.tv_beg_count)).getText().toString());
    }
}
