/*
 * Offers tapLink, which turns an in-app link into the intent it starts; other tests use it as
 * well. The medal test opens the honors hall from the main screen with a two-medal list reply and
 * checks the owner nick and the list rows. It then activates the first medal and checks the
 * activation IQ and toast. Last, it rebuilds the hall after an error reply and expects the
 * formatted error text.
 */
package com.elvavan.cnmeach.module.medal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spannable;
import android.text.style.URLSpan;
import android.widget.ListView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.common.util.alutils.iapjumper.ALIapJumpUtils;
import com.elvavan.cnmeach.module.home.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandIn;

@RunWith(RobolectricTestRunner.class)
public class MedalActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    /** Taps an in-app link shown on from; returns the screen it opens. */
    public static Intent tapLink(BaseActivity from, String link) {
        TextView text = new TextView(from);
        new ALIapJumpUtils(from).setJumpText(text, ALIapJumpUtils.getHrefTag(link, "go"));
        ((Spannable) text.getText()).getSpans(0, text.length(), URLSpan.class)[0].onClick(text);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void myHallFromItsLinkListsMyMedalsActivatesOneAndShowsAnError() throws Exception {
        // Star (m1) has no actived attribute and Moon (m2) has actived='1', so only Moon is shown
        // as active at first.
        standIn.reply("jabber_moblove_medal_list.get.xml", "<query xmlns='jabber:moblove:medal:list'>"
                + "<item id='m1' name='Star' condition='10 gifts'/>"
                + "<item id='m2' name='Moon' condition='5 friends' actived='1'/></query>");
        standIn.loggedInService();
        App.myVcard.setJid("u1@mk");
        App.myVcard.setNick("Ann");
        App.settings.edit().putBoolean("is_first_main_guide", false).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent open = tapLink(main, "meach://honors");
        MedalActivity hall = Robolectric.buildActivity(MedalActivity.class, open).setup().get();
        assertEquals("Ann", ((TextView) hall.findViewById(R.id.medal_owner)).getText().toString());
        final ListView list = (ListView) hall.findViewById(R.id.medal_list);
        standIn.await(() -> list.getAdapter().getCount() == 2);
        // Rows are strings of the form "name: condition" with " (active)" appended for active
        // medals.
        assertEquals("Moon: 5 friends (active)", list.getAdapter().getItem(1));
        assertTrue(standIn.sent(), standIn.sent().contains("<jid>u1@mk</jid>"));

        // Tapping Star sends a medal:active IQ set with id m1; the default reply is taken as
        // success, so row 0 gains " (active)" and the activation toast is shown.
        list.performItemClick(null, 0, 0);
        standIn.await(() -> "Star: 10 gifts (active)".equals(list.getAdapter().getItem(0)));
        assertEquals(hall.getString(R.string.screens_medal_activated), ShadowToast.getTextOfLatestToast());
        assertTrue(standIn.sent(), standIn.sent().contains("IQ set jabber:moblove:medal:active")
                && standIn.sent().contains("<id>m1</id>"));

        // Error code 503 replaces the list reply; a new hall built from the same intent shows
        // discover_list_failed formatted with 503 in medal_empty.
        standIn.reply("jabber_moblove_medal_list.get.xml", "<query xmlns='jabber:moblove:medal:list'/><error code='503'/>");
        MedalActivity failed = Robolectric.buildActivity(MedalActivity.class, open).setup().get();
        final TextView empty = (TextView) failed.findViewById(R.id.medal_empty);
        standIn.await(() -> empty.getText().toString().equals(failed.getString(R.string.discover_list_failed, 503)));
    }
}
