/*
 * Tests the apprentice screens without a server: every exchange between a screen and the service
 * is a broadcast under Robolectric. A screen's outgoing request is read back from the
 * application's recorded broadcasts with lastBroadcast. The service's answer is played by answer,
 * which sends the NOTIFY_UI intent and idles the main looper so the screen's receiver runs before
 * the assertions. info and user build the payloads those answers carry. Every test follows the
 * same order: build the screen, check its request, answer it, check the views, then act and
 * repeat.
 */
package com.elvavan.cnmeach.module.apprentice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.entity.Events;
import com.elvavan.cnmeach.module.personalinfo.User;

import java.util.ArrayList;
import java.util.List;

import net.dalrira.MasterAndApprenticeInformation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ApprenticeScreensTest {

    /**
     * Scans newest first, so with several broadcasts of one action the latest wins; returns null
     * when none was sent, which makes the callers' getStringExtra throw.
     */
    private static Intent lastBroadcast(String action) {
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (action.equals(sent.get(i).getAction())) {
                return sent.get(i);
            }
        }
        return null;
    }

    private static void answer(Activity page, Intent intent) {
        page.sendBroadcast(intent);
        // Broadcast receivers run on the main looper, so without this idle the screen would not
        // yet have seen the answer.
        ShadowLooper.idleMainLooper();
    }

    private static MasterAndApprenticeInformation info(String jid, String nick) {
        MasterAndApprenticeInformation information = new MasterAndApprenticeInformation();
        information.setJid(jid);
        information.setNickname(nick);
        return information;
    }

    private static User user(String jid, String nick) {
        User u = new User(jid);
        u.setNick(nick);
        return u;
    }

    @Test
    public void hubAsksForTheStatusShowsTheRequestCountAndOpensRequests() {
        MasterAndApprenticeActivity page = Robolectric.buildActivity(MasterAndApprenticeActivity.class).setup().get();
        // Building the hub alone must send the status request.
        assertNotNull(lastBroadcast(Events.ACTION_REQEUST_MASTER_AND_APPRENTICE_STATUS));
        // A beg count of 3 must appear as the text 3 on the message badge.
        answer(page, new Intent(Events.NOTIFY_UI_THE_APPRENTICE_BEG_COUNT_RECEIVED).putExtra("count", 3));
        assertEquals("3", ((TextView) page.findViewById(R.id.tv_msg_count)).getText().toString());
        page.findViewById(R.id.layout_msg).performClick();
        assertEquals(TheApprenticeBegActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void detailsGraduatesTheApprenticeAndShowsTheResult() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MasterAndApprenticeDetailsActivity.class);
        // view_type 2 with an apprentice extra; the page must ask for that apprentice's
        // information by jid.
        open.putExtra("view_type", 2).putExtra("apprentice", info("ann@x", "Ann"));
        MasterAndApprenticeDetailsActivity page = Robolectric.buildActivity(MasterAndApprenticeDetailsActivity.class, open).setup().get();
        assertEquals("ann@x", lastBroadcast(Events.ACTION_REQEUST_MY_APPRENTICE_INFORMATION).getStringExtra("jid"));
        // The answer's nickname, Annie, replaces the Ann from the intent, which shows the page
        // renders the answer and not its extra.
        answer(page, new Intent(Events.NOTIFY_UI_GET_MY_APPRENTICE_INFORMATION).putExtra("information", info("ann@x", "Annie")));
        assertEquals("Annie", ((TextView) page.findViewById(R.id.tv_details_name)).getText().toString());

        page.findViewById(R.id.button_apprentice_to_graduate).performClick();
        // The graduate request must carry the same jid as the intent.
        assertEquals("ann@x", lastBroadcast(Events.ACTION_REQEUST_APPRENTICE_TO_GRADUATE).getStringExtra("jid"));
        // Result 0 is the answer that yields the graduated notice.
        answer(page, new Intent(Events.NOTIFY_UI_APPRENTICE_TO_GRADUATE_RESULT).putExtra("result", 0));
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals(page.getString(R.string.string_apprentice_graduated),
                ((TextView) notice.findViewById(R.id.dialog_message)).getText().toString());
        // A graduation notice keeps the screen open.
        notice.findViewById(R.id.dialog_left_button).performClick();
        assertFalse(page.isFinishing());
    }

    @Test
    public void myApprenticesListsEachTabFromItsAnswer() {
        MyApprenticesActivity page = Robolectric.buildActivity(MyApprenticesActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The extra's default is true, so reading false proves the first request asked explicitly
        // for the ungraduated tab.
        assertFalse(lastBroadcast(Events.ACTION_REQEUST_MY_APPRENTICE_LIST).getBooleanExtra("graduate", true));
        ArrayList<MasterAndApprenticeInformation> list = new ArrayList<MasterAndApprenticeInformation>();
        list.add(info("ann@x", "Ann"));
        // The answer names its tab with graduate false, and its one-element list lands in the
        // ungraduated list.
        answer(page, new Intent(Events.NOTIFY_UI_GET_MY_APPRENTICE_LIST).putExtra("graduate", false).putExtra("list", list));
        assertEquals(1, ((ListView) page.findViewById(R.id.list_ungraduate)).getAdapter().getCount());

        page.findViewById(R.id.tab_graduate).performClick();
        // The default here is false, so true proves the tab switch sent a new request for the
        // graduated tab.
        assertEquals(true, lastBroadcast(Events.ACTION_REQEUST_MY_APPRENTICE_LIST).getBooleanExtra("graduate", false));
        // No answer has come for the graduated tab, so its list is still empty.
        assertEquals(0, ((ListView) page.findViewById(R.id.list_graduate)).getAdapter().getCount());
    }

    @Test
    public void requestsAreListedAcceptedAndRemoved() {
        TheApprenticeBegActivity page = Robolectric.buildActivity(TheApprenticeBegActivity.class).setup().get();
        // Building the requests page must ask for the beg list.
        assertNotNull(lastBroadcast(Events.ACTION_REQEUST_THE_APPRENTICE_BEG_LIST));
        ArrayList<User> list = new ArrayList<User>();
        list.add(user("bob@x", "Bob"));
        answer(page, new Intent(Events.NOTIFY_UI_GET_THE_APPRENTICE_BEG_LIST).putExtra("list", list));
        ListView rows = (ListView) page.findViewById(R.id.list_beg);
        assertEquals("1", ((TextView) page.findViewById(R.id.tv_beg_count)).getText().toString());

        // Clicking row 0 and confirming must send a handle request for Bob with accept true.
        rows.performItemClick(null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_right_button).performClick();
        Intent handle = lastBroadcast(Events.ACTION_REQEUST_HANDLE_THE_APPRENTICE_BEG);
        assertEquals("bob@x", handle.getStringExtra("jid"));
        assertEquals(true, handle.getBooleanExtra("accept", false));
        // Result 0 for bob@x removes his row and brings the count from 1 to 0; the answer names
        // the jid, so the page knows which row to drop.
        answer(page, new Intent(Events.NOTIFY_UI_HANDLE_THE_APPRENTICE_BEG_RESULT).putExtra("jid", "bob@x").putExtra("result", 0));
        assertEquals(0, rows.getAdapter().getCount());
        assertEquals("0", ((TextView) page.findViewById(R.id.tv_beg_count)).getText().toString());
    }

    @Test
    public void userApprenticesAsksForTheUsersListAndShowsIt() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), UserApprenticeActivity.class);
        open.putExtra("user", new User("kim@x"));
        UserApprenticeActivity page = Robolectric.buildActivity(UserApprenticeActivity.class, open).setup().get();
        // The user's apprentice list is requested by the jid of the user extra.
        assertEquals("kim@x", lastBroadcast(Events.ACTIONI_REQUEST_USER_APPRENTICE_LIST).getStringExtra("jid"));
        ArrayList<User> list = new ArrayList<User>();
        list.add(user("lee@x", "Lee"));
        answer(page, new Intent(Events.NOTIFY_UI_GET_USER_APPRENTICE_LIST).putExtra("list", list));
        // The adapter's items are the users' nicknames as strings, so item 0 equals Lee.
        assertEquals("Lee", ((ListView) page.findViewById(R.id.list_user_apprentice)).getAdapter().getItem(0));
    }
}
