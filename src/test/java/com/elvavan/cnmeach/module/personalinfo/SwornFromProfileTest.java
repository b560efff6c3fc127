/*
 * Tests the sworn action on a friend profile, with the StandIn rule answering uservcard2, the
 * sworn condition, the intimate friends list and the invite. profile registers a vCard for u7@mk
 * with the given hotdegree, opens NewFriendInfo for it, waits for the nick to arrive and taps the
 * sworn menu. A profile hot enough gets a dialog that leads to SelectSwornObjectActivity. That
 * screen offers only friends that meet the condition and sends the invite. A profile that is not
 * hot enough is refused with a toast before the condition is ever asked.
 */
package com.elvavan.cnmeach.module.personalinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.module.friendliness.SelectSwornObjectActivity;


import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandIn;

/** Swearing brotherhood from a profile: the condition, my intimate friends hot enough, the invitation. */
@RunWith(RobolectricTestRunner.class)
public class SwornFromProfileTest {

    @Rule
    public StandIn standIn = new StandIn();
    @Before
    public void setUp() throws Exception {
        standIn.loggedInService();
        App.myVcard.setJid("u1@mk");
    }


    /**
     * Each call registers a new vCard answer before opening the page, so the page reads the
     * hotdegree passed in.
     */
    private NewFriendInfo profile(String hotdegree) throws Exception {
        standIn.reply("jabber_iq_moblove_uservcard2.get.xml", "<query xmlns='jabber:iq:moblove:uservcard2'>"
                + "<jid>u7@mk</jid><nick>Seven</nick><hotdegree>" + hotdegree + "</hotdegree></query>");
        Intent open = new Intent(App.ctx, NewFriendInfo.class).putExtra("user", new User("u7@mk"));
        final NewFriendInfo page = Robolectric.buildActivity(NewFriendInfo.class, open).setup().get();
        // Waits until page.user carries the answered nick, so the menu tap acts on the loaded
        // vCard.
        standIn.await(() -> "Seven".equals(page.user.getNick()));
        page.findViewById(R.id.menu_sworn).performClick();
        return page;
    }

    @Test
    public void friendsHotEnoughAreOfferedAndInvited() throws Exception {
        // The condition asks for hotdegree 800; of the two friends, Eight at 900 meets it and Nine
        // at 100 does not.
        standIn.reply("jabber_moblove_sworn_condition.get.xml",
                "<query xmlns='jabber:moblove:sworn:condition'><condition exp='10' hotdegree='800'/></query>");
        standIn.reply("jabber_moblove_intimate_friends.get.xml", "<query xmlns='jabber:moblove:intimate:friends'>"
                + "<item jid='u8@mk' nick='Eight' hotdegree='900'/><item jid='u9@mk' nick='Nine' hotdegree='100'/></query>");
        standIn.reply("jabber_moblove_sworn_invite.set.xml", "<query xmlns='jabber:moblove:sworn:invite'/>");
        // A profile at 600 passes the first check, so the dialog shows.
        final NewFriendInfo page = profile("600");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.ab_bottom).performClick();
        // The next screen starts in the background; peek leaves the intent in place for
        // getNextStartedActivity below.
        standIn.await(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(SelectSwornObjectActivity.class.getName(), next.getComponent().getClassName());

        SelectSwornObjectActivity select = Robolectric.buildActivity(SelectSwornObjectActivity.class, next).setup().get();
        ListView list = (ListView) select.findViewById(R.id.sworn_object_list);
        // only the friend at or above the server's hotdegree is offered
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Eight", list.getAdapter().getItem(0));
        // Clicking the row selects Eight, and button_right then sends the invite for that
        // selection.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        select.findViewById(R.id.button_right).performClick();
        // The selection screen closes once the invite is answered.
        standIn.await(() -> select.isFinishing());
        assertTrue(standIn.sent(), standIn.sent().contains("IQ set jabber:moblove:sworn:invite") && standIn.sent().contains("u8@mk"));
        assertEquals(select.getString(R.string.string_sworn_invite_sent), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aUserNotHotEnoughIsRefusedAtOnce() throws Exception {
        // At 100 the refusal comes at once: the toast is there without any await, and no condition
        // query appears in the sent log.
        profile("100");
        ShadowDialog.getLatestDialog().findViewById(R.id.ab_bottom).performClick();
        assertEquals(App.ctx.getString(R.string.dialog_sworn_failed_1), ShadowToast.getTextOfLatestToast());
        assertTrue(standIn.sent(), !standIn.sent().contains("jabber:moblove:sworn:condition"));
    }
}
