/*
 * Runs the backpack against the StandIn, from its list through the gift dialog and the choice of a
 * favourite to the give requests. The local gift table is seeded with the Rose before the activity
 * starts, and canned replies are registered for the package list, the favourites and the goods
 * API's send call. The test waits until both goods are loaded and checks how they fill a row's
 * cells. It then taps the first cell, confirms the dialog and builds the chooser from the intent
 * the backpack recorded. Picking the only favourite must send both the HTTP send and the give IQ,
 * and then close the chooser.
 */
package com.elvavan.cnmeach.module.backpack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.module.mall.SendGiftChooiceUserActivity;

import net.dalrira.Gifts;
import net.dalrira.VersionConfig;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import server.StandIn;

/** The backpack lists the stand-in's goods and gives one to a favourite from its cell. */
@RunWith(RobolectricTestRunner.class)
public class MyPackageActivityTest {

    @Rule
    public StandIn standIn = new StandIn();
    @Before
    public void setUp() throws Exception {
        standIn.loggedInService();
        // Sets the user's own jid before the backpack starts.
        App.myVcard.setJid("u1@mk");
    }


    @Test
    public void listsTheStandInsGoodsAndGivesOneFromItsCell() throws Exception {
        Gifts rose = new Gifts();
        rose.setId("251");
        rose.setName("Rose");
        ArrayList<Gifts> gifts = new ArrayList<Gifts>();
        gifts.add(rose);
        // The Rose is stored with id 251, the same as the propsid of cell c1 in the package reply.
        App.dbUtil.saveCurGiftsList(gifts);
        // Two goods in the reply: c1 is a gift of the Rose with num 3, and c2 an equipment item
        // without num.
        standIn.reply("jabber_moblove_package_list.get.xml", "<query xmlns='jabber:moblove:package:list' maxcell='30' usercell='2'>"
                + "<item cellid='c1' propsid='251' name='Rose' num='3' type='gift'/>"
                + "<item cellid='c2' propsid='9' name='Car' type='equip' effective='1'/></query>");
        standIn.reply("jabber_iq_moblove_favorites.get.xml", "<query xmlns='jabber:iq:moblove:favorites'><item jid='u7@mk' nick='Seven'/></query>");
        // Replies to the HTTP send are keyed by http/ plus the goods API's host and path, so the
        // key follows whatever host VersionConfig.GOODS_API holds.
        standIn.reply("http/" + new URL(VersionConfig.GOODS_API).getHost() + "/gift/main/send", "{\"resultCode\":200}");

        final MyPackageActivity backpack = Robolectric.buildActivity(MyPackageActivity.class).setup().get();
        // goodsList holds every loaded item, so size 2 means the whole reply has been read.
        standIn.await(new Callable<Boolean>() {
            public Boolean call() {
                return backpack.goodsList.size() == 2;
            }
        });
        ListView list = (ListView) backpack.findViewById(R.id.package_list);
        // Two goods fill only one row, because a row holds several cells (icon1 to icon3).
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("3", ((android.widget.TextView) row.findViewById(R.id.tv_num1)).getText().toString());
        // The second cell holds c2 and is visible, while the third has no good and is invisible
        // rather than gone.
        assertEquals(View.VISIBLE, ((FrameLayout) row.findViewById(R.id.fl_icon2)).getVisibility());
        assertEquals(View.INVISIBLE, ((FrameLayout) row.findViewById(R.id.fl_icon3)).getVisibility());

        row.findViewById(R.id.icon1).performClick();
        // Lets the click's posted work run, so the dialog exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(backpack).getNextStartedActivity();
        assertEquals(SendGiftChooiceUserActivity.class.getName(), next.getComponent().getClassName());
        // The chooser receives the cell id c1 as bagid, which later appears in the HTTP send.
        assertEquals("c1", next.getStringExtra("bagid"));

        final SendGiftChooiceUserActivity choose = Robolectric.buildActivity(SendGiftChooiceUserActivity.class, next).setup().get();
        final ListView users = (ListView) choose.findViewById(R.id.chooice_user_list);
        standIn.await(new Callable<Boolean>() {
            public Boolean call() {
                return users.getAdapter().getCount() == 1;
            }
        });
        users.performItemClick(null, 0, 0);
        // The give IQ appears only after the item click, so the test waits for it before checking
        // the log.
        standIn.await(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return standIn.sent().contains("IQ set jabber:moblove:gift:give");
            }
        });
        // The log is the assertion message, so a failure prints everything that was sent.
        assertTrue(standIn.sent(), standIn.sent().contains("/gift/main/send") && standIn.sent().contains("bagid=c1") && standIn.sent().contains("<jid>u7@mk</jid>"));
        // Once the give has gone out, the chooser finishes itself.
        standIn.await(new Callable<Boolean>() {
            public Boolean call() {
                return choose.isFinishing();
            }
        });
    }
}
