/*
 * Tests SearchUserActivity against a scripted search reply. An age range picked from a dialog and
 * a typed keyword both reach the server. Clicking the one found user opens NewFriendInfo with that
 * user. The reply is scripted before the service logs in, and the logoff flag is cleared.
 */
package com.elvavan.cnmeach.module.searchuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.module.personalinfo.NewFriendInfo;
import com.elvavan.cnmeach.module.personalinfo.User;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StandIn;

/** Searching users through the service and the stand-in; a found user opens his profile. */
@RunWith(RobolectricTestRunner.class)
public class SearchUserActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Before
    public void setUp() throws Exception {
        standIn.reply("jabber_moblove_search.get.xml",
                "<query xmlns='jabber:moblove:search'><item jid='u7' nick='Seven' age='23'/></query>");
        standIn.loggedInService();
        App.isUserLogoff = false;
    }

    @Test
    public void conditionsOrKeywordAreSentAndAFoundUserOpensHisProfile() throws Exception {
        SearchUserActivity search = Robolectric.buildActivity(SearchUserActivity.class).setup().get();
        search.findViewById(R.id.tv_age).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list)).performItemClick(null, 2, 2);
        assertEquals("23-26", ((TextView) search.findViewById(R.id.tv_age)).getText().toString());
        // The first search sends the conditions only, and the second one adds the keyword.
        search.findViewById(R.id.bt_search).performClick();

        ((EditText) search.findViewById(R.id.et_search)).setText("Seven");
        search.findViewById(R.id.bt_search).performClick();
        ListView users = (ListView) search.findViewById(R.id.lv_users);
        // Polls for up to 10 seconds. Each round idles the main looper so replies reach the list,
        // then sleeps 20 ms. It stops once a user is listed and a keyword request has gone out.
        long end = System.currentTimeMillis() + 10000;
        while ((users.getCount() == 0 || !standIn.sent().contains("<keyword>")) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        String sent = standIn.sent();
        // The sent text is the failure message, so a failing run shows what actually went out.
        assertTrue(sent, sent.contains("<agefrom>23</agefrom>") && sent.contains("<ageto>26</ageto>")
                && sent.contains("<keyword>Seven</keyword>"));
        assertEquals(1, users.getCount());

        shadowOf(users).performItemClick(0);
        Intent profile = shadowOf(search).getNextStartedActivity();
        assertEquals(NewFriendInfo.class.getName(), profile.getComponent().getClassName());
        // The bare jid u7 from the reply reaches the profile as u7@mk.
        assertEquals("u7@mk", ((User) profile.getSerializableExtra("user")).getJid());
    }
}
