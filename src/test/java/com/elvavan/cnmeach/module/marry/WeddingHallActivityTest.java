/*
 * Builds WeddingHallActivity and checks its static wedingInstance reference, which is set when the
 * hall is created and cleared when it is destroyed. The first test opens a private chat with a
 * guest through that static reference. The second sets the wedding IQ reply, waits for the
 * couple's names, opens the gift list popup, and taps the husband's icon to open his profile.
 */
package com.elvavan.cnmeach.module.marry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.module.personalinfo.NewFriendInfo;
import com.elvavan.cnmeach.module.personalinfo.User;

import net.dalrira.DateRecords;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.StandIn;

@RunWith(RobolectricTestRunner.class)
public class WeddingHallActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void openHallOffersPrivateChatWithTheGuest() {
        ActivityController<WeddingHallActivity> controller =
                Robolectric.buildActivity(WeddingHallActivity.class).setup();
        WeddingHallActivity hall = controller.get();
        // The hall publishes itself in the static wedingInstance once setup completes, so other
        // code can reach the open hall.
        assertSame(hall, WeddingHallActivity.wedingInstance);

        User guest = new User("guest@example.org");
        guest.setNick("Guest");
        // Calling through the static reference opens ChatMain with a DateRecords extra named info
        // that carries the guest's jid.
        WeddingHallActivity.wedingInstance.clickPrivateChat(guest);
        Intent chat = shadowOf(hall).getNextStartedActivity();
        assertEquals("com.elvavan.cnmeach.module.chat.ChatMain", chat.getComponent().getClassName());
        assertEquals("guest@example.org", ((DateRecords) chat.getSerializableExtra("info")).getJid());

        // Running the lifecycle through destroy is expected to clear wedingInstance; leaving it
        // set would keep a destroyed activity reachable.
        controller.pause().stop().destroy();
        assertNull(WeddingHallActivity.wedingInstance);
    }

    @Test
    public void hallShowsTheCoupleOfItsWeddingAndTheirGiftList() throws Exception {
        // The reply names a husband, Adam (h1@mk), a wife, Eve (w1@mk), and marryid m1, matching
        // the marryid extra passed below.
        standIn.reply("jabber_moblove_wedding_statc.get.xml", "<query xmlns='jabber:moblove:wedding:statc'>"
                + "<husband jid='h1@mk' nick='Adam'/><wife jid='w1@mk' nick='Eve'/><marryid>m1</marryid></query>");
        standIn.loggedInService();
        App.myVcard.setJid("u1@mk");
        Intent open = new Intent(App.ctx, WeddingHallActivity.class).putExtra("marryid", "m1");
        WeddingHallActivity hall = Robolectric.buildActivity(WeddingHallActivity.class, open).setup().get();
        final TextView couple = (TextView) hall.findViewById(R.id.wedding_hall_couple);
        // The couple label joins the two nicks with " & ", so "Adam" and "Eve" become "Adam &
        // Eve".
        standIn.await(() -> "Adam & Eve".equals(couple.getText().toString()));
        assertTrue(standIn.sent(), standIn.sent().contains("IQ get jabber:moblove:wedding:statc"));

        hall.findViewById(R.id.wedding_hall_gifts).performClick();
        // The gift list is shown in a PopupWindow rather than an activity, so its views are read
        // from the application's latest popup.
        android.view.View gifts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("Adam", ((TextView) gifts.findViewById(R.id.num_nick1)).getText().toString());
        // The husband icon opens NewFriendInfo with a User built from the husband's jid in the
        // reply.
        gifts.findViewById(R.id.husband_icon).performClick();
        Intent profile = shadowOf(hall).getNextStartedActivity();
        assertEquals(NewFriendInfo.class.getName(), profile.getComponent().getClassName());
        assertEquals("h1@mk", ((User) profile.getSerializableExtra("user")).getJid());
    }
}
